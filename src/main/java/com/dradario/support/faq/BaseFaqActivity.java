package com.dradario.support.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dradario.support.WindowHelper;
import com.dradario.support.analytics.FaqAnalytics;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0016\u0018\0 \u00182\u00020\u0001:\u0001\u0018B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\fH\u0002J\b\u0010\u000e\u001a\u00020\u000fH\u0003J\u0012\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0015J\b\u0010\u0014\u001a\u00020\u0011H\u0014J\u0010\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0016\u001a\u00020\u0017H\u0016R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0094\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/dradario/support/faq/BaseFaqActivity;",
        "Landroidx/appcompat/app/AppCompatActivity;", "()V", "analyst", "Lcom/dradario/support/analytics/IFaqAnalytics;",
        "getAnalyst", "()Lcom/dradario/support/analytics/IFaqAnalytics;", "setAnalyst",
        "(Lcom/dradario/support/analytics/IFaqAnalytics;)V", "downloader", "Lcom/dradario/support/faq/HtmlDownloadTask;",
        "getPathForLocalLoading", "", "path", "initWebViewClient", "Landroid/webkit/WebView;", "onCreate", "",
        "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onWindowFocusChanged", "hasFocus", "", "Companion",
        "com.dradario.support.android"}, mv = {1, 1, 15})
public class BaseFaqActivity extends AppCompatActivity {
    public static final BaseFaqActivity.Launcher launcher = new BaseFaqActivity.Launcher(null);
    private HtmlDownloadTask downloader;
    private FaqAnalytics analyst;

    protected FaqAnalytics getAnalyst() {
        return analyst;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.onCreate(this);
        setContentView(createWebView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HtmlDownloadTask task = downloader;
        if (task != null) {
            task.setCallback(null);
        }

        task = downloader;
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        WindowHelper.onWindowFocusChanged(this, hasFocus);
    }

    private final String toFileUrl(String path) {
        return "file:///" + path;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private final WebView createWebView() {
        final WebView webView = new WebView(this);
        final String url = getIntent().getStringExtra("url");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "faqView.settings");
        settings.setJavaScriptEnabled(true);
        File cacheDir = getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "cacheDir");
        final String cachePath = cacheDir.getAbsolutePath() + "/faq.html";
        webView.addJavascriptInterface(new WebAppInterface(this.getAnalyst()), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                FaqAnalytics analytics = BaseFaqActivity.this.getAnalyst();
                if (analytics != null) {
                    analytics.onPageLoaded();
                }

            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                BaseFaqActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
            }
        });
        this.downloader = new HtmlDownloadTask(new HtmlDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                Intrinsics.checkParameterIsNotNull(path, "path");
                webView.loadUrl(BaseFaqActivity.resolveLocalUrl(BaseFaqActivity.this, path));
            }

            @Override
            public void onFailure() {
                WebView webView2;
                String fileToLoad;
                if ((new File(cachePath)).exists()) {
                    webView2 = webView;
                    fileToLoad = BaseFaqActivity.resolveLocalUrl(BaseFaqActivity.this, cachePath);
                } else {
                    webView2 = webView;
                    fileToLoad = "file:///android_asset/support_tools_default.htm";
                }

                webView2.loadUrl(fileToLoad);
            }
        });
        HtmlDownloadTask task = this.downloader;
        if (task != null) {
            task.execute(new String[]{url, cachePath});
        }

        return webView;
    }

    public static final String resolveLocalUrl(BaseFaqActivity activity, String path) {
        return activity.toFileUrl(path);
    }

    public static final class Launcher {
        public final void start(Context context, String url, Class<?> clazz) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(clazz, "clazz");
            context.startActivity((new Intent(context, clazz)).putExtra("url", url));
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
