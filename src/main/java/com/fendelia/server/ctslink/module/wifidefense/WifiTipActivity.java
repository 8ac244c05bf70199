/*
 * Shows a static tip page whose title and icon both go back when tapped. Tracking events bracket
 * the page's visible life: setupViews logs the show event. Every way back, either tap or the
 * system back key, passes through onBackPressed, which logs the close event before finishing.
 * Other code opens the page with Companion.start.
 */
package com.fendelia.server.ctslink.module.wifidefense;

import com.fendelia.server.ctslink.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalritec.ui.base.BaseActivity;

import app.tracking.helper.TrackHelper;
import app.ui.binding.BaseTitleIconBinding;
import app.base.vm.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WifiTipActivity extends BaseActivity<BaseViewModel, BaseTitleIconBinding> {
    /**
     * Static holder in the shape of a Kotlin companion object, so callers write
     * WifiTipActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            // A null context fails here with an exception instead of reaching the Intent.
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, WifiTipActivity.class));
        }

        /**
         * Ignores its marker argument and delegates to the plain constructor; the static field
         * above calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The page-show event is logged here, once for each setupViews call.
     */
    @Override
    public void setupViews() {
       // Routing taps through onBackPressed rather than finish makes them log the close event too.
       getBinding().iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WifiTipActivity.this.onBackPressed();
            }
        });
       getBinding().titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WifiTipActivity.this.onBackPressed();
            }
        });
        // mask 6: the last two parameters take their default values
        TrackHelper.INSTANCE.trackEvent("event_network_devices_course_page_show", null, null);
    }

    @Override
    public void onBackPressed() {
        TrackHelper.INSTANCE.trackEvent("event_network_devices_course_page_close", null, null);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_tip;
    }
}
