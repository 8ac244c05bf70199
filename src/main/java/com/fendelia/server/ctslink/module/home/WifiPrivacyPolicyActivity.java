/*
 * Shows the privacy policy text, parsed from an HTML string resource with clickable,
 * non-underlined links, and two actions. Tapping the title view logs a denial and finishes.
 * Tapping the text view runs app init, loads the stored ads configuration, records acceptance,
 * sets device properties, opens SplashActivity, reports a key event based on denied permissions
 * and then finishes. SplashActivity routes here while strict mode is on.
 */
package com.fendelia.server.ctslink.module.home;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.jalritec.module_base.utils.ReportKeyEventUtils;
import com.jalritec.ui.base.BaseActivity;

import app.sdk.ads.AdManager;
import app.base.vm.BaseViewModel;
import app.permission.PermissionHelper;
import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;
import app.module.core.PrivacyConfig;
import app.tracking.helper.TrackHelper;
import app.ui.binding.CommonTextBinding;

public final class WifiPrivacyPolicyActivity extends BaseActivity<BaseViewModel, CommonTextBinding> {

    public static final PolicyTextFormatter formatter = new PolicyTextFormatter();

    public static final class PolicyTextFormatter {

        public PolicyTextFormatter() {
        }

        public final void replaceLinkSpan(SpannableStringBuilder builder, URLSpan span) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The new span takes the exact range and flags of the original, so the same characters
            // stay linked to the same URL.
            builder.setSpan(new UnderlinelessUrlSpan(span, span.getURL()), start, end, flags);
        }

        public final CharSequence toLinkedText(String raw) {
            // Html.fromHtml turns each anchor tag into a URLSpan, which the loop below then wraps.
            Spanned parsed = Html.fromHtml(raw);
            SpannableStringBuilder builder = new SpannableStringBuilder(parsed);
            int length = parsed.length();
            Object[] spans = builder.getSpans(0, length, URLSpan.class);
            for (Object spanObj : spans) {
                URLSpan span = (URLSpan) spanObj;
                replaceLinkSpan(builder, span);
            }
            return builder;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_privacy_policy;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void setupViews() {
        CharSequence text = formatter.toLinkedText(getResources().getString(R.string.policy_desc_main));

        // Without LinkMovementMethod, taps on the link spans would not reach their onClick.
        getBinding().statusView.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().statusView.setText(text);
        getBinding().titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TrackHelper.logEvent("policy_dialog_deny");
                WifiPrivacyPolicyActivity.this.finish();
            }
        });
        getBinding().textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The ads configuration is read here, before acceptPolicy, so its key is chosen by
                // the strict-mode state at that moment.
                App.Companion.getInstance().init();
                loadAdsConfiguration();
                PrivacyConfig.INSTANCE.acceptPolicy();
                TrackHelper.setDeviceProperties();
                startActivity(new Intent(WifiPrivacyPolicyActivity.this, SplashActivity.class));
                // A non-null denied permission sends the report with this activity as context;
                // otherwise only the event number 1 is reported.
                if (PermissionHelper.INSTANCE.getDeniedPermission(WifiPrivacyPolicyActivity.this) != null) {
                    ReportKeyEventUtils.INSTANCE.reportKeyEvent(String.valueOf(1), WifiPrivacyPolicyActivity.this);
                } else {
                    ReportKeyEventUtils.INSTANCE.reportEvent(1);
                }
                TrackHelper.logEvent("policy_dialog_confirm");
                WifiPrivacyPolicyActivity.this.finish();
            }
        });
        TrackHelper.logEvent("policy_dialog_show");
    }

    public final void loadAdsConfiguration() {
        // A missing byte array under the chosen key leaves AdManager without a new configuration,
        // and any exception during the read or load ends this method silently.
        PolicyPreferences policyPrefs = PolicyManager.getInstance().getPreferences("page_ads_configuration");
        try {
            String key = PrivacyConfig.INSTANCE.isStrictMode()
                 ? "key_strict_ads_configuration"
                : "key_ads_configuration";
            byte[] adsBytes = policyPrefs.getByteArray(key, null);
            if (adsBytes != null) {
                AdManager.getInstance().loadConfig(adsBytes);
            }
        } catch (Exception unused) {
        }
    }

}
