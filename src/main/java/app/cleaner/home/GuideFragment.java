/*
 * Hosts a WebView that loads a fixed guide page, and shows or hides a no-network layout based on
 * how loading goes. initView runs initWebView first, which configures the settings, installs the
 * chrome and view clients and starts the load; it then adds header spacing and wires the refresh
 * button. The loadError flag is shared by the two clients: onPageStarted clears it, a main-frame
 * error sets it and shows the error layout, and progress above 60 hides that layout only while the
 * flag is clear. The back helpers let the host step back through the WebView history.
 */
package app.cleaner.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fendelia.server.ctslink.R;

import app.ui.binding.WebViewBaseBinding;

import app.base.vm.BaseViewModel;
import app.core.ui.base.BaseViewModelFragment;
import app.common.base.view.utils.WindowHelper;
import app.launcher.FeatureLauncher;
import app.network.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GuideFragment
        extends BaseViewModelFragment<BaseViewModel, WebViewBaseBinding> {

    /**
     * Loaded once at the end of initWebView; the refresh button reloads the current page instead
     * of this address.
     */
    public final String guideUrl = "https://cdn.guide.example/static_html/guide/index.html#/";
    /**
     * True once the main frame has failed during the current page load; it stops later progress
     * events from hiding the no-network layout.
     */
    public boolean loadError;


    @Override
    public void onResume() {
        super.onResume();
        // getActivity must be non-null here, so a detached fragment throws instead of skipping the
        // launch.
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        FeatureLauncher.INSTANCE.launch(activity, true, true);
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_discover;
    }

    /**
     * Does nothing when the binding is absent; canGoBackInWebView tells whether there is history
     * to go back to.
     */
    public final void goBackInWebView() {
        WebViewBaseBinding binding = getBinding();
        if (binding != null) {
            WebView webView = binding.webviewGuide;
            if (webView != null) webView.goBack();
        }

    }

    @Override
    public void initView() {
        // Runs before the header and refresh setup, so the page load has already started while the
        // rest of the view is configured.
        initWebView();
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activity!!.window");
        if (WindowHelper.INSTANCE.needsHeaderSpace(window)) {
            View headerSpace = getBinding().headerSpace;
            Intrinsics.checkNotNullExpressionValue(headerSpace, "binding.headerSpace");
            headerSpace.setVisibility(View.VISIBLE);
        }
        getBinding().noNetLayout
                .findViewById(R.id.bt_refresh)
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // A detached fragment has no context, so a click after detach is ignored.
                        if (GuideFragment.this.getContext() == null) {
                            return;
                        } else {
                            Context context = GuideFragment.this.getContext();
                            Intrinsics.checkNotNull(context);
                            // Reloads only when a network is available; otherwise a short toast is
                            // shown and the error layout stays as it is.
                            if (NetworkChecker.INSTANCE.isNetworkAvailable(context)) {
                                GuideFragment.this.getBinding().webviewGuide.reload();
                            } else {
                                Toast.makeText(GuideFragment.this.getContext(), "\u8bf7\u60a8\u8054\u7f51\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initWebView() {
        WebSettings settings = this.getBinding().webviewGuide.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webviewGuide.settings");
        settings.setJavaScriptEnabled(true);
        settings = this.getBinding().webviewGuide.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webviewGuide.settings");
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the guide is fetched from the network on
        // each load.
        settings.setCacheMode(2);
        settings = this.getBinding().webviewGuide.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webviewGuide.settings");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings = this.getBinding().webviewGuide.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webviewGuide.settings");
        // Fixed at 100 percent so the system font size setting does not scale the page text.
        settings.setTextZoom(100);
        settings = this.getBinding().webviewGuide.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.webviewGuide.settings");
        settings.setDefaultTextEncodingName("UTF-8");
        this.getBinding().webviewGuide.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: after a main-frame error loadError is true, so progress reaching 100
                // leaves the error layout visible until the next onPageStarted clears the flag.
                if (!GuideFragment.this.loadError && newProgress > 60) {
                    View noNetLayout = GuideFragment.this.getBinding().noNetLayout;
                    Intrinsics.checkNotNullExpressionValue(noNetLayout, "binding.noNetLayout");
                    noNetLayout.setVisibility(View.GONE);
                }

            }

            public boolean onJsAlert(WebView view,
                                     String url,
                                     String message,
                                     JsResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // Confirming at once and returning true dismisses page alerts without showing any
                // dialog.
                result.confirm();
                return true;
            }
        });
        this.getBinding().webviewGuide.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                if (url == null)
                    return false;
                if (!StringsKt.startsWith(url, "http://", false) &&
                        !StringsKt.startsWith(url, "https://", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector makes the system choose the handler from
                        // the action, category and URI alone.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        GuideFragment.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // If no activity can take the URI, startActivity throws, and returning
                        // false lets the WebView try the URL itself.
                        e.printStackTrace();
                        return false;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    view.loadUrl(url);
                    return true;
                }

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                GuideFragment.this.loadError = false;
            }

            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
            }

            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                // Only main-frame failures count; a failed image or script leaves the page and the
                // flag alone.
                if (request != null && request.isForMainFrame()) {
                    GuideFragment.this.loadError = true;
                    View noNetLayout = GuideFragment.this.getBinding().noNetLayout;
                    Intrinsics.checkNotNullExpressionValue(noNetLayout, "binding.noNetLayout");
                    noNetLayout.setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, request, error);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                // Cancelling stops the load on any certificate error instead of going on to the
                // page.
                handler.cancel();
            }
        });
        this.getBinding().webviewGuide.loadUrl(this.guideUrl);
    }


    public final boolean canGoBackInWebView() {
        // False when the binding is absent, otherwise whether the WebView has history to go back
        // through.
        return this.getBinding() == null ? false :
                this.getBinding().webviewGuide.canGoBack();
    }
}
