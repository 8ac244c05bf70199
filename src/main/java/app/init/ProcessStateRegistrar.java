/*
 * Hooks the shared process-state observable into the app so that its state changes reach
 * ProcessStateObserver.
 */
package app.init;

import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.module_base.process.ProcessObservable;

/**
 * 将进程前后台状态与生命周期监听器绑定到全局，并同步给热启广告管理器。
 */
public final class ProcessStateRegistrar {
    public static final ProcessStateRegistrar instance = new ProcessStateRegistrar();

    /**
     * 让 [ProcessObservable] 监听 Application 级别的 ActivityLifecycle，并同步到 HotStart 管理器。
     */
    public final void register() {
        // observeForever keeps the observer attached for the life of the process with no lifecycle
        // owner, so it is never removed automatically.
        ProcessObservable.Companion.getInstance().getStateLiveData().observeForever(ProcessStateObserver.instance);
        // Lets the observable receive application-wide activity lifecycle events.
        ModuleBaseApp.Companion.getContext().registerActivityLifecycleCallbacks(ProcessObservable.Companion.getInstance().getLifecycleCallbacks());
    }
}
