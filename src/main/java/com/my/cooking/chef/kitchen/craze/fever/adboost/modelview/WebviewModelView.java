/*
 * Base page for the self ad screens. It owns one WebView set as the activity's content and answers
 * the page's bridge calls through the JavaScript prompt. It also gives subclasses template
 * loading, image path resolution and finishing. Subclasses call onCreate first, then load their
 * template and set up the bridge in onResume; onDestroy releases the WebView.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.utils.EncryptUtils;
import com.common.utils.ImgLoader;
import com.common.utils.jsbridge.JSBridge;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * A full-screen WebView page with JavaScript on and the JSBridge dispatch installed. As the
 * browser page it loads the Uri of the "url" extra; the other pages load their template.
 */
public class WebviewModelView implements BaseModelView {
    protected WebView webView;
    protected Activity activity;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge script is injected after each page load, because a new page starts
                // without it.
                JSBridge.injectJs(view);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String value, JsPromptResult result) {
                // The page's bridge calls arrive as prompt messages, and the live view is the
                // model that the module methods cast to their own type. The answer becomes the
                // return value of prompt() in the page; null leaves the prompt to the default
                // handling.
                String answer = JSBridge.callJsPrompt(WebviewModelView.this, message, value);
                if (answer == null) return super.onJsPrompt(view, url, message, value, result);
                result.confirm(answer);
                return true;
            }
        });
        activity.setContentView(webView);
        Uri uri = activity.getIntent().getParcelableExtra(AdActivity.URL);
        // Only pages opened with the url extra load something here; the others get their template
        // from the subclass.
        if (uri != null) webView.loadUrl(uri.toString());
    }

    /** Loads a page template of the bundled template folder. */
    protected void loadTemplate(String name) {
        webView.loadUrl("file:///" + SelfConstant.upZipTemplatePath + "/" + name);
    }

    /** The cached file of an image when present, else its remote url, else the bundled placeholder. */
    static String imageUrl(String url) {
        if (ImgLoader.getInstance().exists(url)) {
            // The cached file is named by the MD5 of the last path segment only, e.g. a url ending
            // in /b.png maps to the MD5 of b.png inside the resource folder, so urls that share a
            // file name map to the same file.
            return "file://" + Constant.publicResourceDir + EncryptUtils.encryptMD5(url.substring(url.lastIndexOf('/') + 1));
        }
        return TextUtils.isEmpty(url) ? "file:///android_res/drawable/mycooking_placeholder.png" : url;
    }

    public void finish() {
        // Skips finish when the activity is already finishing, as happens when click is followed
        // by the page's own finish.
        if (!activity.isFinishing()) activity.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        // Subclasses report their close event before calling this.
        webView.destroy();
    }

    /** Goes back in the page history first; the activity closes once there is none. */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public String getPlacementId() {
        return "webview";
    }
}
