/*
 * Declares the callback a module implements to initialize itself with the Application.
 */
package app.init;

import android.app.Application;

/**
 * 模块初始化钩子。
 */
public interface ModuleInit {
    void onInitModule(Application application);
}
