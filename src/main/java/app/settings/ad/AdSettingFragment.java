/*
 * Shows and toggles the personalised-ad setting. initView paints the stored state, and each tap on
 * the content row flips the stored boolean and paints again. Both reads use true as the default,
 * so a key never written counts as on.
 */
package app.settings.ad;

import android.os.Bundle;
import android.view.View;

import com.fendelia.server.ctslink.R;

import app.base.vm.BaseViewModel;
import app.core.ui.base.BaseViewModelFragment;
import app.module.base.util.ConfigStore;
import app.ui.binding.AdSettingBinding;

/**
 * The settings screen's page: the switch for personalised ad recommendations (on unless the user
 * turned it off), kept in ConfigStore.
 */
public final class AdSettingFragment extends BaseViewModelFragment<BaseViewModel, AdSettingBinding> {
    /**
     * A missing value under this key reads as enabled, since every read here passes true as the
     * default.
     */
    public static final String KEY_PERSONAL_AD = "key_personal_ad_enabled";
    /**
     * Java callers reach the tag, title and factory through this one instance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        /** The fragment's simple class name: WifiSettingsActivity matches the current page by it. */
        public String getTag() {
            return AdSettingFragment.class.getSimpleName();
        }

        public int getTitleRes() {
            return R.string.programme_ad_setting;
        }

        /**
         * args is attached as given, null included; this fragment's code never reads it.
         */
        public AdSettingFragment newInstance(Bundle args) {
            AdSettingFragment fragment = new AdSettingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_ad_setup;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        showState();
        // The whole content row is the tap target, not just the icon.
        getBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This read uses the same default, so the first tap on a never-written key stores
                // false and the page shows off.
                ConfigStore.putBoolean(KEY_PERSONAL_AD, !ConfigStore.getBoolean(KEY_PERSONAL_AD, true));
                showState();
            }
        });
    }

    public void showState() {
        // The icon and the label both come from this one read, so they cannot disagree.
        boolean enabled = ConfigStore.getBoolean(KEY_PERSONAL_AD, true);
        getBinding().iconView.setImageResource(enabled ? R.drawable.ic_check_square_tv_color_primary : R.drawable.ic_uncheck_common_button_bg);
        getBinding().labelText.setText(enabled ? R.string.personal_ad_on : R.string.personal_ad_off);
    }
}
