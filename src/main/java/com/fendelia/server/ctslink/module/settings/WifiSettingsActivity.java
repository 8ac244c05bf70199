/*
 * Hosts settings screens in fl_container, where setupViews currently shows only an
 * AdSettingFragment. showFragment copies the launching intent's "source" extra into the fragment's
 * arguments, sets the title for fragments it recognises and records currentFragment. The back-key
 * and container-click handlers compare currentFragment's simple class name with
 * AdSettingFragment's tag to decide whether to finish. Both handlers throw if currentFragment was
 * never set, so showFragment must have run first.
 */
package com.fendelia.server.ctslink.module.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import app.settings.ad.AdSettingFragment;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ContainerBinding;
import app.base.vm.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *     desc   :  設置activity
 */

public final class WifiSettingsActivity extends BaseActivity<BaseViewModel, ContainerBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by showFragment, right after the commit is requested; it stays null if the activity
     * was already finishing at that point.
     */
    public Fragment currentFragment;

    /**
     * Static accessor that throws an uninitialized-property exception rather than returning null.
     */
    public static final Fragment currentFragmentOf(WifiSettingsActivity activity) {
        Fragment fragment = activity.currentFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
            throw null;
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_settings;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped and the result comes from handleBackKey, which
        // returns false in every case after possibly finishing.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            String simpleName = fragment.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "currentFragment.javaClass.simpleName");
            return handleBackKey(simpleName);
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
        throw null;
    }

    @Override
    public void setupViews() {
        setupStatusBar();
        getBinding().container.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The root click closes the screen only while the shown fragment's simple class
                // name equals AdSettingFragment's tag.
                if (android.text.TextUtils.equals(currentFragmentOf(WifiSettingsActivity.this).getClass().getSimpleName(), AdSettingFragment.companion.getTag())) {
                    finish();
                }
            }
        });
        AdSettingFragment.Companion companion = AdSettingFragment.companion;
        // The fragment is created with a null argument; showFragment then supplies the arguments
        // bundle and the source.
        showFragment(companion.newInstance(null));
        TrackHelper.logEvent("event_setting_config_page_show");
    }

    public final void updateTitleForFragment(String simpleName) {
        AdSettingFragment.Companion companion = AdSettingFragment.companion;
        // Names that do not match leave the current title unchanged.
        if (Intrinsics.areEqual(simpleName, companion.getTag())) {
            setTitleText(companion.getTitleRes());
        }
    }

    public final void setupStatusBar() {
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "this.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "this.window.decorView");
            // Clears every system UI visibility flag set on the decor view.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // setStatusBarColor exists only from API 21, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window2 = getWindow();
                Intrinsics.checkNotNullExpressionValue(window2, "this.window");
                window2.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public final void setTitleText(int resId) {
        TextView textView = getBinding().container.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.inTitleLayout.tvTitle");
        textView.setText(getString(resId));
    }

    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // When finishing, neither the container nor currentFragment is touched.
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
            // requireArguments below throws when arguments are null, so an empty bundle is
            // attached first.
            if (fragment.getArguments() == null) {
                fragment.setArguments(new Bundle());
            }
            String simpleName = fragment.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "fragment.javaClass.simpleName");
            updateTitleForFragment(simpleName);
            // A missing extra stores null under "source".
            fragment.requireArguments().putString("source", getIntent().getStringExtra("source"));
            // Replaces without a tag; the fragment is found later through currentFragment, not by
            // a fragment-manager lookup.
            beginTransaction.replace(R.id.fl_container, fragment).commitAllowingStateLoss();
            this.currentFragment = fragment;
        }
    }

    public final boolean handleBackKey(String simpleName) {
        if (Intrinsics.areEqual(simpleName, AdSettingFragment.companion.getTag())) {
            finish();
        }
        return false;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "cxt");
            Intent intent = new Intent(context, WifiSettingsActivity.class);
            // With CLEAR_TOP, an existing instance in the task has the activities above it removed
            // rather than gaining a duplicate.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }


    }
}
