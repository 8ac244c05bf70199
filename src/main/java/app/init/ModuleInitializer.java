/*
 * Starts the WiFi, ad and core SDKs in a fixed order from state held by ModuleBaseApp, gating
 * parts of the work on strict mode and the stored user permission state.
 */
package app.init;

import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.module_base.init.UserPermissionState;
import com.jalritec.module_base.network.WifiInfoManager;

import app.module.core.PrivacyConfig;
import app.core.base.init.ads.AdInitListener;
import app.core.base.log.AppLogger;
import app.module.core.model.UserPolicy;
import app.sdk.ads.AdManager;
import app.policy.prefs.PolicyManager;
import app.service.core.SdkBootstrap;
import app.service.core.SdkConfig;

/**
 * 负责在 App 启动后以特定顺序拉起各个 SDK 与业务能力。
 */
public final class ModuleInitializer {
    public static final ModuleInitializer instance = new ModuleInitializer();

    /**
     * 初始化广告与各 SDK。
     */
    public final void init() {
        // A null policy means the WiFi SDK receives nothing, and the same happens in strict mode.
        UserPolicy userPolicy = ModuleBaseApp.Companion.getUserPolicy();

        // 非严格模式下把用户策略同步给 WiFi SDK。
        if (userPolicy != null && !PrivacyConfig.INSTANCE.isStrictMode()) {
            //更新wifi sdk 信息
            WifiInfoManager.instance.getManager().setUserPolicy(userPolicy);
        }

        // 启动广告 SDK。
        AdManager.init(ModuleBaseApp.Companion.getContext(), new AdInitListener(ModuleBaseApp.Companion.getContext()));
        AppLogger.instance.log("mars", "initUniAds strict mode is " + PrivacyConfig.INSTANCE.isStrictMode());
        // Ads are loaded only outside strict mode and only once the stored permission is GRANT;
        // otherwise the ad SDK is initialized without loading.
        if (!PrivacyConfig.INSTANCE.isStrictMode() && ModuleBaseApp.Companion.getInitConfig().getUserPermission() == UserPermissionState.GRANT) {
            // 普通模式下仅在获得权限后才拉取广告位。
            AdManager.getInstance().loadAds();
        }

        // 初始化 SdkBootstrap，并注入可选的配置与日志。
        SdkBootstrap.init(ModuleBaseApp.Companion.getContext(), PolicyManager.getInstance());
        // Config and logger are optional and are applied only after SdkBootstrap.init, so they
        // always act on an initialized bootstrap.
        SdkConfig sdkConfig = ModuleBaseApp.Companion.getSdkConfigHolder();
        if (sdkConfig != null) {
            SdkBootstrap.applyConfig(sdkConfig);
        }
        AppLogger sdkLogger = ModuleBaseApp.Companion.getLogger();
        if (sdkLogger != null) {
            SdkBootstrap.applyLogger(sdkLogger);
        }
    }
}
