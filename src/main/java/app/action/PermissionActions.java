/*
 * Builds the app-id-prefixed names of the user grant broadcast and its permission once, at class
 * load, from the module base init config, which must be set before this class is first touched.
 */
package app.action;

import com.jalritec.module_base.ModuleBaseApp;

/**
 * 权限相关的 Action 常量。
 */
public final class PermissionActions {
    public static final PermissionActions instance = new PermissionActions();

    // 用户授权的广播动作。
    public static final String grantAction = ModuleBaseApp.Companion.getInitConfig().getAppId() + ".action.USER_PERMISSION_GRANT";
    // 对应的权限名称。
    public static final String grantPermission = ModuleBaseApp.Companion.getInitConfig().getAppId() + ".permission.MEET_LINK_GRANT";

    public final String getGrantPermission() {
        return grantPermission;
    }

    public final String getGrantAction() {
        return grantAction;
    }
}
