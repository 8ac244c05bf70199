/*
 * Shows a cleaning result screen for an integer mode: an animation, title and subtitle driven by
 * CleanViewModel2, with a native express ad placed in linearLayout. Factory.newFragment stores the
 * mode in the arguments. initView then reads it, attaches the LiveData observers, starts the
 * clean, requests the ad and logs the show event. The ad field and linearLayout together hold at
 * most one ad. releaseAds clears both, and it runs before a new ad is shown, on dislike, on close
 * and in onDestroy.
 */
package app.clean.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fendelia.server.ctslink.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.jalritec.module_base.ModuleBaseApp;

import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.sdk.ads.AdManager;
import app.ads.core.AdsHandle;
import app.ads.core.AdsInstance;
import app.base.vm.BaseViewModel;
import app.core.ui.base.BaseViewModelFragment;
import app.base.utils.system.SystemInfo2;
import app.ads.page.PageAdManager;
import app.policy.prefs.PolicyManager;
import app.tracking.helper.TrackHelper;
import app.ui.binding.LottieRowBinding;

public final class AdResultFragment extends BaseViewModelFragment<BaseViewModel, LottieRowBinding> {
    public CleanViewModel2 viewModel;

    /**
     * Read from the "module" argument. 2 picks the uninstall title, events and placement. 4 picks
     * the optimizing title and install events. Any other value gets the wifi_link title, the
     * install placement and no events.
     */
    public int mode;

    /**
     * The ad currently in linearLayout, or null; only releaseAds recycles it and resets it.
     */
    public AdsInstance ad;

    public static final Factory factory = new Factory();

    /**
     * The base class receives the plain BaseViewModel; cleaning state comes from the
     * CleanViewModel2 fetched in initView.
     */
    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Mode 2 logs the uninstall dialog events and mode 4 the install ones. For example, mode 4
     * with show false logs the install close event, and any other mode logs nothing.
     */
    public final void trackDialogEvent(boolean show) {
        int currentMode = this.mode;
        if (currentMode != 2) {
            if (currentMode == 4) {
                if (show) {
                    TrackHelper.logEvent("event_install_app_dialog_show");
                } else {
                    TrackHelper.logEvent("event_install_app_dialog_close");
                }
            }
        } else if (show) {
            TrackHelper.logEvent("event_uninstall_app_dialog_show");
        } else {
            TrackHelper.logEvent("event_uninstall_app_dialog_close");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trackDialogEvent(false);
        // Removes and recycles the ad so it does not outlive the fragment.
        releaseAds();
        CleanViewModel2 cleanViewModel2 = this.viewModel;
        // viewModel is only assigned in initView, so it is still null here if initView never ran.
        if (cleanViewModel2 != null) {
            cleanViewModel2.clearCallbacks();
        }
    }

    /**
     * Empties the container before recycling. With no ad held, only the views are removed and the
     * field stays null, so repeated calls do nothing more.
     */
    public final void releaseAds() {
        getBinding().linearLayout.removeAllViews();
        UniAds uniAds = this.ad;
        if (uniAds != null) {
            uniAds.recycle();
        }
        this.ad = null;
    }

    @Override
    public void initView() {
        this.viewModel = new ViewModelProvider(this).get(CleanViewModel2.class);
        Bundle arguments = getArguments();
        // The arguments must have been set, as Factory.newFragment does; without them this line
        // fails on a null bundle.
        this.mode = arguments.getInt("module");
        Bundle arguments2 = getArguments();
        arguments2.getString("pkgname", "");

        getBinding().ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishes the host only while it is alive; the zero transitions close it without
                // an exit animation.
                if (SystemInfo2.Companion.isActivityAlive(AdResultFragment.this.getActivity())) {
                    AdResultFragment.this.getActivity().finish();
                    AdResultFragment.this.getActivity().overridePendingTransition(0, 0);
                }
            }
        });

        // Until the first CleanState arrives, the subtitle shows the mode title and the title
        // stays empty.
        getBinding().tvSubtitle.setText(getTitle(this.mode));
        getBinding().tvTitle.setText("");
        // Both observers follow this fragment's lifecycle and ignore null values.
        this.viewModel.getResult().observe(this, new Observer<CleanViewModel2.CleanState>() {
            @Override
            public final void onChanged(CleanViewModel2.CleanState result) {
                if (result != null) {
                    getBinding().tvSubtitle.setText(result.getDetail());
                    getBinding().tvTitle.setText(result.getStatus());
                }
            }
        });
        this.viewModel.getPercent().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer integer) {
                if (integer != null) {
                    // The value is passed to setAnimation as a raw resource id, so each new value
                    // swaps the animation and restarts it.
                    getBinding().lottieView.setAnimation(integer.intValue());
                    getBinding().lottieView.playAnimation();
                }
            }
        });
        Context context = getContext();
        // Runs after both observers are attached, so its updates reach the views.
        this.viewModel.startClean(context, this.mode);
        loadAd();
        trackDialogEvent(true);
        // The panel is shown only when the page_default policy preference turns it on, and it is
        // hidden by default.
        if (PolicyManager.getInstance().getPreferences("page_default").getBoolean("non_lockscreen_logo_show", false)) {
            getBinding().panelLayout.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().panelLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_outside_dialog_layout;
    }

    /**
     * Mode 2 maps to uninstalled_app_checked and 4 to optimizing; every other value, 0 included,
     * maps to wifi_link.
     */
    public final String getTitle(int mod) {
        String title;
        if (mod == 2) {
            title = ModuleBaseApp.Companion.getContext().getResources().getString(R.string.uninstalled_app_checked);
        } else if (mod != 4) {
            title = ModuleBaseApp.Companion.getContext().getResources().getString(R.string.wifi_link);
        } else {
            title = ModuleBaseApp.Companion.getContext().getResources().getString(R.string.optimizing);
        }
        return title;
    }

    public final void loadAd() {
        String placementId = "install_clean_native_express";
        // Only mode 2 uses the uninstall placement; mode 4 and all other modes use the install
        // one.
        if (this.mode == 2) {
            placementId = "uninstall_clean_native_express";
        }

        // Nothing is requested when the placement is disabled or no loader exists for it.
        if (PageAdManager.INSTANCE.isAdEnabled(placementId)) {
            AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader(placementId);
            if (loader != null) {
                SystemInfo2.Companion sysInfo = SystemInfo2.Companion;
                ModuleBaseApp.Companion contextContainer = ModuleBaseApp.Companion;

                // For example, a 1080px-wide screen where 60dp is 180px gives an ad width of
                // 900px.
                int screenWidth = sysInfo.getScreenWidth(contextContainer.getContext());
                Context applicationContext = contextContainer.getContext().getApplicationContext();

                // Ad width is the screen width minus 60dp of horizontal margin.
                loader.setSize(screenWidth - sysInfo.dpToPx(applicationContext, 60), -1);

                loader.setExtension(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, new UniAdsExtensions.NativeExpressCallback() {
                    @Override
                    public FragmentActivity getActivity() {
                        return AdResultFragment.this.getActivity();
                    }

                    @Override
                    public void onDislike(String message) {
                        releaseAds();
                    }
                });
                loader.setCallback(new AdCallback<AdsInstance>() {
                    @Override
                    public void onAdLoaded(AdsHandle<AdsInstance> handle) {
                        // A load that completes after the activity is gone releases its handle and
                        // is never stored or shown.
                        if (!SystemInfo2.Companion.isActivityAlive(AdResultFragment.this.getActivity())) {
                            handle.release();
                            return;
                        }
                        // Drops any ad already shown before taking ownership of the new one.
                        releaseAds();
                        ad = handle.get();
                        UniAds currentAd = ad;
                        if (currentAd != null) {
                            // Closing the ad recycles it and then empties the container and field
                            // through releaseAds.
                            currentAd.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdClosed(UniAds ads) {
                                    ads.recycle();
                                    releaseAds();
                                }

                                @Override
                                public void onAdShown(UniAds ads) {
                                }

                                @Override
                                public void onAdClicked(UniAds ads) {
                                }
                            });
                        }
                        getBinding().linearLayout.removeAllViews();
                        AdsInstance loadedAd = ad;
                        getBinding().linearLayout.addView(loadedAd != null ? loadedAd.getView() : null);
                    }

                    @Override
                    public void onAdFailed() {
                    }
                });
                loader.load();
            }
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores mode under "module", which initView reads, and the package name under "pkgname".
         */
        public final AdResultFragment newFragment(int mode, String pkgName) {
            AdResultFragment adResultFragment = new AdResultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("module", mode);
            bundle.putString("pkgname", pkgName);
            adResultFragment.setArguments(bundle);
            return adResultFragment;
        }
    }
}
