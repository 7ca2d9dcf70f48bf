package com.lormevan.repair.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.SimpleActivity;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewActivity extends SimpleActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    String mUrl = "http://api.service.example/api/map/getposition";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#175CA9"), 0);
        StatusBarUtil.offsetView(this,rlTitle);
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            if (!MethodUtil.isEmpty(url)) {
                mUrl = url;
            }
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mtitle.setText(title);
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
                                          if (!url.startsWith("http://api.service.example/")){
                                              view.loadUrl(url);
                                          }else {
                                              try {
                                                  url = URLDecoder.decode(url, "UTF-8");
                                                  Uri uri = Uri.parse(url);
                                                  //城市，纬度，经度，地址，名称
                                                  String latng=uri.getQueryParameter("latng");

                                                  String city=uri.getQueryParameter("city");
                                                  String name=uri.getQueryParameter("name");
                                                  String [] ll =latng.split(",");
                                                  String lat =ll[0];
                                                  String lng =ll[1];

                                                  String addr=uri.getQueryParameter("addr");

                                                  Intent mIntent = new Intent();
                                                  mIntent.putExtra("add",addr );

                                                  mIntent.putExtra("latng",latng );
                                                  mIntent.putExtra("city",city );
                                                  mIntent.putExtra("name",name );
                                                  setResult(RESULT_OK, mIntent);
                                                  WebViewActivity.this.finish();
                                              } catch (UnsupportedEncodingException e) {
                                                  e.printStackTrace();
                                              }
                                          }
                                          return true;
                                      }
                                  }
        );
        mWebView.loadUrl(mUrl);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
