/*
 * Hosts an ad-supplied fragment inside a tab. The first of initView, onResume, un-hiding or
 * becoming visible that finds the tab resumed starts a single ad load, and a loaded container's
 * fragment is placed into R.id.root_layout. When that fragment arrives while the tab is not both
 * resumed and visible, needsReplace keeps it aside until setUserVisibleHint(true) or onResume
 * attaches it. The overrides below also pass visibility, hidden and pause or resume changes on to
 * an attached child.
 */
package app.cleaner.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendelia.server.ctslink.R;
import com.zenralix.uniads.UniAds;

import app.ads.page.PageAdManager;
import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.sdk.ads.AdManager;
import app.ads.core.AdsContainer;
import app.ads.core.AdsHandle;
import app.core.ui.base.BaseViewModelFragment;
import app.base.vm.BaseViewModel;
import app.base.utils.system.SystemInfo2;
import app.tracking.helper.TrackHelper;
import app.ui.binding.BaseFrameBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NewsTabFragment extends BaseViewModelFragment<BaseViewModel, BaseFrameBinding> {
    /**
     * Stays null until an ad container yields a fragment; every lifecycle override checks it
     * first.
     */
    public Fragment childFragment;
    // Set when the ad fragment arrived while the tab was not shown; it is attached on the next show.
    public boolean needsReplace;
    /**
     * Set before the load starts and never cleared in this class, so a fragment instance asks for
     * at most one ad, even when the placement is disabled or the load fails.
     */
    public boolean loadStarted;

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fm_news;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment child = childFragment;
        if (child != null) {
            if (needsReplace) {
                // A pending child is attached only when the tab is both shown and resumed, because
                // committing into the child manager before resume could place it in a tab the user
                // is not looking at.
                if (isVisibleToUser && isResumed()) {
                    needsReplace = false;
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.root_layout, childFragment)
                            .commitAllowingStateLoss();
                }
            } else {
                // Once the child is attached, visibility changes are forwarded to it so it can
                // react to being shown or hidden in the pager.
                child.setUserVisibleHint(isVisibleToUser);
            }
        }
        // Becoming visible is one of the triggers for the single ad load; tryLoadAd still does
        // nothing unless the tab is resumed.
        if (isVisibleToUser) {
            tryLoadAd();
        }
    }

    /**
     * This is reached from visibility, resume, un-hide and initView. The first caller that finds
     * the tab resumed starts the load.
     */
    public final void tryLoadAd() {
        // Both conditions are needed: isResumed keeps the load out of early lifecycle calls, and
        // loadStarted stops a second trigger from starting a duplicate load.
        if (isResumed() && !loadStarted) {
            loadStarted = true;
            loadNewsAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first, so the count includes returns to the tab.
        TrackHelper.logEvent("event_video_tab_show");
        Fragment child = childFragment;
        if (child != null) {
            if (needsReplace) {
                // This is the second place a deferred child gets attached; it covers the case
                // where the tab was already visible and only its resume was missing.
                if (getUserVisibleHint()) {

                    needsReplace = false;

                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.root_layout, childFragment)
                            .commitAllowingStateLoss();

                }
            } else {
                // Forwarded by hand only when the child is not driven by this tab's child manager.
                if (child.getFragmentManager() != getChildFragmentManager()) {
                    child.onResume();
                }
            }
        }
        // Runs after the child handling, so a load started here cannot clash with attaching a
        // child in this same call.
        tryLoadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        Fragment child = childFragment;
        // A pending child has not been added yet, so no lifecycle calls are forwarded to it; an
        // attached one is paused by this tab's child manager.
        if (child != null && !needsReplace && child.getFragmentManager() != getChildFragmentManager()) {
            child.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment child = childFragment;
        // A pending child is skipped because it has not been added and should not get hidden-state
        // calls before it exists in the layout.
        if (child != null && !needsReplace) {
            child.onHiddenChanged(hidden);
        }

        // Un-hiding counts as being shown, so it can start the first load as well.
        if (!hidden) {

            tryLoadAd();
        }
    }

   /**
    * This does nothing when the placement is disabled or no loader is returned. onAdFailed is empty,
    * so on failure the tab stays on its own layout.
    */
   public final void loadNewsAd() {
        // The same placement key is used for the enabled check and for the loader, so turning the
        // placement off in PageAdManager turns off the whole tab content.
        if (PageAdManager.INSTANCE.isAdEnabled("tabs_news_content")) {
            AdManager adManager = AdManager.getInstance();
            AdLoader<AdsContainer> loader = adManager.createLoader("tabs_news_content");
            if (loader != null) {
                // The loader gets the activity at request time; the callback checks again that the
                // activity is alive, since it may have gone away before the ad returns.
                loader.setActivity(getActivity());
                loader.setCallback(new AdCallback<AdsContainer>() {

                    @Override
                    public void onAdLoaded(AdsHandle<AdsContainer> handle) {
                            AdsContainer container = handle.get();
                        // A null container or a dead activity makes the callback return without
                        // touching childFragment, so the tab keeps its own layout.
                        if (container != null && SystemInfo2.Companion.isActivityAlive(getActivity())) {

                            container.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdShown(UniAds ads) {
                                }

                                @Override
                                public void onAdClicked(UniAds ads) {

                                }

                                @Override
                                public void onAdClosed(UniAds ads) {
                                    // Recycling on close frees the ad object; shown and click
                                    // events need no handling here.
                                    ads.recycle();
                                }
                            });
                            // childFragment is assigned before the null check, so a container
                            // without a fragment leaves the field null and the lifecycle overrides
                            // keep skipping it.
                            childFragment = container.getFragment();

                            if (childFragment != null) {
                                // Attached at once only when the tab is resumed and visible;
                                // otherwise needsReplace defers it to the next show or resume.
                                if (isResumed() && getUserVisibleHint()) {
                                    getChildFragmentManager().beginTransaction()
                                            .replace(R.id.root_layout, childFragment)
                                            .commitAllowingStateLoss();
                                } else {
                                    needsReplace = true;
                                }
                            }
                        }


                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
                // The result arrives asynchronously through the callback above, so any of the
                // triggers may already have run again before it does.
                loader.load();
            }
        }
    }

    @Override
    public void initView() {
        // The status bar is switched to light mode only while the activity is alive, since the
        // non-null check on the next lines would throw otherwise.
        if (SystemInfo2.Companion.isActivityAlive(getActivity())) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            SystemInfo2.Companion.setLightStatusBar(activity, true);
        }
        // Reached before resume in the usual order, so this call normally does nothing and
        // onResume or a visibility change starts the load.
        tryLoadAd();
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
