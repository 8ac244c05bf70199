/*
 * Holds the app-wide init settings (log level, third-party ids, module list, version, channel,
 * user permission state, default policy and feature flags). It is built either with the no-arg
 * defaults or through ModuleConfigBuilder, which rejects any required value left unset. The full
 * constructor first applies the no-arg defaults and then overwrites every field it takes, and the
 * builder sets strict mode separately afterwards. sdkVersion is static state shared across all
 * instances, and getFirstChannel persists its first-seen value in shared preferences.
 */
package app.init;

import com.jalritec.module_base.init.UserPermissionState;

import app.page.model.PolicyData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * App 初始化阶段配置载体，集中描述日志、第三方 AppId、默认策略等设定。
 */
public final class ModuleConfig {
    /**
     * Single companion instance whose accessors reach the static sdkVersion; its setter adds a
     * null check before delegating.
     */
    public static final ModuleConfig.ModuleConfigCompanion companion = new ModuleConfig.ModuleConfigCompanion(null);

    public boolean strictMode;
    /**
     * Default log level 26, also applied by the no-arg constructor and the builder.
     */
    public int logLevel = 26;

    public String taAppId = "";

    /** Bugly 平台的 appid。 */
    public String buglyAppId = "";

    public String appId = "";
    public boolean crashReportEnabled;
    public boolean autoInit;
    /**
     * Null until the full constructor sets it; getModuleArray throws while it is unset.
     */
    public String[] moduleArray;

    /** 当前 App 版本号描述。 */
    public String versionName = "";
    public int versionCode;
    public int targetSdkVersion;
    public int channel = 1;
    /**
     * The no-arg constructor sets INIT; the setter rejects null.
     */
    public UserPermissionState userPermission;

    public PolicyData defaultPolicy;

    public boolean enableReport;
    public boolean debugEnabled;

    /**
     * Static, so one value is shared by every config; it stays "A0" until setSdkVersion replaces
     * it.
     */
    public static String sdkVersion = "A0";

    public final String getTaAppId() {
        return this.taAppId;
    }

    public final String getBuglyAppId() {
        return this.buglyAppId;
    }

    public final String getAppId() {
        return this.appId;
    }

    /**
     * Throws the uninitialized-property exception instead of returning null, e.g. on a config made
     * only by the no-arg constructor.
     */
    public final String[] getModuleArray() {
        String[] modules = this.moduleArray;
        if (modules == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moduleArray");
        }
        return modules;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final int getChannel() {
        return this.channel;
    }

    public final UserPermissionState getUserPermission() {
        return this.userPermission;
    }

    /**
     * Rejects null, so a permission state is always present once set through here.
     */
    public final void setUserPermission(UserPermissionState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.userPermission = state;
    }

    public final PolicyData getDefaultPolicy() {
        return this.defaultPolicy;
    }

    public final boolean isEnableReport() {
        return this.enableReport;
    }

    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public final int getLogLevel() {
        return this.logLevel;
    }

    public final boolean isStrictMode() {
        return this.strictMode;
    }

    public final void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public final boolean isAutoInit() {
        return this.autoInit;
    }

    public final boolean isCrashReportEnabled() {
        return this.crashReportEnabled;
    }

    public static final String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The channel of the install's first start, kept from then on.
     */
    public static final String getFirstChannel() {
        // Reads the private "module_config" preferences through the module base context, which
        // must be available by the time this runs.
        android.content.SharedPreferences prefs = com.jalritec.module_base.ModuleBaseApp.Companion.getContext().getSharedPreferences("module_config", android.content.Context.MODE_PRIVATE);
        // Only the first call writes, storing the current sdkVersion; later calls return that
        // stored value even if sdkVersion has changed since, e.g. a stored "A0" stays "A0" after
        // setSdkVersion("B1"). apply writes to disk in the background, but the in-memory value is
        // updated at once, so the read below sees it.
        if (!prefs.contains("first_channel")) {
            prefs.edit().putString("first_channel", sdkVersion).apply();
        }
        return prefs.getString("first_channel", sdkVersion);
    }

    /**
     * Replaces the shared value for all configs; no null check is made on this path.
     */
    public static final void setSdkVersion(String version) {
        sdkVersion = version;
    }

    /**
     * Companion holder whose accessors delegate to the static sdkVersion methods, so both paths
     * share the same value.
     */
    public static final class ModuleConfigCompanion {
        public final String getSdkVersion() {
            return ModuleConfig.getSdkVersion();
        }

        public final void setSdkVersion(String version) {
            Intrinsics.checkNotNullParameter(version, "<set-?>");
            ModuleConfig.setSdkVersion(version);
        }

        public ModuleConfigCompanion() {
        }

        /**
         * Marker-parameter constructor used by the static companion field; it only delegates to
         * the no-arg one.
         */
        public ModuleConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Sets defaults: log level 26, empty ids and version name, channel 1, permission INIT and
     * reporting on; moduleArray and defaultPolicy stay null.
     */
    public ModuleConfig() {
        this.logLevel = 26;
        this.taAppId = "";
        this.buglyAppId = "";
        this.appId = "";
        this.versionName = "";
        this.channel = 1;
        this.userPermission = UserPermissionState.INIT;
        this.enableReport = true;
    }

    /**
     * Requires every reference argument to be non-null and copies all of them, including the crash
     * report and auto-init flags; strict mode is not among the parameters.
     */
    public ModuleConfig(int logLevel,
            String taAppId,
            String buglyId,
            String appId,
            String[] modules,
            String verName,
            int channel,
            UserPermissionState userPer,
            PolicyData policy,
            boolean enableReport,
            boolean debugEnabled, boolean default_crash,boolean default_autoInit) {
        // Runs the default constructor first, so fields not passed here, such as strict mode,
        // version code and target SDK, keep their defaults.
        this();
        Intrinsics.checkNotNullParameter(taAppId, "taAppId");
        Intrinsics.checkNotNullParameter(buglyId, "buglyId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(verName, "verName");
        Intrinsics.checkNotNullParameter(userPer, "userPer");
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.logLevel = logLevel;
        this.taAppId = taAppId;
        this.buglyAppId = buglyId;
        this.appId = appId;
        this.moduleArray = modules;
        this.versionName = verName;
        this.channel = channel;
        this.userPermission = userPer;
        this.defaultPolicy = policy;
        this.enableReport = enableReport;
        this.debugEnabled = debugEnabled;
        this.crashReportEnabled =default_crash;
        this.autoInit =default_autoInit;
    }

    /**
     * Fluent builder: each setter returns the builder, and the reference setters reject null.
     * Unlike the no-arg config, the ids, module array, version name, permission and policy start
     * null, so build fails unless each one is set.
     */
    public static class ModuleConfigBuilder {
        public int logLevel = 26;
        public String taAppId;
        public String buglyAppId;
        public String appId;
        public String[] moduleArray;
        public String versionName;
        public int channel = 1;
        public UserPermissionState userPermission;
        public PolicyData defaultPolicy;
        public boolean enableReport = true;
        public boolean debugEnabled;
        public boolean strictMode;
        public boolean crashReportEnabled;
        public boolean autoInit;

        public ModuleConfigBuilder setLogLevel(int v) {
            this.logLevel = v;
            return this;
        }

        public ModuleConfigBuilder setTaAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.taAppId = v;
            return this;
        }

        public ModuleConfigBuilder setBuglyAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.buglyAppId = v;
            return this;
        }

        public ModuleConfigBuilder setAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.appId = v;
            return this;
        }

        public ModuleConfigBuilder setModuleArray(String[] v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.moduleArray = v;
            return this;
        }

        public ModuleConfigBuilder setVersionName(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.versionName = v;
            return this;
        }

        public ModuleConfigBuilder setChannel(int v) {
            this.channel = v;
            return this;
        }

        public ModuleConfigBuilder setUserPermission(UserPermissionState v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.userPermission = v;
            return this;
        }

        public ModuleConfigBuilder setDefaultPolicy(PolicyData v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.defaultPolicy = v;
            return this;
        }

        public ModuleConfigBuilder setEnableReport(boolean v) {
            this.enableReport = v;
            return this;
        }

        public ModuleConfigBuilder setDebugEnabled(boolean v) {
            this.debugEnabled = v;
            return this;
        }

        public ModuleConfigBuilder setAutoInit(boolean v) {
            this.autoInit = v;
            return this;
        }

        public ModuleConfigBuilder setCrashReportEnabled( boolean v) {
            this.crashReportEnabled = v;
            return this;
        }

        /**
         * Checks the seven required references in order and throws the uninitialized-property
         * exception for the first unset one, e.g. a builder with only setAppId called fails on
         * TA_APP_ID.
         */
        public ModuleConfig build() {
            int logLevel = this.logLevel;
             String taAppId = this.taAppId;
            if (taAppId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("TA_APP_ID");
            }

             String buglyAppId = this.buglyAppId;
            if (buglyAppId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("BUGLY_APP_ID");
            }

             String appId = this.appId;
            if (appId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("APP_ID");
            }

             String[] moduleArray = this.moduleArray;
            if (moduleArray == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moduleArray");
            }

             String versionName = this.versionName;
            if (versionName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("versionName");
            }

            int channel = this.channel;
             UserPermissionState userPermission = this.userPermission;
            if (userPermission == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPermission");
            }

            PolicyData defaultPolicy = this.defaultPolicy;
            if (defaultPolicy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultPolicy");
            }

            boolean enableReport = this.enableReport;
            boolean debugEnabled = this.debugEnabled;
            boolean crash_report_flag = this.crashReportEnabled;
            boolean auto_init_flag = this.autoInit;
            ModuleConfig config = new ModuleConfig(logLevel, taAppId, buglyAppId, appId, moduleArray, versionName, channel, userPermission, defaultPolicy, enableReport, debugEnabled,crash_report_flag,auto_init_flag);
            // Strict mode is copied after construction because the full constructor takes no
            // parameter for it.
            config.setStrictMode(this.strictMode);
            return config;
        }
    }
}
