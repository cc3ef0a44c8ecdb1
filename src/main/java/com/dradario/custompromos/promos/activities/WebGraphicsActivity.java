/*
 * Shows a web page or an HTML string in a JavaScript-enabled web view with a close button.
 * onCreate inflates the layout, loads EXTRA_URL when present and otherwise EXTRA_HTML, then wires
 * the close button to finish with a RESULT_OK result.
 */
package com.dradario.custompromos.promos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dradario.custompromos.LayoutResources;
import com.dradario.custompromos.ViewResources;

public class WebGraphicsActivity extends BaseActivity {

    /**
     * Keys use the canonical class name, so they differ from GraphicsActivity's simple-name keys
     * even where the suffix matches.
     */
    public static final String EXTRA_URL = WebGraphicsActivity.class.getCanonicalName() + ".Url";
    public static final String EXTRA_HTML = WebGraphicsActivity.class.getCanonicalName() + ".Html";

    private WebView webView;
    private ImageView closeButton;

    private void loadContent(Bundle extras) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript is enabled before either load call so scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);

        String url = extras.getString(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            String html = extras.getString(EXTRA_HTML);
            loadHtml(webView, html);
        }
    }

    private static void loadHtml(WebView view, String html) {
        // With a null base URL, relative links in the HTML have no base to resolve against.
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void finishWithResult(boolean result) {
        Bundle conData = new Bundle();
        // The caller always gets RESULT_OK and the fixed string under param_result.
        conData.putString("param_result", "Thanks Thanks");
        Intent intent = new Intent();
        intent.putExtras(conData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_web_graphics);

        webView = findViewById(ViewResources.webView);
        closeButton = findViewById(ViewResources.buttonClose);

        Bundle extras = getIntent().getExtras();
        loadContent(extras);
        setupCloseButton();
    }
}
