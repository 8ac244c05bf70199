/*
 * Shows a goodbye page that logs its display and then closes itself 2000 ms later by posting
 * finishRunnable on a main-thread Handler. setupViews checks whether the app_exit_standalone ad is
 * enabled. Both outcomes clear any pending finishRunnable and post it again, so only one close is
 * ever pending per setup. onDestroy removes the pending runnable so that finish is not called once
 * the page is gone.
 */
package com.fendelia.server.ctslink.module.exit;

import android.os.Handler;
import android.os.Looper;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import app.ads.page.PageAdManager;
import app.base.vm.BaseViewModel;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ImageLayoutBinding;

public final class AppExitAdActivity extends BaseActivity<BaseViewModel, ImageLayoutBinding> {
    /**
     * Bound to the main looper, so finishRunnable, and with it finish, runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppExitAdActivity() {
        super();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacks(this.finishRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_app_exit_ad;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void setupViews() {
        TrackHelper.logEvent("event_goodbye_page_show");
        if (!PageAdManager.INSTANCE.isAdEnabled("app_exit_standalone")) {
            this.mainHandler.removeCallbacks(this.finishRunnable);
            this.mainHandler.postDelayed(this.finishRunnable, 2000);
            return;
        }

        this.mainHandler.removeCallbacks(this.finishRunnable);
        this.mainHandler.postDelayed(this.finishRunnable, 2000);
    }

    public final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            finish();
        }
    };

    public final Object typeToken = new Object() {
    };

}
