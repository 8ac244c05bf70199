/*
 * Shows the result page reached after a tool run finishes. A header fragment is chosen by the
 * recommend type in the launching intent, below it up to three shuffled cards point to other
 * tools, and ad slots use placement keys that depend on the same type. The nested launcher packs
 * the arguments into that intent for callers. setupViews must run parseIntentExtras before the ad
 * loads and the card list, because it sets recommendType and fills the ad key fields they read.
 * The inline native ad is a row at index 1 of the adapter, the banner sits in layoutRoot, and a
 * back press goes through the return ad before the page finishes.
 */
package com.fendelia.server.ctslink.module.complete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.antivirus.WifiAntiVirusActivity;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.fendelia.server.ctslink.module.clean.wechat.WifiPellaNiaActivity;
import com.fendelia.server.ctslink.module.flowmonitor.WifiFlowMonitorActivity;
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity;
import com.fendelia.server.ctslink.module.video.VideoCleanActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity;
import app.base.utils.system.SystemInfo2;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.torsavio.library.function.clean.PellaNiaManager;
import com.jalritec.module_base.utils.ReportKeyEventUtils;
import com.jalritec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.sdk.ads.AdManager;
import app.ads.core.AdsHandle;
import app.ads.core.AdsInstance;
import app.ads.core.AdsSource;
import app.base.vm.BaseViewModel;
import app.base.util.click.ClickGuard;
import app.tracking.helper.TrackHelper;
import app.tracking.helper.params.EventParams;
import app.feature.wifi.power.model.RecommendConfig;
import app.permission.PermissionHelper;
import app.ui.binding.ListScrollBaseBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ads.page.PageAdManager;
import app.wifi.main.ui.module.boost.result.HighlyAccFragment;
import app.wifi.main.ui.module.boost.result.OneKeyBoostFragment;
import app.wifi.main.ui.module.complete.HardwareAccFragment;
import app.wifi.main.ui.module.complete.RecommendAdViewHolder;
import app.recommend.holder.RecommendInfo;
import app.wifi.main.ui.module.complete.RecommendRouter;
import app.recommend.holder.RecommendViewHolder;
import app.lockscreen.permission.PermissionTipView;
import app.wifi.main.ui.module.flow.FlowMonitorFragment;
import app.wifi.main.ui.module.optimize.NetworkOptimizeFragment;
import app.wifi.main.ui.module.speed.EvaluateNetFragment;
import app.wifi.main.ui.module.speed.SpeedTestFragment;

/**
 * Holds at most one native ad (nativeAd) and one banner ad (bannerAd). clearNativeAdViews and
 * clearBannerAdViews recycle the held instance and null the field, and each load callback runs the
 * same cleanup before it stores a new instance.
 */
public class WifiRecommandActivity extends BaseActivity<BaseViewModel, ListScrollBaseBinding> {

    /**
     * Shared launcher instance through which callers build and start the page intent without
     * holding an activity reference.
     */
    public static final RecommendLauncher Companion = new RecommendLauncher();
    /**
     * Native ad currently shown as the list row at index 1; null when none is held.
     */
    public AdsInstance nativeAd;
    public RecommendAdapter adapter;
    /**
     * Banner ad whose view is added to layoutRoot; null when none is held.
     */
    public AdsInstance bannerAd;

    /**
     * Helper with no state that writes the page arguments into intent extras. The two start
     * methods differ in which text extras they write, and each $default variant fills omitted
     * arguments before delegating.
     */
    public static final class RecommendLauncher {

        /**
         * Derives a type from the caller when none is given: a WifiNetSpeedActivity context yields
         * SPEED_TEST, a WifiNetworkOptimizeActivity context yields NETWORK_OPTIMIZE, and any other
         * context, including an application context, yields NONE. It returns an ordinal because
         * the intent extra carries the type as an int.
         */
        public final int getRecommendTypeFor(Context context) {
            int ordinal = CompleteRecommendType.NONE.ordinal();
            if (context instanceof WifiNetSpeedActivity) {
                ordinal = CompleteRecommendType.SPEED_TEST.ordinal();
            } else if (context instanceof WifiNetworkOptimizeActivity) {
                ordinal = CompleteRecommendType.NETWORK_OPTIMIZE.ordinal();
            }

            return ordinal;
        }
/* startRecommendPage(android.content.Context,
 * java.lang.String,
 * java.lang.String,
 * java.lang.String,
 * CompleteRecommendType,
 * java.lang.String,
 * java.lang.String,
 * java.lang.String,
 * java.lang.String,
 * java.lang.String,
 * int,
 * java.lang.Object) */
        public static void startRecommendPage$default(
                WifiRecommandActivity.RecommendLauncher launcher,
                Context cxt,
                String title,
                String desc,
                String descFoucs,
                CompleteRecommendType recommendType,
                String descFoucsExt,
                String logEvent,
                String source,
                String closeLogEvent,
                String status,
                int mask,
                Object marker) {
            // Each set bit in mask replaces one argument with its default: 2 title, 4 desc, 8
            // descFoucs, 16 recommendType, 32 descFoucsExt, 64 logEvent, 128 source, 256
            // closeLogEvent, 512 status. Example: mask 6 (2 | 4) nulls title and desc and keeps
            // the rest. marker is never read.
            if ((mask & 2) != 0)
                title = null;

            if ((mask & 4) != 0)
                desc = null;

            if ((mask & 8) != 0)
                descFoucs = null;

            // The NONE default is not written as is: startRecommendPage turns it into the type
            // derived from the caller context.
            if ((mask & 16) != 0)
                recommendType = CompleteRecommendType.NONE;

            if ((mask & 32) != 0)
                descFoucsExt = null;

            if ((mask & 64) != 0)
                logEvent = null;

            if ((mask & 128) != 0)
                source = null;

            if ((mask & 256) != 0)
                closeLogEvent = null;

            if ((mask & 512) != 0)
                status = null;

            // Passes the defaulted arguments through unchanged; only the fields whose bit was set
            // differ from what the caller passed.
            launcher.startRecommendPage(
                    cxt,
                    title,
                    desc,
                    descFoucs,
                    recommendType,
                    descFoucsExt,
                    logEvent,
                    source,
                    closeLogEvent,
                    status);
        }

        /* startRecommendPageSimple(android.content.Context,
         * java.lang.String,
         * java.lang.String,
         * java.lang.String,
         * CompleteRecommendType,
         * java.lang.String,
         * java.lang.String,
         * java.lang.String,
         * int,
         * java.lang.Object) */
        public static void startRecommendPageSimple$default(
                WifiRecommandActivity.RecommendLauncher launcher,
                Context cxt,
                String title,
                String desc,
                String descFoucs,
                CompleteRecommendType recommendType,
                String logEvent,
                String source,
                String closeLogEvent,
                int mask,
                Object marker) {
            // Same mask scheme, shifted for the shorter argument list: 32 now clears logEvent, 64
            // source and 128 closeLogEvent, and there is no descFoucsExt or status bit. Example:
            // mask 224 (32 | 64 | 128) drops all three logging arguments.
            if ((mask & 2) != 0)
                title = null;

            if ((mask & 4) != 0)
                desc = null;

            if ((mask & 8) != 0)
                descFoucs = null;

            if ((mask & 16) != 0)
                recommendType = CompleteRecommendType.NONE;

            if ((mask & 32) != 0)
                logEvent = null;

            if ((mask & 64) != 0)
                source = null;

            if ((mask & 128) != 0)
                closeLogEvent = null;

            launcher.startRecommendPageSimple(
                    cxt,
                    title,
                    desc,
                    descFoucs,
                    recommendType,
                    logEvent,
                    source,
                    closeLogEvent);
        }

        public RecommendLauncher() {
        }

        /**
         * Starts the page with the full set of extras. Null arguments are still written, so the
         * receiving side reads them back as null rather than missing. Nothing is written under
         * "describe2", so the ONE_KEY_BOOST and HIGHLY_ACC headers receive null for their second
         * text.
         */
        public final void startRecommendPage(
                Context cxt,
                String title,
                String desc,
                String descFoucs,
                CompleteRecommendType recommendType,
                String descFoucsExt,
                String logEvent,
                String source,
                String closeLogEvent,
                String status) {
            // The target class is whatever RecommendRouter.Companion.getTargetClass() returns, not
            // a fixed reference to this activity.
            Intent intent = new Intent(
                    cxt,
                    RecommendRouter.Companion.getTargetClass());
            intent.putExtra("title", title);
            intent.putExtra("describe", desc);
            intent.putExtra("describe_focus", descFoucs);
            intent.putExtra("describe_focus_ext", descFoucsExt);
            // An explicit type wins. NONE falls back to getRecommendTypeFor(cxt), so a speed test
            // screen passing NONE still arrives as SPEED_TEST. The receiver indexes
            // CompleteRecommendType.values() with this number, so it must stay a valid ordinal.
            intent.putExtra(
                    "recommend_type",
                    recommendType == CompleteRecommendType.NONE ? this.getRecommendTypeFor(
                            cxt) : recommendType.ordinal());
            intent.putExtra("log_event", logEvent);
            intent.putExtra("source", source);
            intent.putExtra("close_log_event", closeLogEvent);
            intent.putExtra("status", status);
            // NEW_TASK lets cxt be a non-activity context. When the target already sits in the
            // task, CLEAR_TOP removes the activities above it instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }


        /**
         * Variant for headers that take a second text line. descFoucs goes under "describe2",
         * which parseIntentExtras passes to the ONE_KEY_BOOST and HIGHLY_ACC fragments. No
         * describe_focus, describe_focus_ext or status extra is written, so those read as null on
         * arrival.
         */
        public final void startRecommendPageSimple(
                Context cxt,
                String title,
                String desc,
                String descFoucs,
                CompleteRecommendType recommendType,
                String logEvent,
                String source,
                String closeLogEvent) {
            Intent intent = new Intent(
                    cxt,
                    RecommendRouter.Companion.getTargetClass());
            intent.putExtra("title", title);
            intent.putExtra("describe", desc);
            // The "describe2" key differs from the "describe_focus" key used by the full launcher,
            // so the eight HardwareAccFragment types see no focus text when started through this
            // method.
            intent.putExtra("describe2", descFoucs);
            intent.putExtra(
                    "recommend_type",
                    recommendType == CompleteRecommendType.NONE ? this.getRecommendTypeFor(
                            cxt) : recommendType.ordinal());
            intent.putExtra("log_event", logEvent);
            intent.putExtra("source", source);
            intent.putExtra("close_log_event", closeLogEvent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }
    }

    /**
     * Inline native ad placement, inserted into the card list by loadNativeAd. All four keys stay
     * empty until resolveAdPlacements fills them from recommendType. An empty key makes
     * loadNativeAd, loadTopAd and openSpecialPage return without loading anything.
     */
    public String nativeExpressAdKey = "";
    /**
     * Standalone placement shown right after setup through openSpecialPage.
     */
    public  String afterStandaloneAdKey = "";
    /**
     * Standalone placement shown on back press by showReturnAd before the page finishes.
     */
    public String returnStandaloneAdKey = "";
    /**
     * Banner placement loaded into layoutRoot by loadTopAd.
     */
    public String bellowNativeExpressAdKey = "";
    /**
     * Type of the run that led here, read from the intent in parseIntentExtras. It chooses the
     * header fragment, the ad keys and which card is left out of the list.
     */
    public CompleteRecommendType recommendType;

    {
        // Starts as NONE so buildRecommendList and resolveAdPlacements have a value even when the
        // intent carries no type or parseIntentExtras returns early.
        this.recommendType = CompleteRecommendType.NONE;
    }


    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_complete;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // A press rejected by ClickGuard is ignored entirely. super.onBackPressed is never called,
        // so a back press closes the page only through the finish calls inside showReturnAd.
        if (!ClickGuard.INSTANCE.isAllowed()) {
            return;
        }
        EventParams params = new EventParams();
        params.put("source", getIntent().getStringExtra("source"));
        // The close event is tagged with the same source extra the page was opened with.
        TrackHelper.track("event_finish_page_close", params.toJson());
        this.showReturnAd(this.returnStandaloneAdKey);
    }

    /**
     * Shows the standalone ad for the given key through PageAdManager. An empty key, as left for
     * types with no placement, skips it.
     */
    public final void openSpecialPage(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return;
        }
        PageAdManager.INSTANCE.showBannerAd(this, adKey);
    }

    @Override
    public void onDestroy() {
        // The two clear calls remove the ad row and the banner container views and recycle both
        // held ads after the superclass teardown.
        super.onDestroy();
        this.clearNativeAdViews();
        this.clearBannerAdViews();
        if (this.nativeAd != null) {
            UniAds currentAd = this.nativeAd;
            if (currentAd != null) {
                currentAd.recycle();
            }
        }

        this.nativeAd = null;
    }

    @Override
    public void setupViews() {
        Log.i(
                "launch_sec",
                this.getLocalClassName());
        setupBackButtonIcon();
        // Must come before the loads and list below. It sets recommendType and the four ad keys,
        // and calling loadTopAd or loadNativeAd first would see empty keys and load nothing.
        parseIntentExtras();
        new Handler(Looper.getMainLooper());
        this.getBinding().tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        // The adapter is created before the ad loads start and before buildRecommendList, since
        // both write into it. The native ad callbacks skip the row work when adapter is null.
        adapter = new RecommendAdapter(this);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Order is banner, native row, standalone, then cards. loadNativeAd only starts a load
        // here and inserts its row at index 1 in the callback, and that insertion needs at least
        // one card, which buildRecommendList adds synchronously on this same call.
        this.loadTopAd(this.bellowNativeExpressAdKey);
        this.loadNativeAd(this.nativeExpressAdKey);
        this.openSpecialPage(this.afterStandaloneAdKey);
        this.buildRecommendList();
    }


    /**
     * setCompoundDrawablesRelative draws with the drawable's own bounds, so setBounds to a dp_24
     * square is what gives the icon its size. A null drawable leaves the start slot empty.
     */
    public final void setupBackButtonIcon() {
        int size = (int) this.getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.back);
        if (drawable != null) {
            // getDimension returns pixels as a float, truncated to int above. Example: 24dp at
            // density 3.0 gives 72px, so bounds are (0, 0, 72, 72).
            drawable.setBounds(0, 0, size, size);
        }

        this.getBinding().tvBack.setCompoundDrawablesRelative(drawable, null, null, null);
    }


    /**
     * Builds nine candidate cards, drops the one matching recommendType and any whose condition
     * fails, shuffles them and keeps three. Speed test, squatter, flow monitor and ash clean have
     * no extra condition, and at most one of them can match recommendType, so at least three
     * survive and the page always shows exactly three cards. Example: after GARBAGE_CLEAN with
     * every condition false, the pool is those four and three are picked at random.
     */
    public final void buildRecommendList() {
        String speedTestTitle = this.getResources().getString(R.string.network_test);
        String speedTestDesc = this.getResources().getString(R.string.network_test_dest);
        String buttonText = this.getResources().getString(R.string.test_speed_now_complete);
        // Each card carries an icon, title, description, button text, target type, isAd false and
        // no ad view. This card takes its texts from resources, while the cards below use literal
        // titles and descriptions and only a resource button label.
        RecommendInfo speedTest = new RecommendInfo(
                R.drawable.speed_test_recommend,
                speedTestTitle,
                speedTestDesc,
                buttonText,
                CompleteRecommendType.SPEED_TEST,
                false,
                null);
        buttonText = this.getResources().getString(R.string.testing_now_complete);
        // Button labels are looked up again before each card; the WX and video cards both use
        // onekey_clean, and garbage and ash share opt_now_clear.
        RecommendInfo wifiSquatter = new RecommendInfo(
                R.drawable.wifi_squatter_recommend,
                "速度太慢？",
                "看看是不是有人在蹭网",
                buttonText,
                CompleteRecommendType.WIFI_SQUATTER,
                false,
                null);
        buttonText = this.getResources().getString(R.string.look_now_complete);
        RecommendInfo flowMonitor = new RecommendInfo(
                R.drawable.data_used_recommend,
                "每月流量都超标？",
                "点我看看谁在费流量",
                buttonText,
                CompleteRecommendType.FLOW_MONITOR,
                false,
                null);
        buttonText = this.getResources().getString(R.string.opt_now_clear);
        RecommendInfo garbageRecommend = new RecommendInfo(
                R.drawable.garbage_junk_recommend,
                "检测到垃圾较多",
                "预计可清理垃圾1.2GB",
                buttonText,
                CompleteRecommendType.GARBAGE_CLEAN,
                false,
                null);
        buttonText = this.getResources().getString(R.string.opt_now_virus);
        RecommendInfo virusRecommend = new RecommendInfo(
                R.drawable.virus_recommend,
                "病毒查杀",
                "清理杀毒，保护手机安全",
                buttonText,
                CompleteRecommendType.ANTIVIRUS,
                false,
                null);
        buttonText = this.getResources().getString(R.string.onekey_clean);
        RecommendInfo wxRecommend = new RecommendInfo(
                R.drawable.wx_clean_recommend,
                "微信专清",
                "智能清理，释放内容",
                buttonText,
                CompleteRecommendType.WX_CLEAN,
                false,
                null);
        buttonText = this.getResources().getString(R.string.onekey_clean);
        RecommendInfo videoCleanRecommend = new RecommendInfo(
                R.drawable.video_recommend,
                "视频专清",
                "已智能归档，安全清理",
                buttonText,
                CompleteRecommendType.VIDEO_CLEAN,
                false,
                null);
        buttonText = this.getResources().getString(R.string.opt_now_clear);
        RecommendInfo ashClean = new RecommendInfo(
                R.drawable.ash_remove_recommend,
                "手机清灰",
                "清除孔洞缝隙的灰尘",
                buttonText,
                CompleteRecommendType.ASH_REMOVE,
                false,
                null);
        buttonText = this.getResources().getString(R.string.click_power_saver);
        RecommendInfo powerSaver = new RecommendInfo(
                R.drawable.power_saver_recommend,
                "超级省电",
                "手机掉电太快？来试试",
                buttonText,
                CompleteRecommendType.POWER_SAVE,
                false,
                null);
        List<RecommendInfo> list = new ArrayList<>();
        if (this.recommendType != CompleteRecommendType.SPEED_TEST) {
            list.add(speedTest);
        }

        if (this.recommendType != CompleteRecommendType.WIFI_SQUATTER) {
            list.add(wifiSquatter);
        }

        if (this.recommendType != CompleteRecommendType.FLOW_MONITOR) {
            list.add(flowMonitor);
        }

        // The garbage and antivirus cards join only when
        // WifiGarbageCleanActivity.Companion.isCleanExpired() or
        // WifiAntiVirusActivity.Companion.isScanExpired() report true.
        if (this.recommendType != CompleteRecommendType.GARBAGE_CLEAN &&
                WifiGarbageCleanActivity.Companion.isCleanExpired()) {
            list.add(garbageRecommend);
        }

        if (this.recommendType != CompleteRecommendType.ANTIVIRUS &&
                WifiAntiVirusActivity.Companion.isScanExpired()) {
            list.add(virusRecommend);
        }

        // The WX card is gated on PellaNiaManager availability, the video card on storage
        // permission, and the power card on RecommendConfig.isEnabled(); each is also skipped when
        // it matches recommendType.
        if (this.recommendType != CompleteRecommendType.WX_CLEAN
                &&
                (PellaNiaManager.Companion.getInstance().isAvailable())
        ) {

            list.add(wxRecommend);
        }

        if (this.recommendType != CompleteRecommendType.VIDEO_CLEAN && PermissionHelper.INSTANCE.hasStoragePermission()) {
            list.add(videoCleanRecommend);
        }

        if (this.recommendType != CompleteRecommendType.ASH_REMOVE) {
            list.add(ashClean);
        }

        if (this.recommendType != CompleteRecommendType.POWER_SAVE &&
                RecommendConfig.INSTANCE.isEnabled()) {
            list.add(powerSaver);
        }

        // Shuffling gives a new card order on every page open.
        Collections.shuffle(list);
        List<RecommendInfo> recommendInfoList = list;
        // subList(0, 3) is a view of the shuffled list, and setItems copies its elements into the
        // adapter's own list, so later changes to list do not reach the adapter.
        if (list.size() >= 3) {
            recommendInfoList = list.subList(0, 3);
        }

        // Null only if called before setupViews creates the adapter; the list is then
        // dropped.
        RecommendAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(recommendInfoList);
        }
    }

    /**
     * Shows the standalone ad for the given key and finishes the page once it is closed.
     */
    public final void showReturnAd(String adKey) {
        // When the placement is disabled or no loader exists, the page finishes at once, so a back
        // press still closes it without an ad.
        if (PageAdManager.INSTANCE.isAdEnabled(adKey)) {
            AdLoader<AdsSource> loader = AdManager.getInstance().createLoader(adKey);
            if (loader != null) {
                // Width is screen width minus 32dp. Example: at density 3.0, 32dp is 96px, so a
                // 1080px wide screen requests 984px. The height is passed as -1.
                loader.setSize(SystemInfo2.Companion.getScreenWidth(this) - SystemInfo2.Companion.dpToPx(this, 32), -1);
                // The loader keeps any activity it already has and only gets this one when it has
                // none.
                if (!loader.hasActivity()) {
                    loader.setActivity(this);
                }
                loader.setCallback(new AdCallback<AdsSource>() {
                    @Override
                    public void onAdFailed() {
                        WifiRecommandActivity.this.finish();
                    }

                    @Override
                    public void onAdLoaded(AdsHandle<AdsSource> ads) {
                        // The inline native row is removed and its ad recycled before the
                        // standalone ad covers the page.
                        clearNativeAdViews();
                        // A null handle counts as a failure and the page finishes.
                        if (ads == null) {
                            WifiRecommandActivity.this.finish();
                            return;
                        }
                        // If the page is already finishing, the handle is released instead of
                        // shown.
                        if (!WifiRecommandActivity.this.isFinishing()) {
                            AdsSource standaloneAd = ads.get();
                            standaloneAd.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdClosed(UniAds ads) {
                                    if (ads != null) {
                                        ads.recycle();
                                    }
                                    WifiRecommandActivity.this.finish();
                                }

                                @Override
                                public void onAdShown(UniAds ads) {
                                }

                                @Override
                                public void onAdClicked(UniAds ads) {
                                }
                            });
                            standaloneAd.show(WifiRecommandActivity.this);
                        } else {
                            ads.release();
                        }
                    }
                });
                // The load starts before showLoading, and the loading state stays until a callback
                // above finishes the page.
                loader.load();
                showLoading();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Routes a card's path. Path 1 (flow monitor) needs phone permission, and every other path
     * needs storage permission. When granted it opens the tool; otherwise path 1 gets the flow
     * permission guide and other paths get showPhonePermissionDialog, both with path as the
     * request code. Nothing happens once the activity is no longer alive. Example: path 3 without
     * storage permission calls showPhonePermissionDialog(this, 3).
     */
    public final void checkPermissionAndOpen(int path) {
        if (SystemInfo2.Companion.isActivityAlive(this)) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            // Storage permission alone never opens path 1, and phone permission alone never opens
            // the others; each path is checked only against its own permission.
            if (helper.hasStoragePermission() && path != 1) {
                openFunctionPage(path);
            } else if (helper.hasPhonePermission() && path == 1) {
                openFunctionPage(path);
            } else if (path == 1) {
                showPermissionGuideDialog(this, path);
            } else {
                showPhonePermissionDialog(this, path);
            }
        }
    }

    /**
     * Maps a path to a tool screen, each opened with source "finish_page": 1 flow monitor, 2
     * garbage clean, 3 antivirus with false as its third argument, 4 WifiPellaNiaActivity, and 5
     * video clean with 16. Any other value launches nothing.
     */
    public final void openFunctionPage(int path) {
         if (path != 1) {
            if (path != 2) {
                if (path != 3) {
                    if (path != 4) {
                        if (path == 5) {
                            VideoCleanActivity.launch(
                                    this,
                                    16,
                                    "finish_page");
                        }
                    } else {
                        WifiPellaNiaActivity.Companion.start(
                                this,
                                "finish_page");
                    }
                } else {
                    WifiAntiVirusActivity.Companion.start(
                            this,
                            "finish_page",
                            false);
                }
            } else {
                WifiGarbageCleanActivity.Companion.start(
                        this,
                        "finish_page");
            }
        } else {
            WifiFlowMonitorActivity.FlowStatsHelper.launch(
                    this,
                    "finish_page");
        }

        // Runs for every path, including unknown ones, so the result page leaves the back stack as
        // soon as a tool is chosen.
        finish();
    }

    /**
     * Loads the banner for the given key into layoutRoot. An empty or disabled key returns at
     * once, and a failed load leaves the container as it was.
     */
    public final void loadTopAd(String adKey) {
        if (TextUtils.isEmpty(adKey) ||
                !PageAdManager.INSTANCE.isAdEnabled(adKey)
        ) {

            return;
        }

        AdLoader<AdsInstance> adLoader = AdManager.getInstance().createLoader(adKey);
        if (adLoader != null) {
            AdLoader<AdsInstance> loader = adLoader;
            loader.setSize(SystemInfo2.Companion.getScreenWidth(this) - SystemInfo2.Companion.dpToPx(
                    this,
                    32), -1);
            // Gives the ad SDK this activity as its host. When the user dislikes the ad, the banner
            // slot is emptied.
            loader.setExtension(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, new UniAdsExtensions.NativeExpressCallback() {
                @Override
                public Activity getActivity() {
                    return WifiRecommandActivity.this;
                }

                @Override
                public void onDislike(String message) {
                    clearBannerAdViews();
                }
            });
            loader.setCallback(new AdCallback<AdsInstance>() {
                @Override
                public void onAdLoaded(AdsHandle<AdsInstance> ads) {

                    // If the activity is no longer alive, the handle is released and no views are
                    // touched.
                    if (!SystemInfo2.Companion.isActivityAlive(WifiRecommandActivity.this)) {
                        ads.release();
                    } else {
                        // The old banner is cleared before storing the new one, so a second load
                        // replaces the ad instead of stacking a second view and the old instance
                        // is recycled.
                        clearBannerAdViews();
                        if (isFinishing()) {
                            ads.release();
                        } else {
                            bannerAd = ads.get();
                            UniAds currentAd = bannerAd;
                            if (currentAd != null) {
                                currentAd.setEventCallback(new AdEventCallback() {
                                    @Override
                                    public void onAdShown(UniAds ads) {
                                    }

                                    @Override
                                    public void onAdClicked(UniAds ads) {
                                    }

                                    @Override
                                    public void onAdClosed(UniAds ads) {
                                        // Closing recycles the ad and empties the slot, which also
                                        // nulls bannerAd.
                                        ads.recycle();
                                        clearBannerAdViews();
                                    }
                                });
                            }

                            AdsInstance adInstance = bannerAd;
                            getBinding().layoutRoot.addView(adInstance != null ? adInstance.getView() : null);
                        }
                    }
                }

                @Override
                public void onAdFailed() {
                }
            });
            loader.load();
        }
    }

    /**
     * Removes every child of layoutRoot, not only the ad view, then recycles and nulls bannerAd.
     * With no ad held it still empties the container.
     */
    public final void clearBannerAdViews() {
        getBinding().layoutRoot.removeAllViews();
        if (this.bannerAd != null) {
            UniAds currentAd = this.bannerAd;
            if (currentAd != null) {
                currentAd.recycle();
            }
        }

        this.bannerAd = null;
    }


    /**
     * Loads the native ad shown as a list row. onDislike, onAdLoaded and clearNativeAdViews run
     * the same cleanup: remove the row at index 1 if it is an ad, recycle the held instance, null
     * the field. An empty or disabled key, or a failed load, leaves the list unchanged.
     */
    public final void loadNativeAd(String adKey) {
        if (TextUtils.isEmpty(adKey) || !PageAdManager.INSTANCE.isAdEnabled(adKey)) {

            return;
        }

        AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader(adKey);
        if (loader != null) {
            AdLoader<AdsInstance> adLoader = loader;
            adLoader.setSize(SystemInfo2.Companion.getScreenWidth(this) - SystemInfo2.Companion.dpToPx(this, 32), -1);
            adLoader.setExtension(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, new UniAdsExtensions.NativeExpressCallback() {

                @Override
                public Activity getActivity() {
                    return WifiRecommandActivity.this;
                }

                @Override
                public void onDislike(String message) {
                    // When the user dislikes the ad, its row is removed and the held instance
                    // recycled, so no stale ad view stays in the list.
                    RecommendAdapter adapter1 = adapter;
                    if (adapter1 != null) {
                        adapter1.removeAdView();
                    }

                    UniAds currentAd = nativeAd;
                    if (currentAd != null) {
                        currentAd.recycle();
                    }

                    nativeAd = null;
                }
            });
            adLoader.setCallback(new AdCallback<AdsInstance>() {

                @Override
                public void onAdLoaded(AdsHandle<AdsInstance> ads) {
                    // The old row is removed and the old ad recycled before anything new is
                    // stored, so a repeated load replaces the ad row instead of adding a second
                    // one.
                    RecommendAdapter adapter1 = adapter;
                    if (adapter1 != null) {
                        adapter1.removeAdView();
                    }

                    UniAds currentAd = nativeAd;
                    if (currentAd != null) {
                        currentAd.recycle();
                    }

                    nativeAd = null;
                    // A page that is already finishing releases the new handle instead of showing
                    // it.
                    if (isFinishing()) {
                        ads.release();
                    } else {
                        nativeAd = ads.get();
                        currentAd = nativeAd;
                        if (currentAd != null) {
                            currentAd.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdShown(UniAds ads) {
                                }

                                @Override
                                public void onAdClicked(UniAds ads) {
                                }

                                @Override
                                public void onAdClosed(UniAds ads) {
                                    // Closing recycles the ad and drops its row from the list.
                                    ads.recycle();
                                    RecommendAdapter adapter1 = adapter;
                                    if (adapter1 != null) {
                                        adapter1.removeAdView();
                                    }
                                }
                            });
                        }

                        AdsInstance adInstance = nativeAd;
                        if (adInstance != null) {
                            RecommendAdapter adapter2 = adapter;
                            if (adapter2 != null) {
                                View adView = adInstance.getView();
                                // addAdView inserts at index 1, so the ad becomes the second row,
                                // after the first card.
                                adapter2.addAdView(adView);
                            }
                        }
                    }
                }

                @Override
                public void onAdFailed() {
                }
            });
            adLoader.load();
        }
    }

    /**
     * Shared native cleanup, called from onDestroy and before the return ad shows; with no adapter
     * or no ad held, the matching step is skipped.
     */
    private void clearNativeAdViews() {
        RecommendAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.removeAdView();
        }

        if (this.nativeAd != null) {
            UniAds currentAd = this.nativeAd;
            if (currentAd != null) {
                currentAd.recycle();
            }
        }

        this.nativeAd = null;
    }

    /**
     * Reads the intent once: sets the title, the type, the ad keys and the header fragment, then
     * tracks the open event. Checked exceptions, such as JSONException from a malformed desc, are
     * rethrown unchanged through sneakyThrow and leave setupViews without a throws clause. A null
     * intent returns early and leaves recommendType NONE and all ad keys empty.
     */
    public final void parseIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent == null) return;
            String title = intent.getStringExtra("title");
            String desc = intent.getStringExtra("describe");
            String describe2 = intent.getStringExtra("describe2");
            String descFoucs = intent.getStringExtra("describe_focus");
            String descFoucsExt = intent.getStringExtra("describe_focus_ext");
            // A missing extra gives NONE's ordinal, so the page then has no header fragment and no
            // ad keys.
            int recommendTypeInt = intent.getIntExtra("recommend_type", CompleteRecommendType.NONE.ordinal());

            getBinding().tvBack.setText(title);

            // The int indexes values() directly; a number outside the enum's range throws
            // ArrayIndexOutOfBoundsException, which the catch below rethrows.
            recommendType = CompleteRecommendType.
                    values()[recommendTypeInt];
            // Records which result page was used and reports key event "5" before the ad keys are
            // resolved.
            UsedCompletePageRecordManager.INSTANCE.getInstance().record(recommendType);
            ReportKeyEventUtils.INSTANCE.reportKeyEvent(String.valueOf(5), this);
            // Must come after recommendType is assigned above, because it switches on that field.
            resolveAdPlacements();
            // These eight types share HardwareAccFragment, which receives a single joined text
            // under "hard_desc".
            if (recommendType == CompleteRecommendType.HARDWARE_ACCELERATED ||
                    recommendType == CompleteRecommendType.SECURITY_CHECK ||
                    recommendType == CompleteRecommendType.GARBAGE_CLEAN ||
                    recommendType == CompleteRecommendType.WX_CLEAN ||
                    recommendType == CompleteRecommendType.VIDEO_CLEAN ||
                    recommendType == CompleteRecommendType.ANTIVIRUS ||
                    recommendType == CompleteRecommendType.POWER_SAVE ||
                    recommendType == CompleteRecommendType.ASH_REMOVE) {

                Bundle bundle = new Bundle();
                // hard_desc joins desc, descFoucs and descFoucsExt, skipping empty later parts.
                // Example: desc "Freed ", focus "200MB", ext null gives "Freed 200MB"; with focus
                // empty and ext "!" it gives "Freed !".
                String info = descFoucs;
                if (!TextUtils.isEmpty(descFoucs)) {
                    info = desc+descFoucs;
                } else {
                    info = desc;
                }

                String hardDescribe;
                if (TextUtils.isEmpty(descFoucsExt)) {
                    hardDescribe = info;
                } else {
                    hardDescribe = info+descFoucsExt;
                }

                bundle.putString("hard_desc", hardDescribe);
                HardwareAccFragment fragment = HardwareAccFragment.Companion.newInstance(bundle);
                // commitAllowingStateLoss lets the replace go through even after the state is
                // saved, at the cost that the header can be missing after a restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                R.id.fl_container,
                                fragment)
                        .commitAllowingStateLoss();
            } else if (recommendType == CompleteRecommendType.FLOW_MONITOR) {
                // Here desc holds JSON. A null or empty desc shows no header, and a missing key
                // defaults to "0MB". Example: {"mobile_month":"1.2GB"} gives mobileMonth "1.2GB"
                // and the other three "0MB".
                if (desc != null && desc.length() != 0) {
                    JSONObject jsonObject = new JSONObject(desc);
                    String mobileMonth = jsonObject.optString("mobile_month", "0MB");
                    String mobileDay = jsonObject.optString("mobile_day", "0MB");
                    String wifiMonth = jsonObject.optString("wifi_month", "0MB");
                    String wifiDay = jsonObject.optString("wifi_day", "0MB");

                    FlowMonitorFragment fragment =
                            FlowMonitorFragment
                                    .Companion
                                    .newInstance(
                                            mobileMonth,
                                            mobileDay,
                                            wifiMonth,
                                            wifiDay);

                    getSupportFragmentManager().beginTransaction()
                            .replace(
                                    R.id.fl_container,
                                    fragment)
                            .commitAllowingStateLoss();
                }
            } else if (recommendType == CompleteRecommendType.SPEED_TEST) {
                // Same JSON handling for speed test results, with keys delay, download and upload
                // each defaulting to "0"; a null or empty desc shows no header.
                if (desc != null && desc.length() != 0) {
                    JSONObject jsonObject = new JSONObject(desc);
                    String delay = jsonObject.optString("delay", "0");
                    String download = jsonObject.optString("download", "0");
                    String upload = jsonObject.optString("upload", "0");

                    SpeedTestFragment fragment =
                            SpeedTestFragment
                                    .Companion
                                    .newInstance(
                                            delay,
                                            download,
                                            upload);
                    getSupportFragmentManager().beginTransaction()
                            .replace(
                                    R.id.fl_container,
                                    fragment)
                            .commitAllowingStateLoss();
                }
            } else if (recommendType == CompleteRecommendType.NETWORK_OPTIMIZE) {
                // The network optimize header gets an empty bundle; none of the intent's text
                // extras reach it.
                Bundle bundle = new Bundle();
                NetworkOptimizeFragment fragment =
                        NetworkOptimizeFragment
                                .Companion
                                .newInstance(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                R.id.fl_container,
                                fragment)
                        .commitAllowingStateLoss();
            } else if (recommendType == CompleteRecommendType.ONE_KEY_BOOST) {
                // desc and describe2 go through as raw strings. describe2 is written only by
                // startRecommendPageSimple, so a page opened with the full launcher passes null
                // here.
                OneKeyBoostFragment fragment =
                        OneKeyBoostFragment
                                .Companion
                                .newInstance(
                                        desc,
                                        describe2);
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                R.id.fl_container,
                                fragment)
                        .commitAllowingStateLoss();

            } else if (recommendType == CompleteRecommendType.HIGHLY_ACC) {
                HighlyAccFragment fragment =
                        HighlyAccFragment
                                .Companion
                                .newInstance(
                                        desc,
                                        describe2);
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                R.id.fl_container,
                                fragment)
                        .commitAllowingStateLoss();


            } else if (recommendType == CompleteRecommendType.EVALUATE_NET) {
                // Receives desc alone. Types not matched by any branch, such as NONE or
                // WIFI_SQUATTER, leave fl_container untouched.
                EvaluateNetFragment fragment =
                        EvaluateNetFragment
                                .Companion
                                .newInstance(desc);
                getSupportFragmentManager().beginTransaction()
                        .replace(
                                R.id.fl_container,
                                fragment)
                        .commitAllowingStateLoss();
            }

            intent.getStringExtra("log_event");
            // The open event is named by the caller's log_event extra and skipped when it is
            // absent. It is tagged with source and status, and only the full launcher writes
            // status.
            String logEvent = intent.getStringExtra("log_event");
            if (logEvent != null) {
                EventParams params = new EventParams();
                params.put("source", intent.getStringExtra("source"));
                params.put("status", intent.getStringExtra("status"));
                TrackHelper.track(logEvent, params.toJson());
            }

            intent.getStringExtra("close_log_event");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unchanged.
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. The
     * RuntimeException return type lets callers write throw, and the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps the type to four keys that share a prefix: X_native_express, X_after_standalone,
     * X_return_standalone and X_bellow_native_express. Example: SPEED_TEST gives
     * "speed_test_native_express" and its three siblings.
     */
    public final void resolveAdPlacements() {
        switch (this.recommendType) {
            case FLOW_MONITOR:
                this.nativeExpressAdKey = "network_monitor_native_express";
                this.afterStandaloneAdKey = "network_monitor_after_standalone";
                this.returnStandaloneAdKey = "network_monitor_return_standalone";
                this.bellowNativeExpressAdKey = "network_monitor_bellow_native_express";
                break;
            case HARDWARE_ACCELERATED:
                this.nativeExpressAdKey = "speed_up_native_express";
                this.afterStandaloneAdKey = "speed_up_after_standalone";
                this.returnStandaloneAdKey = "speed_up_return_standalone";
                this.bellowNativeExpressAdKey = "speed_up_bellow_native_express";
                break;
            case SPEED_TEST:
                this.nativeExpressAdKey = "speed_test_native_express";
                this.afterStandaloneAdKey = "speed_test_after_standalone";
                this.returnStandaloneAdKey = "speed_test_return_standalone";
                this.bellowNativeExpressAdKey = "speed_test_bellow_native_express";
                break;
            case SECURITY_CHECK:
                this.nativeExpressAdKey = "security_check_native_express";
                this.afterStandaloneAdKey = "security_check_after_standalone";
                this.returnStandaloneAdKey = "security_check_return_standalone";
                this.bellowNativeExpressAdKey = "security_check_bellow_native_express";
                break;
            case NETWORK_OPTIMIZE:
                this.nativeExpressAdKey = "network_optimize_native_express";
                this.afterStandaloneAdKey = "network_optimize_after_standalone";
                this.returnStandaloneAdKey = "network_optimize_return_standalone";
                this.bellowNativeExpressAdKey = "network_optimize_bellow_native_express";
                break;
            case WIFI_SQUATTER:
                this.nativeExpressAdKey = "network_devices_native_express";
                this.afterStandaloneAdKey = "network_devices_after_standalone";
                this.returnStandaloneAdKey = "network_devices_return_standalone";
                this.bellowNativeExpressAdKey = "network_devices_bellow_native_express";
                break;
            case ONE_KEY_BOOST:
                this.nativeExpressAdKey = "accelerate_native_express";
                this.afterStandaloneAdKey = "accelerate_after_standalone";
                this.returnStandaloneAdKey = "accelerate_return_standalone";
                this.bellowNativeExpressAdKey = "accelerate_bellow_native_express";
                break;
            case ANTIVIRUS:
                this.nativeExpressAdKey = "antivirus_native_express";
                this.afterStandaloneAdKey = "antivirus_after_standalone";
                this.returnStandaloneAdKey = "antivirus_return_standalone";
                this.bellowNativeExpressAdKey = "antivirus_bellow_native_express";
                break;
            case GARBAGE_CLEAN:
                this.nativeExpressAdKey = "trash_clean_native_express";
                this.afterStandaloneAdKey = "trash_clean_after_standalone";
                this.returnStandaloneAdKey = "trash_clean_return_standalone";
                this.bellowNativeExpressAdKey = "trash_clean_bellow_native_express";
                break;
            case VIDEO_CLEAN:
                this.nativeExpressAdKey = "video_clean_native_express";
                this.afterStandaloneAdKey = "video_clean_after_standalone";
                this.returnStandaloneAdKey = "video_clean_return_standalone";
                this.bellowNativeExpressAdKey = "video_clean_bellow_native_express";
                break;
            case WX_CLEAN:
                this.nativeExpressAdKey = "wechat_clean_native_express";
                this.afterStandaloneAdKey = "wechat_clean_after_standalone";
                this.returnStandaloneAdKey = "wechat_clean_return_standalone";
                this.bellowNativeExpressAdKey = "wechat_clean_bellow_native_express";
                break;
            case HIGHLY_ACC:
                this.nativeExpressAdKey = "power_accelerate_native_express";
                this.afterStandaloneAdKey = "power_accelerate_after_standalone";
                this.returnStandaloneAdKey = "power_accelerate_return_standalone";
                this.bellowNativeExpressAdKey = "power_accelerate_bellow_native_express";
                break;
            case ASH_REMOVE:
                this.nativeExpressAdKey = "dust_clean_native_express";
                this.afterStandaloneAdKey = "dust_clean_after_standalone";
                this.returnStandaloneAdKey = "dust_clean_return_standalone";
                this.bellowNativeExpressAdKey = "dust_clean_bellow_native_express";
                break;
            case POWER_SAVE:
                this.nativeExpressAdKey = "battery_saving_native_express";
                this.afterStandaloneAdKey = "battery_saving_after_standalone";
                this.returnStandaloneAdKey = "battery_saving_return_standalone";
                this.bellowNativeExpressAdKey = "battery_saving_bellow_native_express";
                break;
            // Evaluate-net pages reuse the security check placements rather than having their own
            // prefix.
            case EVALUATE_NET:
                this.nativeExpressAdKey = "security_check_native_express";
                this.afterStandaloneAdKey = "security_check_after_standalone";
                this.returnStandaloneAdKey = "security_check_return_standalone";
                this.bellowNativeExpressAdKey = "security_check_bellow_native_express";
                break;
            // NONE and any unlisted type keep the keys unchanged, empty on a first call, so the
            // banner, native and after placements skip loading.
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);
        // Request codes 258 and 1 (the flow card's path) are handled here. The helper is refreshed
        // before its phone check so the check sees the new grant.
        if (requestCode == 258 || requestCode == 1) {
            // A denied request does nothing. Unlike openFunctionPage, this path does not finish
            // the page and tags the flow monitor launch with source "home" instead of
            // "finish_page".
            if (PermissionHelper.INSTANCE.hasPhonePermission()) {
                WifiFlowMonitorActivity.FlowStatsHelper.launch(
                        this,
                        "home");
            }
        }

    }

    /**
     * Runtime permission requests exist only from API 23 (M). Below that the call is skipped,
     * since such permissions are granted at install there. The result arrives in
     * onRequestPermissionsResult with the same code.
     */
    public final void requestPhonePermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, requestCode);
        }
    }

    public final void showPhonePermissionDialog(final Activity activity, final int requestCode) {
        final PermissionTipView dialog = new PermissionTipView(activity);
        // openSettings is read once when the dialog is built, so the button label and the action
        // taken on tap agree.
        final boolean openSettings = PermissionHelper.INSTANCE.shouldOpenSettings(activity);
        dialog.updateDescription(2);
        dialog.setActionText(openSettings);
        dialog.setContentClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.dismiss();
            }
        });
        dialog.setActionClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Either sends the user to the settings screen or asks PermissionHelper to request
                // with requestCode, and the dialog closes in both cases. A tap on the content
                // closes it without any request.
                if (openSettings) {
                    PermissionHelper.INSTANCE.openPermissionSettings(activity);
                } else {
                    PermissionHelper.INSTANCE.requestPermission(
                            activity,
                            requestCode);
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showPhonePermissionDialog but with the flow description. It requests
     * READ_PHONE_STATE directly, so the grant reaches onRequestPermissionsResult with path 1 as
     * the code.
     */
    public final void showPermissionGuideDialog(final Activity activity, final int requestCode) {
        final PermissionTipView dialog = new PermissionTipView(activity);
        final boolean openSettings = PermissionHelper.INSTANCE.shouldOpenSettings(activity);
        dialog.setActionText(openSettings);
        dialog.showFlowDescription();
        dialog.setContentClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.dismiss();
            }
        });
        dialog.setActionClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (openSettings) {
                    PermissionHelper.INSTANCE.openPermissionSettings(activity);
                } else {
                    // Because requestCode is 1 here, onRequestPermissionsResult opens the flow
                    // monitor once the grant comes back.
                    requestPhonePermission(
                            activity,
                            requestCode);
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adapter with two row kinds, recommendation cards and one optional ad row, both stored as
     * RecommendInfo and told apart by isAd.
     */
    public static final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * adViewType keeps its default 0 and itemViewType is 1. The two must differ, or
         * onCreateViewHolder would build every row as an ad row.
         */
        public int adViewType;
        public final LayoutInflater inflater;
        public final List<RecommendInfo> items;
        public final int itemViewType;

        public RecommendAdapter(Context cxt) {
            super();
            this.inflater = LayoutInflater.from(cxt);
            this.items = new ArrayList<>();
            this.itemViewType = 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The ad layout is cast to LinearLayoutBinding and the card layout to
            // TitleItemBinding; each cast must match the binding generated for that layout or it
            // throws ClassCastException.
            if (viewType == this.adViewType) {
                ViewDataBinding adInflated = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_ad_layout,
                        parent, false);
                LinearLayoutBinding adBinding = (LinearLayoutBinding) adInflated;
                return new RecommendAdViewHolder(adBinding);
            } else {
                ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_complete_layout,
                        parent, false);
                TitleItemBinding itemBinding = (TitleItemBinding) binding;
                return new RecommendViewHolder(itemBinding);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The ad holder receives the RecommendInfo that carries the ad view.
            if (holder instanceof RecommendAdViewHolder) {
                ((RecommendAdViewHolder) holder).bind(this.items.get(position));
            } else if (holder instanceof RecommendViewHolder) {
                // Stops a card bind for a position past the current list.
                if (position >= this.items.size()) {
                    return;
                }

                ((RecommendViewHolder) holder).bind(this.items.get(position));
            }

        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from each item's isAd flag.
            return this.items.get(position).isAd() ? this.adViewType :
                    this.itemViewType;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Replaces the whole list, including any ad row, and refreshes every row.
         */
        public final void setItems(List<RecommendInfo> list) {
            this.items.clear();
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }

        /**
         * Wraps the ad view in a placeholder item: icon 0, empty texts, type NONE and isAd true.
         * add(1, ...) needs at least one item already present, or it throws
         * IndexOutOfBoundsException; with three cards the ad becomes the second of four rows.
         */
        public final void addAdView(View adView) {
            RecommendInfo adItem = new RecommendInfo(
                    0,
                    "",
                    "",
                    "",
                    CompleteRecommendType.NONE,
                    true,
                    adView);
            // notifyItemInserted(1) updates only that row instead of redrawing the list.
            this.items.add(1, adItem);
            this.notifyItemInserted(1);
        }

        public final void removeAdView() {
            // get(1) needs at least two items, or it throws. The isAd check keeps a card at index
            // 1 from being removed. Example: [card, ad, card, card] loses the ad, and a second
            // call then finds a card at index 1 and removes nothing.
            if ((this.items.get(1)).isAd()) {
                this.items.remove(1);
                this.notifyItemRemoved(1);
            }
        }
    }
}
