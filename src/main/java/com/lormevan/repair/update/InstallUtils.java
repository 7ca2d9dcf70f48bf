/*
 * Downloads an APK over HttpURLConnection into the cache directory and launches the system
 * installer. downloadAPK runs on the calling thread and blocks until the transfer ends. While it
 * runs, a Timer reports total and downloaded bytes through onLoading every 200 ms. Exactly one of
 * onComplete or onFail then fires, after which the callback is cleared so the timer stops
 * reporting. installAPK is static and independent of any download instance: it clears the stored
 * "path" preference and opens an ACTION_VIEW intent for the file.
 */
package com.lormevan.repair.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lormevan.repair.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class InstallUtils {
    private Context context;//上下文
    private String httpUrl; //apk下载地址
    private String saveName;//apk保存到本地后的文件名
    /**
     * Static, so the target file is shared by every instance and the last downloadAPK call wins.
     */
    private static File saveFile; //目标文件
    private DownloadCallBack downloadCallBack;//回调
    /**
     * Replaced by the server's content length once connected.
     */
    private int fileLength=1;//文件的总长度
    private int fileCurrentLength;//文件已经下载的长度
    private boolean isComplete =false;//是否下载结束
    private String savePath;//保存的地址
    private Timer mTimer;
    private TimerTask mTask;
    private Handler mHandler=new Handler();
    public InstallUtils(Context context, String httpUrl, String saveName, DownloadCallBack downloadCallBack) {
        this.context = context;
        this.httpUrl = httpUrl;
        this.saveName = saveName;
        this.downloadCallBack = downloadCallBack;
        // The directory is chosen once, at construction, from the storage state at that moment.
        savePath = getCachePath(this.context);

    }

    /**
     * 下载apk
     */
    public void downloadAPK() {
        // An empty URL returns before onStart, so the callback receives nothing.
        if(TextUtils.isEmpty(httpUrl)){
            return;
        }
        boolean isSave = false;//保存目录是否可用
        saveFile = new File(savePath);
        // The directory is created if absent. If mkdirs fails, the method returns without calling
        // any callback.
        if (!saveFile.exists()) {
            if (saveFile.mkdirs()) {
                isSave = true;
            }
        } else {
            isSave = true;
        }
        if (isSave) {
            // For example, savePath "/cache" and saveName "app" give "/cache/app.apk"; an existing
            // file is overwritten.
            saveFile = new File(savePath + File.separator + saveName + ".apk");
        } else {
            return;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        //网络连接,url
        HttpURLConnection conn = null;
        if (downloadCallBack != null)
            downloadCallBack.onStart();
        try {
            URL url = new URL(httpUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Connecting and each read may each wait 10 s before throwing into the catch below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            is = conn.getInputStream();
            fos = new FileOutputStream(saveFile);
            //向文件写入数据
            //文件总长度
            fileLength = conn.getContentLength();
            // Started only after the stream is open, so progress ticks begin with real data.
            initTimer();
            int len ;
            byte[] by = new byte[1024];
            int total = 0;
            // read returns -1 at end of stream, ending the loop after the last chunk.
            while ((len = is.read(by)) > 0) {
                fos.write(by, 0, len);
                total += len;
                if (fileLength > 0) {
                    //记录已经下载的长度
                    fileCurrentLength = total;
                }
            }
            isComplete = true;
            if (downloadCallBack != null) {
                // The second argument is the content length, passed where the interface names a
                // code.
                downloadCallBack.onComplete(saveFile.getPath(), fileLength);
                // Clearing the callback stops further timer reports and prevents a second terminal
                // callback.
                downloadCallBack = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (downloadCallBack != null) {
                downloadCallBack.onFail(e);
                downloadCallBack = null;
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
                // Runs on success and failure alike, so the timer thread does not outlive the
                // download.
                destroyTimer();
            } catch (IOException ignored) {
            }
        }
    }

    private void initTimer() {
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Both checks stop reports once the download has ended, even if one tick was
                // already queued.
                if (downloadCallBack != null && !isComplete) {
                    downloadCallBack.onLoading(fileLength, fileCurrentLength);
                }
            }
        };
        // A delay of 0 gives an immediate first report, then one every 200 ms on the Timer's own
        // thread.
        mTimer.schedule(mTask, 0, 200);
    }

    private void destroyTimer() {
        if (mTimer != null && mTask != null) {
            mTask.cancel();
            mTimer.cancel();
            mTask = null;
            mTimer = null;
        }
    }
    /**
     * 下载回调
     */
    public interface DownloadCallBack {
        void onStart();

        /**
         * Called from the Timer thread, so implementations must switch threads to touch views.
         */
        void onLoading(long total, long current);

        void onComplete(String path, int code);

        void onFail(Exception e);
    }

    /**
     * 安装回调
     */
    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    /**
     * 下载成功后,安装
     */
    public static void installAPK(Context context,String path) {
        // The stored path is cleared before launching, so DialogUpdate will not offer this file
        // again even if installation is cancelled.
        PreferencesUtils.putString(context,"path","");
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            File file = new File(path);
            // From Android 7.0, file URIs cannot be shared with other apps, so the file is exposed
            // through FileProvider under "<package>.fileprovider" with a read grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Uses external cache storage when it is mounted and falls back to the internal cache
     * directory otherwise.
     */
    public String getCachePath(Context context) {
        String state = Environment.getExternalStorageState();
        String rootDir;

        //外部存储未挂载时使用内部缓存目录
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            rootDir = context.getCacheDir().getPath();
        } else {
            rootDir = context.getExternalCacheDir().getPath();
        }

        return rootDir;

    }

}
