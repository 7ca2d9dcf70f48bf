/*
 * Shows a web page in a WebView and turns one kind of navigation into an activity result. initData
 * builds the start address, which is either the intent's "url" extra or a path under the base_url
 * string resource, and sets up the WebView. It then installs a WebViewClient that compares each
 * link the page follows against the shared baseUrl field. Links outside that prefix load in the
 * same view. A link under the prefix has its query parameters copied into a result intent, and the
 * activity finishes.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.presenter.WebviewPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Shows the "url" extra. Without one it opens the server's map picker, and a navigation back to
 * the server's base URL returns name, latng, add and city with RESULT_OK.
 */
@Route(path = "/app/WebViewActivity")
public class WebviewActivity extends BaseActivity<WebviewPresenter> implements IView {
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Set in initData from R.string.base_url before the client is installed; the client reads it
     * on every intercepted link, so it must be assigned before loadUrl runs.
     */
    String baseUrl;
    String mUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        // Order matters: mUrl is derived from baseUrl, so baseUrl has to be read first.
        baseUrl = getString(R.string.base_url);
        mUrl = baseUrl + "api/map/getposition";
        // The default address stays in place when there is no intent, or when MethodUtil.isEmpty
        // reports the "url" extra as empty.
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            if (!MethodUtil.isEmpty(url)) {
                mUrl = url;
            }
        }

        WebSettings settings = mWebView.getSettings();
        //设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //可执行JavaScript
        settings.setJavaScriptEnabled(true);
        // 不保存密码
        settings.setSavePassword(false);
        //允许JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //最小字号加大8
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        //不允许访问文件
        settings.setAllowFileAccess(false);
        //设置文本大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //滚动条覆盖在内容上
        mWebView.setVerticalScrollbarOverlay(true);

        mWebView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          if (!url.startsWith(baseUrl)){
                                              view.loadUrl(url);
                                          }else {
                                              try {
                                                  // The whole link is percent-decoded with UTF-8
                                                  // before Uri.parse, and getQueryParameter then reads
                                                  // the decoded text.
                                                  url = URLDecoder.decode(url, "UTF-8");
                                                  Uri uri = Uri.parse(url);
                                                  //城市，纬度，经度，地址，名称
                                                  String latng=uri.getQueryParameter("latng");

                                                  String city=uri.getQueryParameter("city");
                                                  String name=uri.getQueryParameter("name");

                                                  String addr=uri.getQueryParameter("addr");

                                                  Intent mIntent = new Intent();
                                                  // The query key "addr" is returned under the extra
                                                  // key "add". The other three keys keep their names,
                                                  // and any absent parameter is put as null.
                                                  mIntent.putExtra("add",addr );

                                                  mIntent.putExtra("latng",latng );
                                                  mIntent.putExtra("city",city );
                                                  mIntent.putExtra("name",name );
                                                  // The result must be set before finish() so the
                                                  // caller's onActivityResult receives RESULT_OK and
                                                  // these extras.
                                                  setResult(RESULT_OK, mIntent);
                                                  WebviewActivity.this.finish();
                                              } catch (UnsupportedEncodingException e) {
                                                  // If decoding throws, nothing is returned and the
                                                  // activity stays open on the current page.
                                                  e.printStackTrace();
                                              }
                                          }
                                          // Returning true in both branches stops the WebView from
                                          // loading the link on its own, which is why the first
                                          // branch calls loadUrl itself.
                                          return true;
                                      }
                                  }
        );
        // The client is installed before the first load, so links followed from the very first
        // page are already intercepted.
        mWebView.loadUrl(mUrl);
    }

    @Nullable
    @Override
    public WebviewPresenter obtainPresenter() {
        return new WebviewPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown by this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before ArtUtils.makeText shows it.
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Apart from the null check, incoming messages are ignored.
        Preconditions.checkNotNull(message);
    }
}
