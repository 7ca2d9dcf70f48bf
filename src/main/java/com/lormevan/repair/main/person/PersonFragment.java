/*
 * Shows the user's profile, score, order total, earnings and balance. After lazy initialisation it
 * asks the injected presenter for a MineResult, and showPersonList writes that result into the
 * bound views and keeps it in bean. Every bound click goes through onClicks, which opens other
 * screens, dials the service line or logs out. The QR button builds a bottom popup once and
 * renders bean's share code into the bitmap bm, and the popup's buttons save that bitmap to
 * external storage or pass the saved file to a share intent. While the popup shows, the activity
 * window is dimmed, and any dismissal restores it.
 */
package com.lormevan.repair.main.person;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.luck.picture.lib.tools.StringUtils;
import com.lormevan.repair.App;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseFragment;
import com.lormevan.repair.bean.MineResult;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.main.person.presenter.PersonPresenter;
import com.lormevan.repair.main.person.presenter.contract.PersonContract;
import com.lormevan.repair.user.AboutUsActivity;
import com.lormevan.repair.user.FeedBackActivity;
import com.lormevan.repair.user.OrderHistoryActivity;
import com.lormevan.repair.user.OrderListActivity;
import com.lormevan.repair.user.billActivity;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.HorizontalProgressBar;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.utils.ZXingUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {


    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gonghao)
    TextView tvGonghao;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;

    @BindView(R.id.ll_order_count)
    LinearLayout llOrderCount;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component, and onLazyInitView relies on that field
        // being set.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing loads here; the profile request waits for onLazyInitView.
     */
    @Override
    protected void initEventAndData() {

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This is the only data request the fragment makes. Its result arrives in showPersonList,
        // the only method that sets bean, so the QR button does nothing until then.
        mPresenter.getDataList();
    }

    @Override
    public void showHint(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNetworkError(int code, String msg) {
        showHint(msg);
        // The message is always toasted first. For code 40001 the stored user is also cleared, and
        // the login screen replaces this activity, the same steps as the logout button.
        if (code == 40001) {
            App.getInstance().clearLocalUser();
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        }
    }

    @BindView(R.id.horizontalProgress)
    HorizontalProgressBar horizontalProgress;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_earns)
    TextView tvEarns;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;

    /**
     * Holds the latest profile from showPersonList and stays null until the first result.
     * showDialog reads it to build the QR code.
     */
    private MineResult bean;

    @Override
    public void showPersonList(MineResult bean) {

        this.bean = bean;
        tvGonghao.setText("工号：" + bean.getWorkNumber());
        tvName.setText(bean.getName());
        tvZhuanye.setText("专业：" + bean.getIndustry());

        tvScore.setText(String.format(bean.getSynthesis_star() + "(" + StringUtils.getString(bean.getSynthesis_score()) + "分)"));
        tvTotalOrder.setText(bean.getOrder_qty());
        tvEarns.setText("￥" + bean.getEarnings());
        tvBalance.setText("￥" + bean.getAmount());
        // The score goes through getProgress rather than being passed directly, so the bar fills
        // at different rates across score ranges.
        progressBar.setProgress(getProgress(bean.getSynthesis_score()));

        // The avatar URL is the service picture path under a fixed media host. The same full URL
        // is also saved under the preference key "img".
        GlideImageLoadUtils.displayImageNo(getContext(), "https://media.example/" + bean.getServicepic(), imAvatar);
        PreferencesUtils.putString(mContext, "img", "https://media.example/" + bean.getServicepic());

    }

    // Maps the score onto the progress bar in piecewise linear segments
    private int getProgress(float v) {
        // Scaling by ten and truncating gives v1, so 95.5 becomes 955. The segments meet at 165
        // when v1 is 800, 500 at 900 and 835 at 950, and reach 1000 at 1000. With integer
        // division, 850 gives 50*335/100+165 = 332 and 700 gives 700*165/800 = 144.
        float v1 = v * 10;
        if ((int) v1 > 950) {
            return ((int) v1 - 950) * 165 / 50 + 835;
        } else if ((int) v1 > 900) {
            // Only the 900 to 950 range writes this debug log; the other ranges log nothing.
            Log.d(" v - 900", "" + ((int) v1 - 900));
            return (((int) v1 - 900) * 335 / 50) + 500;
        } else if ((int) v1 > 800) {
            return ((int) v1 - 800) * 335 / 100 + 165;
        }
        return (int) v1 * 165 / 800;
    }

    @OnClick({R.id.btn_loginout, R.id.iv_scode, R.id.ll_balance, R.id.ll_earn, R.id.ll_order_count,
            R.id.rl_about_us, R.id.rl_custom, R.id.rl_feedback, R.id.rl_order, R.id.rl_zhangdan})
    void onClicks(View view) {
        // ll_balance and rl_zhangdan open the same bill screen. ll_order_count and ll_earn open
        // the same history screen, with type "1" and "2".
        switch (view.getId()) {
            case R.id.btn_loginout:
                // Finishing the hosting activity keeps Back from returning to this page after
                // logout.
                App.getInstance().clearLocalUser();
                startActivity(new Intent(mContext, LoginActivity.class));
                getActivity().finish();
                break;
            case R.id.iv_scode:
                // The QR code is built from bean, so the popup waits for the profile data.
                if (bean != null) {
                    showDialog(view);
                }
                break;
            case R.id.ll_balance:
                startActivity(new Intent(mContext, billActivity.class));
                break;
            case R.id.ll_earn:
                startActivity(new Intent(mContext, OrderHistoryActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_order_count:
                startActivity(new Intent(mContext, OrderHistoryActivity.class).putExtra("type", "1"));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rl_custom:
                // ACTION_DIAL only fills the number into the dialer and the user places the call,
                // so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                dialIntent.setData(data);
                getContext().startActivity(dialIntent);
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.rl_order:
                startActivity(new Intent(mContext, OrderListActivity.class));
                break;
            case R.id.rl_zhangdan:
                startActivity(new Intent(mContext, billActivity.class));
                break;
        }
    }


    /**
     * Created on the first QR click and reused on every later click.
     */
    private PopupWindow popupWindow;

    /**
     * Writes a PNG with a random UUID name into the "repairshare" folder on external storage and
     * asks the media scanner to index it. PNG is lossless, so the quality value 90 has no effect.
     * Write errors are printed and return null, so no path is given for a file that was not written.
     */
    public String saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path, "repairshare");
        if (!file.exists()) {
            file.mkdirs();
        }
        String cutImagePath = MethodUtil.getUUID() + ".png";
        File imagFile = new File(file, cutImagePath);
        if (imagFile.exists()) {
            imagFile.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagFile.getPath()))));
        return imagFile.getAbsolutePath();
    }

    /**
     * Shared between showDialog and the save and share buttons. If encoding fails it stays null,
     * and both buttons then do nothing, not even dismiss.
     */
    Bitmap bm = null;
    private View popupView;
    private TranslateAnimation animation;

    private void showDialog(View view) {
        // The popup, its listeners, the QR bitmap and the animation are built only here. The QR
        // image therefore shows the share code of the bean present at the first click, even if
        // showPersonList later replaces bean.
        if (popupWindow == null) {
            popupView = View.inflate(mActivity, R.layout.dialog_qrcode, null);
            popupWindow = new
                    PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background combined with outside-touchable lets a touch outside the popup dismiss
            // it, and focusable lets it take the Back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Every dismissal, whether by button, outside touch or Back, passes through this
            // listener, so the dimming from lightoff is always undone.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });

            ImageView img_qrcode = (ImageView) popupView.findViewById(R.id.im_qrcode);
            try {
                bm = ZXingUtil.createQRCode(bean.getShareCode(), 240);
                if (bm != null) {
                    img_qrcode.setImageBitmap(bm);
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
            popupView.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bm != null) {
                        // Each press writes a new UUID-named file, so repeated saves leave
                        // separate copies.
                        String msg = saveBitmap(bm);
                        if (msg != null) {
                            ToastUtil.show("已保存至" + msg);
                        }
                        popupWindow.dismiss();
                    }
                }
            });
            popupView.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bm != null) {
                        // Sharing saves first to get a file path. A failed save skips the share
                        // but still dismisses the popup.
                        String fileUr = saveBitmap(bm);
                        if (fileUr != null) {
                            shareWechatFriend(mContext, fileUr);
                        }
                        popupWindow.dismiss();
                    }
                }
            });
            popupView.findViewById(R.id.rl_dissmis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Slides the content up from one parent height below its resting place to that place
            // in 200 ms, speeding up as it moves.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

        }
        // Reopening while the popup shows dismisses it first. The dismiss listener already
        // restores brightness, so lighton runs twice here, and both calls set alpha to 1.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        lightoff();
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * Sets the window alpha to 0.3; only lighton sets it back to 1.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivity.getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when the hard-coded package is not installed. Otherwise it aims an ACTION_SEND
     * image intent straight at that package's share component and starts it inside a chooser.
     */
    public static void shareWechatFriend(Context context, String url) {
        if (isInstallApp(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri = null;

            if (url != null) {
                try {
                    if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), new File(url).getAbsolutePath(), "pangu", null));
                    } else {
                        uri = Uri.fromFile(new File(url));
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getVersionCode returns 0 when the lookup fails, and this block is then skipped.
            if (getVersionCode(context, "com.tencent.mm") > 1380) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            context.startActivity(Intent.createChooser(intent, "Share"));
        }
    }

    /**
     * 检测应用是否安装
     */
    public static boolean isInstallApp(Context context, String pckName) {

        // Returns false when the list is null or when no package name matches exactly.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (pckName.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取指定应用的版本号
     *
     * @return 版本号，获取失败时为 0
     */
    private static int getVersionCode(Context context, String packageName) {

        // Any exception, including NameNotFoundException for an absent package, gives 0.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
