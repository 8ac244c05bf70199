package com.fendelia.server.ctslink.module.exit;

import android.os.Handler;
import android.os.Looper;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import java.util.Objects;

import core.ad.config.AdConfig;
import core.base.page.exit.ExitViewModel;
import core.base.util.event.EventTracker;
import core.feature.clean.file.ads.FeatureFlags;
import core.view.layout.generated.binding.ExitActivityBinding;

public final class AppExitAdActivity extends BaseActivity<ExitViewModel, ExitActivityBinding> {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppExitAdActivity() {
        super();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending finish so it cannot run after the activity is destroyed.
        this.mainHandler.removeCallbacks(this.finishRunnable);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lbesec_activity_app_exit_ad;
    }

    @Override
    public Class<ExitViewModel> getViewModelClass() {
        return ExitViewModel.class;
    }

    @Override
    public void startExitCountdown() {
        EventTracker eventTracker = EventTracker.INSTANCE;
        EventTracker.trackDefault(eventTracker, "event_goodbye_page_show", null, null, 6);
        // Whichever branch runs, the page closes 2000 ms (2 s) after this call. Removing first
        // keeps at most one pending finish when the call repeats.
        if (!FeatureFlags.isEnabled("app_exit_standalone")) {
            this.mainHandler.removeCallbacks(this.finishRunnable);
            this.mainHandler.postDelayed(this.finishRunnable, 2000);
            return;
        }

        Objects.requireNonNull(AdConfig.INSTANCE);
        this.mainHandler.removeCallbacks(this.finishRunnable);
        this.mainHandler.postDelayed(this.finishRunnable, 2000);
    }

    /**
     * This exact instance is both posted and removed, so it must stay a single final field.
     */
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            finish();
        }
    };

    public final Object typeToken = new Object() {
    };

}
