/*
 * Settings host that swaps a SettingUseFragment and an AdSettingFragment inside fl_container and
 * keeps the title and back behaviour in step with whichever is shown. Every swap goes through
 * showFragment, which records the fragment in currentFragment. onKeyDown and onBackClick read that
 * field and decide by comparing its class simple name with each fragment's TAG. initView must run
 * first, because it installs the initial SettingUseFragment that the back handlers depend on.
 */
package com.fendelia.server.ctslink.module.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import app.common.exit.viewmodel.ExitViewModel;
import app.common.util.event.EventTracker;
import app.feature.ui.page.main.settings.AdSettingFragment;
import app.feature.ui.page.main.settings.SettingUseFragment;
import app.ui.base.view.databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends BaseActivity<ExitViewModel, ActivitySettingsBinding> {
    /**
     * Set only by showFragment; it is null until initView has shown the first fragment, and the
     * back handlers dereference it without a check.
     */
    public Fragment currentFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = this.currentFragment;
            // From AdSettingFragment the back key returns to a new SettingUseFragment and is
            // consumed; from SettingUseFragment the activity finishes; any other fragment gets
            // false with no call to super.
            String simpleName = fragment.getClass().getSimpleName();
            if (Intrinsics.areEqual(simpleName, AdSettingFragment.Companion.getTAG())) {
                showFragment(SettingUseFragment.Companion.newInstance$default(SettingUseFragment.Companion, null, 1));
                return true;
            } else if (Intrinsics.areEqual(simpleName, SettingUseFragment.Companion.getTAG())) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void setTitleText(int resId) {
        getBinding().inTitleLayout.tvTitle.setText(getString(resId));
    }

    /**
     * The title-bar arrow follows the back-key logic: the use page closes the activity, the ad
     * page returns to a new use page, and other fragments are ignored.
     */
    public static final void onBackClick(SettingsActivity activity, View view) {
        Fragment fragment = activity.currentFragment;
        String simpleName = fragment.getClass().getSimpleName();
        SettingUseFragment.Companion companion = SettingUseFragment.Companion;
        String useTag = companion.getTAG();
        if (TextUtils.equals(simpleName, useTag)) {
            activity.finish();
        } else if (TextUtils.equals(simpleName, AdSettingFragment.Companion.getTAG())) {
            activity.showFragment(SettingUseFragment.Companion.newInstance$default(companion, null, 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        // Resets system UI flags and makes the status bar fully transparent.
        if (getWindow() != null) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getBinding().inTitleLayout.ivBack.setOnClickListener(view -> onBackClick(this, view));
        // The first page is a fresh SettingUseFragment, and showing it also sets the title and
        // currentFragment.
        showFragment(SettingUseFragment.Companion.newInstance$default(SettingUseFragment.Companion, null, 1));
        EventTracker.onEvent$default(EventTracker.INSTANCE, "event_setting_config_page_show", null, null, 6);
    }

    @Override
    public Class<ExitViewModel> getViewModelClass() {
        return ExitViewModel.class;
    }

    public final void showFragment(Fragment fragment) {
        // Nothing happens once the activity is finishing, so currentFragment and the title stay as
        // they were.
        if (!isFinishing()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An empty Bundle is attached when needed so that requireArguments below cannot throw.
            if (fragment.getArguments() == null) {
                fragment.setArguments(new Bundle());
            }
            String simpleName = fragment.getClass().getSimpleName();
            if (Intrinsics.areEqual(simpleName, SettingUseFragment.Companion.getTAG())) {
                setTitleText(R.string.setting_use_title);
            } else if (Intrinsics.areEqual(simpleName, AdSettingFragment.Companion.getTAG())) {
                setTitleText(R.string.programme_ad_setting);
            }
            // The launching intent's source extra is copied into every fragment; if the intent has
            // none, null is stored under source.
            fragment.requireArguments().putString("source", getIntent().getStringExtra("source"));
            transaction.replace(R.id.fl_container, fragment, null);
            transaction.commit();
            // currentFragment is updated right after commit, which runs asynchronously, so it can
            // name the new fragment before the transaction has executed.
            this.currentFragment = fragment;
        }
    }
}
