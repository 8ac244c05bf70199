/*
 * Builds the app-id-prefixed splash-return broadcast action once, at class load, so the module
 * base init config must already be set by then.
 */
package app.action;

import com.jalritec.module_base.ModuleBaseApp;

/**
 * 与启动页相关的广播约定。
 */
public final class SplashActions {
    public static final SplashActions instance = new SplashActions();

    // 返回启动页的广播动作。
    public static final String splashBackAction = ModuleBaseApp.Companion.getInitConfig().getAppId() + ".action.SHOW_SPLASH_BACK";

    public final String getSplashBackAction() {
        return splashBackAction;
    }
}
