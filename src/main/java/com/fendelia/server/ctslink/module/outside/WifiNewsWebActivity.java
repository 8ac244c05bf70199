/*
 * Shows a web page under a title bar: start packs the URL and title into the intent, and
 * setupViews reads them back, loads the page with JavaScript on and shows the title or a default
 * one. Both the back key and an img_back click close the activity.
 */
package com.fendelia.server.ctslink.module.outside;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendelia.server.ctslink.R;

import app.ui.binding.WebContentBinding;

public class WifiNewsWebActivity extends BaseBindingActivity<WebContentBinding> implements View.OnClickListener {


    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WifiNewsWebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP removes activities above
        // an existing instance in the task.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Finishes outright instead of stepping back through the WebView's history.
        goBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_back){
            goBack();
        }
    }

    @Override
    public void setupViews() {
        String url = getIntent().getStringExtra("url");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        binding.webView.loadUrl(url);
        binding.icon.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the string resource.
        if(!TextUtils.isEmpty(title)){
            binding.label.setText(title);
        }else{
            binding.label.setText(R.string.news_page_title);
        }
    }

    public void goBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_news_layout;
    }
}
