/*
 * Content express ad that reports success to the waterfall callback at most once, either at the
 * end of its constructor when autoLoad is set or later through notifyLoaded. initViewHolder must
 * run before getView or getFragment, because it sets fragmentMode and creates the view holder both
 * of them read. Depending on the request's fragment flag, the holder's content is exposed as a
 * plain view or wrapped in a lazily created BaiduContentFragment. The shared notifier is passed to
 * the view holder, so callbacks registered through handleEvent receive the holder's events.
 */
package app.ads.baidu;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.baiduobf.BaiduContentViewHolder;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.UUID;

import sky.PermissionSettings;

import app.ads.manager.AdsManager;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsBase;
import app.ads.manager.AdResponseNotifier;
import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.ContentExpressParams;
import ads.request.AdRequest;

public class BaiduContentAds extends AdsBase implements AdsInstance, AdsContainer {

    public final long timeoutMillis;
    public final long createTime;
    public final AdResponseNotifier eventHandler;
    public BaiduContentViewHolder viewHolder;
    public WaterfallAdsLoader.LoadCallback callback;
    public final int slotIndex;
    public boolean fragmentMode;
    public long expireTime;
    public long loadTime;
    public BaiduContentFragment fragment;
    public ContentExpressParams expressParams;

    public BaiduContentAds(AdsManager adsManager,
                           UUID uuid,
                           AdPage page,
                           AdRequestParams requestParams,
                           int slotIndex,
                           WaterfallAdsLoader.LoadCallback callback) {
        super(adsManager.getApplicationInstance(), uuid, page, requestParams);
        this.slotIndex = slotIndex;
        this.callback = callback;
        expressParams = requestParams.getExpressParams();
        // Missing express params fall back to defaults so that the style and autoLoad reads below
        // never see null.
        if (null == expressParams) {
            expressParams = new ContentExpressParams();
            Log.e("UniAds", "ContentExpressParams is null, using default");
        }
        // The timeout is used again in notifyLoaded as the lifetime added to the load moment to
        // get expireTime.
        timeoutMillis = adsManager.getTimeoutMillis(getProvider(), getAdsType());
        createTime = System.currentTimeMillis();
        eventHandler = new AdResponseNotifier(this);
        // This runs last, so every final field is assigned before the callback receives this
        // instance.
        if (expressParams.autoLoad) notifyLoaded();
    }

    @Override
    public void destroy() {
        if (null != viewHolder) viewHolder.destroy();
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    // Reports the load to the waterfall callback only once
    public void notifyLoaded() {
        if (null != callback) {
            // loadTime uses wall-clock time, while expireTime uses the elapsed-realtime clock. For
            // example, a 30000 ms timeout loaded at elapsed 100000 gives an expireTime of 130000.
            loadTime = System.currentTimeMillis();
            expireTime = SystemClock.elapsedRealtime() + timeoutMillis;
            callback.onLoadSuccess(slotIndex, this);
            // Clearing the callback turns any later call, including a second notifyLoaded, into a
            // no-op.
            callback = null;
        }
    }

    @Override
    public void handleEvent(AdEventCallback callback) {
        eventHandler.register(callback);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public void initViewHolder(AdRequest<? extends UniAds> request) {
        // getView and getFragment both branch on this flag, so its value is fixed by the request
        // given here.
        fragmentMode = request.isFragment();
        viewHolder = new BaiduContentViewHolder(this, page.settings.appId, page.settings.placementId, expressParams.style, eventHandler, fragmentMode);
        PermissionSettings.setPermission();
        UniAdsExtensions.PermissionConfig permission = request.getValue(UniAdsExtensions.CONTENT_PERMISSION);
        if (null != permission) viewHolder.setPermissionConfig(permission);
        UniAdsExtensions.ContentThemeType themeType = request.getValue(UniAdsExtensions.CONTENT_THEME);
        // A null theme counts as light, and any theme other than LIGHT counts as dark.
        boolean darkTheme = null != themeType && themeType != UniAdsExtensions.ContentThemeType.LIGHT;
        if(darkTheme) viewHolder.setColors(android.R.color.transparent, android.R.color.primary_text_dark);
    }

    @Override
    public View getView() {
        // In fragment mode callers get null and must use getFragment instead; outside it,
        // viewHolder must already exist.
        return fragmentMode ? null : viewHolder.getContentView();
    }

    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            // The fragment is created on first request and reused afterwards, so the same holder
            // is never wrapped twice.
            if (null == fragment) fragment = BaiduContentFragment.newInstance(viewHolder);
            return fragment;
        }
        // Outside fragment mode, the mismatch is reported as an event and null is returned.
        AdUtils.AdInfo info = createEventInfo("get_ads_fragment");
        info.set("message", "BaiduContentExpressAds fragmentMode=" + fragmentMode);
        info.report();
        return null;
    }

}
