/*
 * Shows a power-saving screen. Companion.start either launches this activity with a "source"
 * extra, when RecommendConfig is enabled, or otherwise opens the recommend page directly and this
 * activity never starts. setupViews reads the source, defaulting to "home", and logs a show event.
 * It then fills the container with a PowerSaveFragment under the tag "PowerFragment".
 * showSourceFragment later swaps in a CleanResultFragment under the same tag, so back presses
 * always reach whichever of the two is showing. setupViews must run before showSourceFragment,
 * because that is where source is first assigned.
 */
package com.fendelia.server.ctslink.module.power;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.jalritec.ui.base.BaseActivity;
import com.base.core.feature.powersave.PowerSavingViewModel;

import app.clean.result.PowerSaveFragment;
import app.clean.result.CleanResultFragment;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ContainerLayoutBinding;
import ui.videoclean.BackPressHandler;
import app.feature.wifi.power.model.RecommendConfig;
import app.base.util.click.ClickGuard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *     desc   : 耗電界面activity
 */

public final class WifiPowerSaveActivity extends BaseActivity<PowerSavingViewModel, ContainerLayoutBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setupViews runs; showSourceFragment throws an uninitialized-property exception if
     * it is called earlier.
     */
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_power_save;
    }

    @Override
    public Class<PowerSavingViewModel> getViewModelClass() {
        return PowerSavingViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // If no fragment holds the tag, or the one that does is not a BackPressHandler, nothing
        // below runs and the press is ignored.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("PowerFragment");
        // Only a fragment that does not consume the back press lets the activity close, and only when exiting is allowed.
        if (fragmentByTag instanceof BackPressHandler) {
            if (((BackPressHandler) fragmentByTag).onBackPressed()) {
                return;
            }
            if (!ClickGuard.INSTANCE.isAllowed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void setupViews() {
        String sourceExtra = getIntent().getStringExtra("source");
        if (sourceExtra == null) {
            sourceExtra = "home";
        }
        this.source = sourceExtra;
        TrackHelper.INSTANCE.trackEvent("event_battery_saving_show", null, null);
        // The null branch below cannot be taken here, since source was just set to a non-null
        // value.
        String currentSource = this.source;
        if (currentSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSource");
            throw null;
        }
        showFragment(PowerSaveFragment.Companion.newInstance(currentSource));
    }

    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The fixed tag is what onBackPressed looks up. commitAllowingStateLoss lets the swap go
        // ahead after state is saved, at the cost of possibly losing it on recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "PowerFragment").commitAllowingStateLoss();
    }

    public final void showSourceFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        String currentSource = this.source;
        if (currentSource != null) {
            beginTransaction.replace(R.id.container, CleanResultFragment.Companion.newInstance(currentSource), "PowerFragment").commitAllowingStateLoss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSource");
            throw null;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 2 of the mask marks an omitted source. For example, i = 2 starts with "home", while
         * i = 0 passes str through.
         */
        public static void start$default(Companion companion, Context context, String str, int i, Object obj) {
            companion.start(context, (i & 2) != 0 ? "home" : str);
        }

        public final void start(Context context, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source" );
            // When the config is off, the completion-style recommend page is opened in place of
            // this screen, with the same source and the finish-page show event.
            if (RecommendConfig.INSTANCE.isEnabled()) {
                Intent intent = new Intent(context, WifiPowerSaveActivity.class);
                intent.putExtra("source", source);
                context.startActivity(intent);
                return;
            }
            WifiRecommandActivity.RecommendLauncher.startRecommendPageSimple$default(WifiRecommandActivity.Companion, context, context.getResources().getString(R.string.save_power), context.getResources().getString(R.string.cd_saved_power), " ", CompleteRecommendType.POWER_SAVE, "event_finish_page_show", source, null, 128, null);
        }


    }
}
