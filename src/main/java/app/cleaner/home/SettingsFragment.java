/*
 * Builds a settings screen from a view-binding layout. initView sets fixed version labels and
 * attaches click handlers that show a network toast or open a terms page, a feedback screen or a
 * privacy page, and a long press on the icon opens a diagnostics dialog through the shared
 * factory; setupLayout runs last in initView and wires the config entry. onResume logs a page-show
 * event and calls the feature launcher on each resume. The handlers read getActivity() or
 * getContext() at click time, so several throw if the fragment is detached when they run.
 */
package app.cleaner.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.settings.WifiFeedbackActivity;
import com.fendelia.server.ctslink.module.settings.WifiSettingsActivity;
import com.fendelia.server.ctslink.widget.XLinearLayout;

import app.common.attribution.AttributionHelper;
import app.sdk.attribution.model.AttributionData;
import app.sdk.ads.AdManager;
import app.core.ui.base.BaseViewModelFragment;
import app.base.vm.BaseViewModel;
import app.module.core.PrivacyConfig;
import app.common.debug.DebugMode;
import app.base.utils.system.SystemInfo2;
import app.ext.util.ViewExtKt;
import com.jalritec.module_base.ModuleBaseApp;
import app.launcher.FeatureLauncher;
import app.launcher.WebPageLauncher;
import app.module.base.util.UserRestrictionChecker;
import app.policy.prefs.PolicyManager;
import app.tracking.helper.TrackHelper;
import app.ui.binding.SettingsListBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseViewModelFragment<BaseViewModel, SettingsListBinding> {
    /**
     * Shared companion; it creates instances and also serves the icon's long-press handler, so the
     * debug dialog needs no fragment instance.
     */
    public static final SettingsCompanion factory = new SettingsCompanion(null);

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_mine;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        // Both labels show a fixed version string; the second reads "Version number: 1.0.3790".
        // The debug dialog below repeats the same literal.
        getBinding().titleText.setText("1.0.3790");
        getBinding().descText.setText("版本号：1.0.3790");

        getBinding().itemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With a network, a fixed resource message is shown, not the result of any server
                // check; without one, the toast says "No network right now!".
                if (SystemInfo2.Companion.isNetworkAvailable(getActivity())) {
                    Context context = getContext();
                    Intrinsics.checkNotNull(context);
                    Toast.makeText(context, R.string.no_upgrade_version, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "当前无网络！", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The divider follows the visibility of itemOne only as it stands when initView runs; a
        // later change to itemOne does not update it.
        XLinearLayout xLinearLayout = getBinding().itemOne;
        Intrinsics.checkNotNullExpressionValue(xLinearLayout, "binding.llCheckUpdate");
        if (ViewExtKt.isVisible(xLinearLayout)) {
            View view = getBinding().dividerTwo;
            Intrinsics.checkNotNullExpressionValue(view, "binding.viewLine4");
            ViewExtKt.beVisible(view);
        } else {
            View view = getBinding().dividerTwo;
            Intrinsics.checkNotNullExpressionValue(view, "binding.viewLine4");
            ViewExtKt.beGone(view);
        }
        getBinding().itemFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TrackHelper.logEvent("event_service_policy_click");
                // The alive check comes before the non-null asserts, so a click while the activity
                // is finishing does nothing instead of throwing.
                if (SystemInfo2.Companion.isActivityAlive(getActivity())) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    WebPageLauncher.INSTANCE.openUrl(activity, getString(R.string.terms_of_service_page_url));
                }
            }
        });
        // Logs first, then opens the feedback activity only if the host activity is still alive,
        // in the same order as the other handlers.
        getBinding().itemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrackHelper.logEvent("event_setting_feedback_click");
                if (SystemInfo2.Companion.isActivityAlive(getActivity())) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    WifiFeedbackActivity.Companion.start(activity);
                }
            }
        });
        getBinding().itemThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrackHelper.logEvent("event_privacy_policy_click");
                if (SystemInfo2.Companion.isActivityAlive(getActivity())) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    WebPageLauncher.INSTANCE.openUrl(activity, getString(R.string.privacy_policy_page_url));
                }
            }
        });
        // Returning true consumes the long press, so it does not also fire as a regular click on
        // the icon.
        getBinding().iconImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View it) {
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                factory.showDebugInfo(context);
                return true;
            }
        });
        // Must come after the other bindings, since it only forces extra entries visible and adds
        // their handler.
        setupLayout();
    }

    public static final class SettingsCompanion {
        public SettingsCompanion() {
        }

        /**
         * Does nothing unless debug mode is on; the check is made at each long press, so turning
         * debug mode on takes effect without rebuilding the screen.
         */
        public final void showDebugInfo(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            if (DebugMode.INSTANCE.isDebugEnabled()) {
                // Each entry is added as a label, its value and a newline, so the dialog shows one
                // label-and-value pair per line.
                StringBuffer stringBuffer = new StringBuffer();
                DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "ctx.resources.getDisplayMetrics()");
                stringBuffer.append("ScreenWidth:");
                stringBuffer.append(displayMetrics.widthPixels);
                stringBuffer.append("\n");
                stringBuffer.append("ScreenHeight:");
                stringBuffer.append(displayMetrics.heightPixels);
                stringBuffer.append("\n");
                stringBuffer.append("ScreenDensity:");
                stringBuffer.append(String.valueOf(displayMetrics.density));
                stringBuffer.append("\n");
                stringBuffer.append("DensityDPI:");
                stringBuffer.append(displayMetrics.densityDpi);
                stringBuffer.append("\n");
                stringBuffer.append("VersionName:");
                stringBuffer.append("1.0.3790");
                stringBuffer.append("\n");
                stringBuffer.append("VersionCode:");
                stringBuffer.append(11);
                stringBuffer.append("\n");
                stringBuffer.append("Channel:");
                stringBuffer.append(ModuleBaseApp.initConfig.getChannel());
                stringBuffer.append("\n");
                stringBuffer.append("GoogleADID:");
                stringBuffer.append(SystemInfo2.Companion.getDeviceUniqueId(ctx));
                stringBuffer.append("\n");
                stringBuffer.append("UserDimen:");
                stringBuffer.append(SystemInfo2.Companion.getRandomBucket(ctx));
                stringBuffer.append("\n");
                stringBuffer.append("AndroidID:");
                stringBuffer.append(SystemInfo2.Companion.getDeviceUniqueId(ctx));
                stringBuffer.append("\n");
                stringBuffer.append("Build.MANUFACTURER:");
                stringBuffer.append(Build.MANUFACTURER);
                stringBuffer.append("\n");
                stringBuffer.append("Build.MODEL:");
                stringBuffer.append(Build.MODEL);
                stringBuffer.append("\n");
                stringBuffer.append("Build.PRODUCT:");
                stringBuffer.append(Build.PRODUCT);
                stringBuffer.append("\n");
                stringBuffer.append("Build.VERSION.RELEASE:");
                stringBuffer.append(Build.VERSION.RELEASE);
                stringBuffer.append("\n");
                stringBuffer.append("Build.VERSION.SDK_INT:");
                stringBuffer.append(Build.VERSION.SDK_INT);
                stringBuffer.append("\n");
                stringBuffer.append("policy version code:");
                stringBuffer.append(PolicyManager.getInstance().getLastUpdate());
                stringBuffer.append("\n");
                stringBuffer.append("AdPolicy Version Code");
                stringBuffer.append(AdManager.getInstance().getPolicyVersion());
                stringBuffer.append("\n");
                stringBuffer.append("Re:");
                // Both preference reads default to true, so a missing key is shown as true rather
                // than as absent.
                stringBuffer.append(PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_is_verify", true));
                stringBuffer.append("\n");
                stringBuffer.append("pause_lazarus:");
                stringBuffer.append(PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_pause_lazarus", true));
                stringBuffer.append("\n");
                stringBuffer.append("strict_mode: ");
                stringBuffer.append(PrivacyConfig.INSTANCE.isStrictMode());
                stringBuffer.append("\n");
                stringBuffer.append("disable_androidid: ");
                stringBuffer.append(PrivacyConfig.INSTANCE.isAndroidIdDisabled());
                stringBuffer.append("\n");
                stringBuffer.append("user_allowed: ");
                Context applicationContext = App.Companion.getInstance().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "App.mApp.applicationContext");
                // XOR with true negates the flag: user_allowed is printed as true when the user is
                // not restricted.
                stringBuffer.append(true ^ UserRestrictionChecker.isUserRestricted(applicationContext));
                stringBuffer.append("\n");
                AttributionData attribution = AttributionHelper.read(ctx);
                // A missing attribution record prints the literal text null, so the line is
                // present either way.
                if (attribution != null) {
                    stringBuffer.append("Attribution media source:");
                    stringBuffer.append(attribution.mediaSource);
                    stringBuffer.append("\n");
                } else {
                    stringBuffer.append("Attribution media source:");
                    stringBuffer.append("null");
                    stringBuffer.append("\n");
                }
                // The StringBuffer is passed as the message CharSequence; the dialog has no
                // buttons and relies on the default back or outside-tap cancel.
                new AlertDialog.Builder(ctx).setMessage(stringBuffer).show();
            }
        }

        /**
         * Sets the given bundle, which may be null, as the fragment arguments before returning the
         * new fragment.
         */
        public final SettingsFragment newInstance(Bundle bundle) {
            SettingsFragment settingsFragment = new SettingsFragment();
            settingsFragment.setArguments(bundle);
            return settingsFragment;
        }

        public SettingsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from one of the launched screens counts as another
        // page show.
        TrackHelper.logEvent("event_setting_page_show");
        FragmentActivity activity = getActivity();
        // Throws if the fragment is resumed without an activity; the launch below runs on each
        // resume, not once.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        FeatureLauncher.INSTANCE.launch(activity, true, true);
    }

    /**
     * Forces dividerOne and itemFive visible whatever the layout sets, then wires itemFive. It
     * runs once from initView.
     */
    public final void setupLayout() {
        View view = getBinding().dividerOne;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewLine3");
        ViewExtKt.beVisible(view);
        XLinearLayout xLinearLayout = getBinding().itemFive;
        Intrinsics.checkNotNullExpressionValue(xLinearLayout, "binding.llUseSetting");
        ViewExtKt.beVisible(xLinearLayout);
        // The handler asserts the activity is present without checking that it is alive, unlike
        // the handlers in initView.
        getBinding().itemFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TrackHelper.logEvent("event_setting_config_click");
                FragmentActivity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                WifiSettingsActivity.Companion.start(activity);
            }
        });
    }


}
