/*
 * Loads the "url" extra in a WebView and shows each page's title in the title bar.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * Shows the web page of the "url" extra under a title bar that takes the page's title.
 */
public class IdentifyWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_web);
        final TextView title = findViewById(R.id.title_name);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, followed links load in this WebView instead of going to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            // Surrounding whitespace is trimmed first; with no extra the view stays blank.
            webView.loadUrl(url.trim());
        }
    }
}
