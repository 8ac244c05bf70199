/*
 * Shows the result page that follows a finished tool run. RecommendLauncher picks which page class
 * to start and packs the caller's texts into Intent extras. initView reads those extras back to
 * set the header text, choose a result fragment for fl_container, set four ad placement keys and
 * fill the list with up to three shuffled suggestions for other tools. The recommend type travels
 * as an enum ordinal in the "recommend_type" extra, and that one value drives both the ad keys and
 * the fragment choice. requestPermissionAndLaunch checks phone-state or storage permission and
 * then either shows a PermissionDialog or calls launchFeature, which starts a tool and finishes
 * this page. onRequestPermissionsResult writes the "has_phone_requested" preference, which later
 * permission checks read to tell whether the user was already asked.
 */
package com.fendelia.server.ctslink.module.complete;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.antivirus.AntiVirusActivity;
import com.fendelia.server.ctslink.module.clean.garbage.GarbageCleanActivity;
import com.fendelia.server.ctslink.module.clean.wechat.PellaNiaActivity;
import com.fendelia.server.ctslink.module.flowmonitor.FlowMonitorActivity;
import com.fendelia.server.ctslink.module.network.NetworkOptimizeActivity;
import com.fendelia.server.ctslink.module.video.VideoCleanActivity;
import com.fendelia.server.ctslink.module.wifimanager.WifiManagerActivity;
import com.torsavio.library.common.utils.Toaster$toast$1;
import com.jalritec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.util.click.FuncAnimListener;
import app.core.util.event.EventTracker;
import app.core.viewmodel.exit.ExitViewModel;
import app.feature.main.module.ad.FeatureFlags;
import app.feature.main.module.page.boost.result.HighlyAccResultFragment;
import app.feature.main.module.page.boost.result.OneKeyBoostResultFragment;
import app.feature.main.module.page.complete.AdItemViewHolder;
import app.feature.main.module.page.complete.CompleteDescFragment;
import app.feature.main.module.page.complete.CompleteItemViewHolder;
import app.feature.main.module.page.complete.PhoneDialogCancelListener;
import app.feature.main.module.page.complete.PhoneDialogConfirmListener;
import app.feature.main.module.page.complete.RecommendItem;
import app.feature.main.module.page.complete.StorageDialogCancelListener;
import app.feature.main.module.page.complete.StorageDialogConfirmListener;
import app.feature.main.module.page.flow.FlowMonitorResultFragment;
import app.feature.main.module.page.optimize.NetworkOptimizeResultFragment;
import app.feature.main.module.page.permission.PermissionDialog;
import app.feature.main.module.page.speed.EvaluateNetResultFragment;
import app.feature.main.module.page.speed.SpeedTestResultFragment;
import app.framework.base.LibraryApp;
import app.framework.base.feature.power.PowerSaveManager;
import app.framework.base.feature.video.scan.VideoScanManager;
import app.framework.base.feature.wechat.PellaNiaManager;
import app.library.ad.AdConfig;
import app.library.config.ConfigManager;
import app.library.config.store.ConfigStore;
import app.ui.ext.resource.ResourceHelper;
import app.ui.layout.generated.databinding.FuncDialog;
import app.ui.layout.generated.databinding.ItemAdLayoutBinding;
import app.ui.layout.generated.databinding.ItemCompleteLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ub71.ub39.ub1f_2;
import ub71.ub39.ub26ub19;
import ub71.ub39.ub38ub1d;
import ub71.ub39.ub71ub2b.ub21;

/**
 * Result page bound to the FuncDialog layout binding, with ExitViewModel as its view model. All of
 * its per-page state (recommend type, ad keys, adapter) is set in initView from the launching
 * Intent, so the fields hold their defaults until initView has run.
 */
public class NewRecommandActivity extends BaseActivity<ExitViewModel, FuncDialog> {
    /**
     * Static entry point; callers start this page through the launcher instead of building the
     * Intent themselves, so the extra keys stay in one place.
     */
    public static final RecommendLauncher Companion = new RecommendLauncher(null);
    /**
     * Created in initView. It stays null until then, which is why the list fill step checks it
     * before use.
     */
    public RecommendAdapter adapter;
    /**
     * Stays NONE until initView replaces it with CompleteRecommendType.values()[recommend_type].
     * That value selects the ad keys and the result fragment, and it leaves out the matching
     * suggestion from the list.
     */
    public CompleteRecommendType recommendType = CompleteRecommendType.NONE;
    /**
     * These four ad keys start empty and are set together in initView's ordinal switch. For
     * ordinal 0 or any value above 12 they stay empty, and the TextUtils.isEmpty checks later in
     * initView then skip all ad handling.
     */
    public String nativeExpressAdKey = "";
    public String afterStandaloneAdKey = "";
    public String returnStandaloneAdKey = "";
    public String belowNativeExpressAdKey = "";

    /**
     * Builds and starts the Intent for the result page. Both launch paths use the same
     * config-driven class choice and the same flags. launchRecommendPage sends describe2, while
     * launchRecommendWithStatus sends describe_focus, describe_focus_ext and status instead.
     */
    public static final class RecommendLauncher {
        /**
         * The marker argument is ignored; the constructor keeps no state.
         */
        public RecommendLauncher(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Default-argument bridge: each set bit in mask replaces one argument with its default.
         * Bit 2 is title, 4 describe, 8 describe2, 16 the recommend type (NONE), 32 logEvent, 64
         * source and 128 closeLogEvent.
         */
        public static void launchRecommend$default(RecommendLauncher recommendLauncher, Context context, String title, String describe, String describe2, CompleteRecommendType recommendType, String logEvent, String source, String closeLogEvent, int mask) {
            // Example: mask 6 (bits 2 and 4) passes null for title and describe and forwards every
            // other argument unchanged to launchRecommendPage.
            recommendLauncher.launchRecommendPage(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : describe, (mask & 8) != 0 ? null : describe2, (mask & 16) != 0 ? CompleteRecommendType.NONE : recommendType, (mask & 32) != 0 ? null : logEvent, (mask & 64) != 0 ? null : source, (mask & 128) != 0 ? null : closeLogEvent);
        }

        /**
         * Same bit scheme as launchRecommend$default, extended to ten bits. Bit 32 now clears
         * describeFocusExt and shifts logEvent, source, closeLogEvent and status to bits 64
         * through 512. Unlike the shorter variant, it builds and starts the Intent itself instead
         * of delegating.
         */
        public static void launchRecommendWithStatus$default(RecommendLauncher recommendLauncher, Context cxt, String title, String describe, String describeFocus, CompleteRecommendType recommendType, String describeFocusExt, String logEvent, String source, String closeLogEvent, String status, int mask) {
            if ((mask & 2) != 0) {
                title = null;
            }
            if ((mask & 4) != 0) {
                describe = null;
            }
            if ((mask & 8) != 0) {
                describeFocus = null;
            }
            if ((mask & 16) != 0) {
                recommendType = CompleteRecommendType.NONE;
            }
            if ((mask & 32) != 0) {
                describeFocusExt = null;
            }
            if ((mask & 64) != 0) {
                logEvent = null;
            }
            if ((mask & 128) != 0) {
                source = null;
            }
            if ((mask & 256) != 0) {
                closeLogEvent = null;
            }
            // Example: mask 1022 sets every bit from 2 to 512, so all texts become null and the
            // type becomes NONE; the type then falls back to resolveRecommendType.
            if ((mask & 512) != 0) {
                status = null;
            }
            // Fallback class, used when finish_activity holds a nonzero value outside 1 to 12,
            // since no switch case then matches.
            Class cls = NewRecommandActivity.class;
            // Reads "finish_activity" from the "page_default" config store, defaulting to 0, so a
            // missing entry leads to the random pick below.
            int activityIndex = ((ConfigStore) ConfigManager.getInstance().getConfig("page_default")).getInt("finish_activity", 0);
            if (activityIndex == 0) {
                // nextInt(12) returns 0 to 11, so adding 1 gives 1 to 12 and always lands on a
                // switch case.
                activityIndex = new Random().nextInt(12) + 1;
            }
            // Maps the index to a page class. Example: finish_activity = 7 starts HorseActivity; 0
            // picks a random case; 13 keeps NewRecommandActivity.
            switch (activityIndex) {
                case 1:
                    cls = RatActivity.class;
                    break;
                case 2:
                    cls = OxActivity.class;
                    break;
                case 3:
                    cls = TigerActivity.class;
                    break;
                case 4:
                    cls = RabbitActivity.class;
                    break;
                case 5:
                    cls = TigerActivity.class;
                    break;
                case 6:
                    cls = SnakeActivity.class;
                    break;
                case 7:
                    cls = HorseActivity.class;
                    break;
                case 8:
                    cls = GoatActivity.class;
                    break;
                case 9:
                    cls = MonkeyActivity.class;
                    break;
                case 10:
                    cls = RoosterActivity.class;
                    break;
                case 11:
                    cls = DogActivity.class;
                    break;
                case 12:
                    cls = PigActivity.class;
                    break;
            }
            // The extra keys written here must match the keys initView reads. describe_focus,
            // describe_focus_ext and status are sent only by this path.
            Intent intent = new Intent(cxt, cls);
            intent.putExtra("title", title);
            intent.putExtra("describe", describe);
            intent.putExtra("describe_focus", describeFocus);
            intent.putExtra("describe_focus_ext", describeFocusExt);
            // A NONE type is replaced by a guess from the calling Context. Any other type is sent
            // as its ordinal, which initView turns back into the enum.
            intent.putExtra("recommend_type", recommendType == CompleteRecommendType.NONE ? recommendLauncher.resolveRecommendType(cxt) : recommendType.ordinal());
            intent.putExtra("log_event", logEvent);
            intent.putExtra("source", source);
            intent.putExtra("close_log_event", closeLogEvent);
            intent.putExtra("status", status);
            // NEW_TASK also lets a non-activity Context start the page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }

        /**
         * Same class choice and flags as launchRecommendWithStatus. It sends describe2 instead of
         * the focus texts and sends no status, so initView reads null for those keys when this
         * path is used.
         */
        public final void launchRecommendPage(Context cxt, String title, String describe, String describe2, CompleteRecommendType recommendType, String logEvent, String source, String closeLogEvent) {
            Class cls = NewRecommandActivity.class;
            // Same config lookup and 1 to 12 random fallback as in launchRecommendWithStatus; the
            // two switches must be changed together.
            int activityIndex = ((ConfigStore) ConfigManager.getInstance().getConfig("page_default")).getInt("finish_activity", 0);
            if (activityIndex == 0) {
                activityIndex = new Random().nextInt(12) + 1;
            }
            switch (activityIndex) {
                case 1:
                    cls = RatActivity.class;
                    break;
                case 2:
                    cls = OxActivity.class;
                    break;
                case 3:
                    cls = TigerActivity.class;
                    break;
                case 4:
                    cls = RabbitActivity.class;
                    break;
                case 5:
                    cls = TigerActivity.class;
                    break;
                case 6:
                    cls = SnakeActivity.class;
                    break;
                case 7:
                    cls = HorseActivity.class;
                    break;
                case 8:
                    cls = GoatActivity.class;
                    break;
                case 9:
                    cls = MonkeyActivity.class;
                    break;
                case 10:
                    cls = RoosterActivity.class;
                    break;
                case 11:
                    cls = DogActivity.class;
                    break;
                case 12:
                    cls = PigActivity.class;
                    break;
            }
            Intent intent = new Intent(cxt, cls);
            intent.putExtra("title", title);
            intent.putExtra("describe", describe);
            intent.putExtra("describe2", describe2);
            // A NONE type is resolved from the caller; otherwise the ordinal is sent as is.
            intent.putExtra("recommend_type", recommendType == CompleteRecommendType.NONE ? resolveRecommendType(cxt) : recommendType.ordinal());
            intent.putExtra("log_event", logEvent);
            intent.putExtra("source", source);
            intent.putExtra("close_log_event", closeLogEvent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }

        /**
         * Guesses a type ordinal from the kind of calling Context. initView reads the number back:
         * 1 selects the speed_test ad keys, and 6 selects the network_optimize keys and
         * NetworkOptimizeResultFragment.
         */
        public final int resolveRecommendType(Context context) {
            CompleteRecommendType defaultType = CompleteRecommendType.NONE;
            // Checked first, so a Context that is a WifiManagerActivity always yields 1.
            if (context instanceof WifiManagerActivity) {
                CompleteRecommendType speedTestType = CompleteRecommendType.SPEED_TEST;
                return 1;
            } else if (!(context instanceof NetworkOptimizeActivity)) {
                return 0;
            } else {
                CompleteRecommendType optimizeType = CompleteRecommendType.NETWORK_OPTIMIZE;
                return 6;
            }
        }
    }

    /**
     * Debounced close: records a close event with the launch source and finishes the page.
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated presses within 500 ms
        boolean clickable;
        // FuncAnimListener.lastClickTime is a shared static, so a tap handled elsewhere within 500
        // ms also blocks this press. Example: last click at t = 1000 and a press at t = 1300 gives
        // a gap of 300, which is not above 500, so the press is ignored. Math.abs also lets a
        // clock that moved backwards count as a gap.
        if (Math.abs(currentTimeMillis - FuncAnimListener.lastClickTime) > 500L) {
            FuncAnimListener.lastClickTime = currentTimeMillis;
            clickable = true;
        } else {
            clickable = false;
        }
        if (!clickable) {
            return;
        }
        // The source extra may be null; putOpt skips null values, so the event is then sent
        // without a source key.
        JSONObject params = new JSONObject();
        String source = getIntent().getStringExtra("source");
        try {
            params.putOpt("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track("event_finish_page_close", params);
        // Both branches finish the page. When the return ad flag is on, the only extra step is
        // requireNonNull on AdConfig.instance, which throws if that instance is null.
        if (FeatureFlags.isEnabled(this.returnStandaloneAdKey)) {
            Objects.requireNonNull(AdConfig.instance);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Calls release() after the superclass teardown and then empties flContainer, which initView
     * may have filled with a result fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        ((FuncDialog) getBinding()).flContainer.removeAllViews();
    }

    /**
     * Runs after a system permission prompt; request codes other than 258 are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 258) {
            Context context = LibraryApp.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE);
            // Records that the phone-state prompt has been shown at least once.
            // requestPermissionAndLaunch combines this flag with
            // shouldShowRequestPermissionRationale to tell a permanent denial apart from a first
            // request.
            boolean requested = sharedPreferences.getBoolean("has_phone_requested", false);
            boolean granted = true;
            if (!requested) {
                sharedPreferences.edit().putBoolean("has_phone_requested", true).apply();
            }
            // Re-checks the live permission state instead of reading grantResults. Below API 23,
            // granted stays true and the flow monitor opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                granted = ContextCompat.checkSelfPermission(LibraryApp.getContext(), "android.permission.READ_PHONE_STATE") == 0;
            }
            if (granted) {
                startActivity(new Intent(this, FlowMonitorActivity.class));
            }
        }
    }

    /**
     * The layout that getBinding() is bound to; it must contain tvBack, flContainer, fl_container
     * and recyclerView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_complete;
    }

    /**
     * Builds the page from the launching Intent. The steps run in this order: header, recommend
     * type, ad keys, result fragment, event log, then the list. Any Throwable, including a
     * JSONException from the describe parsing, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void initView() {
        try {
            Log.i("launch_sec", getLocalClassName());
            // setCompoundDrawablesRelative uses the drawable's own bounds, so the back icon is
            // given a square of dp_24 by dp_24; without bounds it would not be drawn at a size.
            int dimension = (int) getResources().getDimension(R.dimen.dp_24);
            Drawable backDrawable = AppCompatResources.getDrawable(this, R.drawable.white_back);
            if (backDrawable != null) {
                backDrawable.setBounds(0, 0, dimension, dimension);
            }
            ((FuncDialog) getBinding()).tvBack.setCompoundDrawablesRelative(backDrawable, null, null, null);
            Intent intent = getIntent();
            if (intent != null) {
                String title = intent.getStringExtra("title");
                String describe = intent.getStringExtra("describe");
                String describeFocus = intent.getStringExtra("describe_focus");
                String describe2 = intent.getStringExtra("describe2");
                String describeFocusExt = intent.getStringExtra("describe_focus_ext");
                // Defaults to 0 when the extra is missing, which maps to the first enum constant.
                int typeIndex = intent.getIntExtra("recommend_type", 0);
                ((FuncDialog) getBinding()).tvBack.setText(title);
                // A value outside the enum's range throws ArrayIndexOutOfBoundsException here, and
                // the outer catch rethrows it.
                this.recommendType = CompleteRecommendType.values()[typeIndex];
                UsedCompletePageRecordManager recordManager = (UsedCompletePageRecordManager) UsedCompletePageRecordManager.instanceLazy.getValue();
                CompleteRecommendType usedType = this.recommendType;
                Objects.requireNonNull(recordManager);
                // Adds the type to the shared used-types list only once, so the list holds no
                // duplicates no matter how often this page opens.
                if (!((List) recordManager.usedTypesLazy.getValue()).contains(usedType)) {
                    ((List) recordManager.usedTypesLazy.getValue()).add(usedType);
                }
                // Each ordinal from 1 to 12 sets all four ad keys from one shared prefix. Example:
                // ordinal 7 gives "trash_clean_native_express", "trash_clean_after_standalone" and
                // so on.
                switch (this.recommendType.ordinal()) {
                    case 1:
                        this.nativeExpressAdKey = "speed_test_native_express";
                        this.afterStandaloneAdKey = "speed_test_after_standalone";
                        this.returnStandaloneAdKey = "speed_test_return_standalone";
                        this.belowNativeExpressAdKey = "speed_test_bellow_native_express";
                        break;
                    case 2:
                        this.nativeExpressAdKey = "network_devices_native_express";
                        this.afterStandaloneAdKey = "network_devices_after_standalone";
                        this.returnStandaloneAdKey = "network_devices_return_standalone";
                        this.belowNativeExpressAdKey = "network_devices_bellow_native_express";
                        break;
                    case 3:
                        this.nativeExpressAdKey = "speed_up_native_express";
                        this.afterStandaloneAdKey = "speed_up_after_standalone";
                        this.returnStandaloneAdKey = "speed_up_return_standalone";
                        this.belowNativeExpressAdKey = "speed_up_bellow_native_express";
                        break;
                    case 4:
                        this.nativeExpressAdKey = "security_check_native_express";
                        this.afterStandaloneAdKey = "security_check_after_standalone";
                        this.returnStandaloneAdKey = "security_check_return_standalone";
                        this.belowNativeExpressAdKey = "security_check_bellow_native_express";
                        break;
                    case 5:
                        this.nativeExpressAdKey = "network_monitor_native_express";
                        this.afterStandaloneAdKey = "network_monitor_after_standalone";
                        this.returnStandaloneAdKey = "network_monitor_return_standalone";
                        this.belowNativeExpressAdKey = "network_monitor_bellow_native_express";
                        break;
                    case 6:
                        this.nativeExpressAdKey = "network_optimize_native_express";
                        this.afterStandaloneAdKey = "network_optimize_after_standalone";
                        this.returnStandaloneAdKey = "network_optimize_return_standalone";
                        this.belowNativeExpressAdKey = "network_optimize_bellow_native_express";
                        break;
                    case 7:
                        this.nativeExpressAdKey = "trash_clean_native_express";
                        this.afterStandaloneAdKey = "trash_clean_after_standalone";
                        this.returnStandaloneAdKey = "trash_clean_return_standalone";
                        this.belowNativeExpressAdKey = "trash_clean_bellow_native_express";
                        break;
                    case 8:
                        this.nativeExpressAdKey = "video_clean_native_express";
                        this.afterStandaloneAdKey = "video_clean_after_standalone";
                        this.returnStandaloneAdKey = "video_clean_return_standalone";
                        this.belowNativeExpressAdKey = "video_clean_bellow_native_express";
                        break;
                    case 9:
                        this.nativeExpressAdKey = "antivirus_native_express";
                        this.afterStandaloneAdKey = "antivirus_after_standalone";
                        this.returnStandaloneAdKey = "antivirus_return_standalone";
                        this.belowNativeExpressAdKey = "antivirus_bellow_native_express";
                        break;
                    case 10:
                        this.nativeExpressAdKey = "accelerate_native_express";
                        this.afterStandaloneAdKey = "accelerate_after_standalone";
                        this.returnStandaloneAdKey = "accelerate_return_standalone";
                        this.belowNativeExpressAdKey = "accelerate_bellow_native_express";
                        break;
                    case 11:
                        this.nativeExpressAdKey = "power_accelerate_native_express";
                        this.afterStandaloneAdKey = "power_accelerate_after_standalone";
                        this.returnStandaloneAdKey = "power_accelerate_return_standalone";
                        this.belowNativeExpressAdKey = "power_accelerate_bellow_native_express";
                        break;
                    case 12:
                        this.nativeExpressAdKey = "wechat_clean_native_express";
                        this.afterStandaloneAdKey = "wechat_clean_after_standalone";
                        this.returnStandaloneAdKey = "wechat_clean_return_standalone";
                        this.belowNativeExpressAdKey = "wechat_clean_bellow_native_express";
                        break;
                    // Unmatched ordinals keep the empty keys, so every later ad step is skipped.
                    default:
                        break;
                }
                CompleteRecommendType currentType = this.recommendType;
                // These eight types share one text-only result fragment. Its text is describe
                // followed by describe_focus and then describe_focus_ext, each added only when it
                // is non-empty.
                if (currentType == CompleteRecommendType.HARDWARE_ACCELERATED || currentType == CompleteRecommendType.SECURITY_CHECK || currentType == CompleteRecommendType.GARBAGE_CLEAN || currentType == CompleteRecommendType.WX_CLEAN || currentType == CompleteRecommendType.VIDEO_CLEAN || currentType == CompleteRecommendType.ANTIVIRUS || currentType == CompleteRecommendType.POWER_SAVE || currentType == CompleteRecommendType.ASH_REMOVE) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(describeFocus)) {
                        // Example: describe "Cleaned ", describe_focus "1.2GB" and an empty
                        // describe_focus_ext give hard_desc "Cleaned 1.2GB".
                        describe = describe + describeFocus;
                    }
                    String hardDesc;
                    if (!TextUtils.isEmpty(describeFocusExt)) {
                        hardDesc = describe + describeFocusExt;
                    } else {
                        hardDesc = describe;
                    }
                    bundle.putString("hard_desc", hardDesc);
                    Fragment fragment = new CompleteDescFragment();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Each branch builds its fragment and argument Bundle first, then creates a
                    // BackStackRecord on the support FragmentManager targeting R.id.fl_container.
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.ଫ(R.id.fl_container, fragment, null);
                    transaction.ଠ();
                } else if (currentType == CompleteRecommendType.FLOW_MONITOR) {
                    if (describe != null && describe.length() != 0) {
                        // Malformed JSON throws JSONException here. It escapes initView through
                        // the outer catch, and the steps after it, including the list setup, do
                        // not run.
                        JSONObject json = new JSONObject(describe);
                        String mobileMonth = json.optString("mobile_month", "0MB");
                        String mobileDay = json.optString("mobile_day", "0MB");
                        String wifiMonth = json.optString("wifi_month", "0MB");
                        String wifiDay = json.optString("wifi_day", "0MB");
                        Fragment fragment = new FlowMonitorResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_month", mobileMonth);
                        bundle.putString("mobile_day", mobileDay);
                        bundle.putString("wifi_month", wifiMonth);
                        bundle.putString("wifi_day", wifiDay);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.ଫ(R.id.fl_container, fragment, null);
                        transaction.ଠ();
                    }
                } else if (currentType == CompleteRecommendType.SPEED_TEST) {
                    if (describe != null && describe.length() != 0) {
                        JSONObject json = new JSONObject(describe);
                        String delay = json.optString("delay", "0");
                        String download = json.optString("download", "0");
                        String upload = json.optString("upload", "0");
                        Fragment fragment = new SpeedTestResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("delay", delay);
                        bundle.putString("download", download);
                        bundle.putString("upload", upload);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.ଫ(R.id.fl_container, fragment, null);
                        transaction.ଠ();
                    }
                } else if (currentType == CompleteRecommendType.NETWORK_OPTIMIZE) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new NetworkOptimizeResultFragment();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.ଫ(R.id.fl_container, fragment, null);
                    transaction.ଠ();
                } else if (currentType == CompleteRecommendType.ONE_KEY_BOOST) {
                    Fragment fragment = new OneKeyBoostResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("desc", describe);
                    bundle.putString("desc2", describe2);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.ଫ(R.id.fl_container, fragment, null);
                    transaction.ଠ();
                } else if (currentType == CompleteRecommendType.HIGHLY_ACC) {
                    Fragment fragment = new HighlyAccResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("desc", describe);
                    bundle.putString("desc2", describe2);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.ଫ(R.id.fl_container, fragment, null);
                    transaction.ଠ();
                } else if (currentType == CompleteRecommendType.EVALUATE_NET) {
                    Fragment fragment = new EvaluateNetResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("score", describe);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.ଫ(R.id.fl_container, fragment, null);
                    transaction.ଠ();
                }
                intent.getStringExtra("log_event");
                // Logs the launch only when the caller supplied an event name. Source and status
                // are attached when present, and putOpt leaves out keys whose value is null.
                String logEvent = intent.getStringExtra("log_event");
                if (logEvent != null) {
                    JSONObject params = new JSONObject();
                    String source = intent.getStringExtra("source");
                    try {
                        params.putOpt("source", source);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String status = intent.getStringExtra("status");
                    try {
                        params.putOpt("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventTracker.track(logEvent, params);
                }
                intent.getStringExtra("close_log_event");
            }
            new Handler(Looper.getMainLooper());
            ((FuncDialog) getBinding()).tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewRecommandActivity.this.onBackPressed();
                }
            });
            // The adapter must exist before the list is filled below, because the fill step writes
            // straight into its items.
            this.adapter = new RecommendAdapter(this);
            ((FuncDialog) getBinding()).recyclerView.setAdapter(this.adapter);
            ((FuncDialog) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Each ad step runs only for a non-empty key, which rules out ordinals without a case
            // in the switch above.
            if (!TextUtils.isEmpty(this.belowNativeExpressAdKey) && FeatureFlags.isEnabled(this.belowNativeExpressAdKey)) {
                Objects.requireNonNull(AdConfig.instance);
            }
            if (!TextUtils.isEmpty(this.nativeExpressAdKey) && FeatureFlags.isEnabled(this.nativeExpressAdKey)) {
                Objects.requireNonNull(AdConfig.instance);
            }
            // Unlike the two keys above, this one is not gated by FeatureFlags.isEnabled here; it
            // is handed straight to FeatureFlags.showAd.
            if (!TextUtils.isEmpty(this.afterStandaloneAdKey)) {
                FeatureFlags.showAd(this, this.afterStandaloneAdKey);
            }
            String speedTitle = ResourceHelper.getString(this, R.string.network_test, "resources.getString(R.string.network_test)");
            String speedContent = ResourceHelper.getString(this, R.string.network_test_dest, "resources.getString(R.string.network_test_dest)");
            String speedAction = ResourceHelper.getString(this, R.string.test_speed_now_complete, "resources.getString(R.st\u2026.test_speed_now_complete)");
            CompleteRecommendType speedTestType = CompleteRecommendType.SPEED_TEST;
            // Nine candidate entries, each tagged with the tool type it opens; all are built as
            // non-ad rows (isAd false).
            RecommendItem speedItem = new RecommendItem(R.drawable.ic_speed_b, speedTitle, speedContent, speedAction, speedTestType, false, null, 96);
            String squatterAction = ResourceHelper.getString(this, R.string.testing_now_complete, "resources.getString(R.string.testing_now_complete)");
            CompleteRecommendType squatterType = CompleteRecommendType.WIFI_SQUATTER;
            RecommendItem squatterItem = new RecommendItem(R.drawable.ic_router_b, "速度太慢？", "看看是不是有人在蹭网", squatterAction, squatterType, false, null, 96);
            String flowAction = ResourceHelper.getString(this, R.string.look_now_complete, "resources.getString(R.string.look_now_complete)");
            CompleteRecommendType flowType = CompleteRecommendType.FLOW_MONITOR;
            RecommendItem flowItem = new RecommendItem(R.drawable.ic_flow_b, "每月流量都超标？", "点我看看谁在费流量", flowAction, flowType, false, null, 96);
            String garbageAction = ResourceHelper.getString(this, R.string.opt_now_clear, "resources.getString(R.string.opt_now_clear)");
            CompleteRecommendType garbageType = CompleteRecommendType.GARBAGE_CLEAN;
            RecommendItem garbageItem = new RecommendItem(R.drawable.ic_clean_b, "检测到垃圾较多", "预计可清理垃圾1.2GB", garbageAction, garbageType, false, null, 96);
            String virusAction = ResourceHelper.getString(this, R.string.opt_now_virus, "resources.getString(R.string.opt_now_virus)");
            CompleteRecommendType antivirusType = CompleteRecommendType.ANTIVIRUS;
            RecommendItem virusItem = new RecommendItem(R.drawable.ic_virus_b, "病毒查杀", "清理杀毒，保护手机安全", virusAction, antivirusType, false, null, 96);
            String wechatAction = ResourceHelper.getString(this, R.string.onekey_clean, "resources.getString(R.string.onekey_clean)");
            CompleteRecommendType wechatType = CompleteRecommendType.WX_CLEAN;
            RecommendItem wechatItem = new RecommendItem(R.drawable.ic_wechat_b, "微信专清", "智能清理，释放内容", wechatAction, wechatType, false, null, 96);
            String videoAction = ResourceHelper.getString(this, R.string.onekey_clean, "resources.getString(R.string.onekey_clean)");
            CompleteRecommendType videoType = CompleteRecommendType.VIDEO_CLEAN;
            RecommendItem videoItem = new RecommendItem(R.drawable.ic_video_b, "视频专清", "已智能归档，安全清理", videoAction, videoType, false, null, 96);
            String ashAction = ResourceHelper.getString(this, R.string.opt_now_clear, "resources.getString(R.string.opt_now_clear)");
            CompleteRecommendType ashType = CompleteRecommendType.ASH_REMOVE;
            RecommendItem ashItem = new RecommendItem(R.drawable.ic_ash_b, "手机清灰", "清除孔洞缝隙的灰尘", ashAction, ashType, false, null, 96);
            String powerAction = ResourceHelper.getString(this, R.string.click_power_saver, "resources.getString(R.string.click_power_saver)");
            CompleteRecommendType powerType = CompleteRecommendType.POWER_SAVE;
            RecommendItem powerItem = new RecommendItem(R.drawable.ic_battery_b, "超级省电", "手机掉电太快？来试试", powerAction, powerType, false, null, 96);
            // A candidate is left out when its type matches the page's own type. Five of them are
            // also gated by an availability check on their tool, so the list can end up with fewer
            // than nine entries.
            List<RecommendItem> recommendList = new ArrayList<>();
            if (this.recommendType != speedTestType) {
                recommendList.add(speedItem);
            }
            if (this.recommendType != squatterType) {
                recommendList.add(squatterItem);
            }
            if (this.recommendType != flowType) {
                recommendList.add(flowItem);
            }
            if (this.recommendType != garbageType && GarbageCleanActivity.Companion.isAvailable()) {
                recommendList.add(garbageItem);
            }
            if (this.recommendType != antivirusType && AntiVirusActivity.Companion.isAvailable()) {
                recommendList.add(virusItem);
            }
            if (this.recommendType != wechatType) {
                if (PellaNiaManager.instance.isAvailable()) {
                    recommendList.add(wechatItem);
                }
            }
            if (this.recommendType != videoType) {
                if (VideoScanManager.instance.isAvailable(16)) {
                    recommendList.add(videoItem);
                }
            }
            if (this.recommendType != ashType) {
                recommendList.add(ashItem);
            }
            if (this.recommendType != powerType) {
                if (PowerSaveManager.isAvailable()) {
                    recommendList.add(powerItem);
                }
            }
            // show at most three random recommendations
            Collections.shuffle(recommendList);
            // Example: on a GARBAGE_CLEAN page with every tool available, eight candidates remain,
            // they are shuffled, and the first three are kept. With only two candidates, both are
            // kept in shuffled order.
            if (recommendList.size() >= 3) {
                recommendList = recommendList.subList(0, 3);
            }
            RecommendAdapter recommendAdapter = this.adapter;
            // Replaces any earlier rows instead of appending. addAll copies the entries out of the
            // subList view into the adapter's own list.
            if (recommendAdapter != null) {
                recommendAdapter.items.clear();
                recommendAdapter.items.addAll(recommendList);
                recommendAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts the tool for featureCode 1 (flow monitor), 2 (garbage clean), 3 (antivirus), 4 (the
     * messaging-app cleaner) or 5 (video clean), tagging each with source "finish_page" where an
     * extra is set. The page then finishes for every code, including unknown codes and code 4 when
     * nothing is started.
     */
    public final void launchFeature(int featureCode) {
        if (featureCode == 1) {
            startActivity(new Intent(this, FlowMonitorActivity.class));
        } else if (featureCode == 2) {
            GarbageCleanActivity.Companion.launch(this, "finish_page");
        } else if (featureCode == 3) {
            AntiVirusActivity.Companion.launch$default(AntiVirusActivity.Companion, this, "finish_page", false, 4);
        } else if (featureCode == 4) {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed. A null PackageManager counts as not installed.
            boolean installed = false;
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                try {
                    packageManager.getPackageInfo("com.tencent.mm", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                    installed = false;
                }
            }
            if (installed) {
                Intent intent = new Intent(this, PellaNiaActivity.class);
                intent.putExtra("source", "finish_page");
                startActivity(intent);
            } else if (!TextUtils.isEmpty("尚未安装微信") && !isFinishing()) {
                ub26ub19 scope = ub26ub19.ର;
                ub1f_2 dispatcher = ub38ub1d.ହ;
                AdConfig.launch$default(scope, ub21.ଢ, null, new Toaster$toast$1(this, "尚未安装微信", null), 2, null);
            }
        } else if (featureCode == 5) {
            Intent intent = new Intent(this, VideoCleanActivity.class);
            intent.putExtra("type", 16);
            intent.putExtra("source", "finish_page");
            startActivity(intent);
        }
        // Runs after every branch, so the result page never stays open behind the started tool.
        finish();
    }

    /**
     * Tells BaseActivity which view model class to create for this page.
     */
    @Override
    public Class<ExitViewModel> getViewModelClass() {
        return ExitViewModel.class;
    }

    /**
     * Code 1 needs READ_PHONE_STATE; every other code needs WRITE_EXTERNAL_STORAGE. When the
     * needed permission is held, this goes straight to launchFeature; otherwise it shows a
     * PermissionDialog whose confirm listener gets the featureCode. Nothing happens when
     * AdConfig.isActivityValid reports the page as not valid.
     */
    public final void requestPermissionAndLaunch(int featureCode) {
        if (AdConfig.isActivityValid(this)) {
            boolean requestedBefore = false;
            boolean storageGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(LibraryApp.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 : true;
            // The featureCode != 1 test keeps a storage grant from opening the phone-permission
            // feature.
            if (storageGranted && featureCode != 1) {
                launchFeature(featureCode);
                return;
            }
            // Below API 23, both permission checks count as granted, so code 1 always launches
            // directly.
            boolean phoneGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(LibraryApp.getContext(), "android.permission.READ_PHONE_STATE") == 0 : true;
            if (phoneGranted && featureCode == 1) {
                launchFeature(featureCode);
            } else if (featureCode == 1) {
                // Phone-permission dialog for code 1. It is shown as permanently denied only when
                // the permission is missing, the system would not show a rationale, and
                // has_phone_requested is already set.
                PermissionDialog dialog = new PermissionDialog(this);
                boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(LibraryApp.getContext(), "android.permission.READ_PHONE_STATE") == 0 : true;
                // denied before and the system no longer shows the request
                boolean phoneRequestedBefore;
                // shouldShowRequestPermissionRationale is also false before the first request ever
                // happens, so the stored flag is what tells a first request from a permanent
                // denial.
                if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                    SharedPreferences sharedPreferences = LibraryApp.getContext().getSharedPreferences("permissions", Context.MODE_PRIVATE);
                    phoneRequestedBefore = sharedPreferences.getBoolean("has_phone_requested", false);
                } else {
                    phoneRequestedBefore = false;
                }
                dialog.setPermanentlyDenied(phoneRequestedBefore);
                dialog.usePhoneStyle();
                dialog.setCancelListener(new PhoneDialogCancelListener(dialog));
                // The confirm listener gets the denial state, this activity and the featureCode,
                // so it can continue the same launch after the user's choice.
                dialog.setConfirmListener(new PhoneDialogConfirmListener(this, phoneRequestedBefore, this, featureCode, dialog));
                dialog.show();
            } else {
                // Storage dialog for every code other than 1, with the same three-part denial
                // test. This one uses the has_sd_requested flag, which is read here but not
                // written in this class.
                PermissionDialog dialog = new PermissionDialog(this);
                boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(LibraryApp.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 : true;
                if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    SharedPreferences sharedPreferences = LibraryApp.getContext().getSharedPreferences("permissions", Context.MODE_PRIVATE);
                    if (sharedPreferences.getBoolean("has_sd_requested", false)) {
                        requestedBefore = true;
                    }
                }
                // Type 2 sets the dialog up for storage, in place of the usePhoneStyle call used
                // in the phone branch.
                dialog.setType(2);
                dialog.setPermanentlyDenied(requestedBefore);
                dialog.setCancelListener(new StorageDialogCancelListener(dialog));
                dialog.setConfirmListener(new StorageDialogConfirmListener(requestedBefore, this, featureCode, dialog));
                dialog.show();
            }
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. Call
        // sites can write "throw sneakyThrow(...)" because the declared return type satisfies the
        // compiler.
        throw (T) thrown;
    }

    /**
     * Two-row-type list: ad rows show a prebuilt view, and normal rows show an icon, title,
     * content and action text from a RecommendItem.
     */
    public static final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final LayoutInflater inflater;
        /**
         * Owned by the adapter and refilled by initView. Callers must call notifyDataSetChanged
         * after changing it, as initView does.
         */
        public final List<RecommendItem> items = new ArrayList<>();
        public final int normalViewType = 1;

        public RecommendAdapter(Context cxt) {
            this.inflater = LayoutInflater.from(cxt);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 marks an ad row and 1 a normal row; onCreateViewHolder relies on the
            // same two values.
            return this.items.get(position).isAd ? 0 : this.normalViewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdItemViewHolder) {
                AdItemViewHolder adHolder = (AdItemViewHolder) holder;
                RecommendItem item = this.items.get(position);
                // A recycled ad holder still holds the previous row's view, so the container is
                // emptied before the current item's view is added.
                adHolder.binding.adContainer.removeAllViews();
                adHolder.binding.adContainer.addView(item.adView);
            } else if (holder instanceof CompleteItemViewHolder) {
                // Skips binding when the list shrank below this position before the bind happened.
                if (position >= this.items.size()) {
                    return;
                }
                CompleteItemViewHolder completeHolder = (CompleteItemViewHolder) holder;
                RecommendItem item = this.items.get(position);
                // Keeps the bound item on the holder, so the holder knows which RecommendItem it
                // currently shows.
                completeHolder.info = item;
                completeHolder.binding.ivIcon.setImageResource(item.iconRes);
                completeHolder.binding.tvActionBut.setText(item.actionText);
                completeHolder.binding.tvContent.setText(item.content);
                completeHolder.binding.tvTitle.setText(item.title);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Any view type other than 0 gets the normal row layout.
            if (viewType == 0) {
                ViewDataBinding adBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_ad_layout, viewGroup, false);
                return new AdItemViewHolder((ItemAdLayoutBinding) adBinding);
            }
            ViewDataBinding completeBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_complete_layout, viewGroup, false);
            return new CompleteItemViewHolder((ItemCompleteLayoutBinding) completeBinding);
        }
    }
}
