/*
 * Forwards process foreground and background changes to the hot-start ad manager.
 */
package app.init;

import androidx.lifecycle.Observer;

import com.jalritec.module_base.process.HotStartAdManager;
import com.jalritec.module_base.process.State;

import app.core.base.process.ProcessState;

/**
 * 前后台切换时通知热启广告管理器。
 */
public final class ProcessStateObserver<T> implements Observer<ProcessState> {
    public static final ProcessStateObserver instance = new ProcessStateObserver<>();

    @Override
    public final void onChanged(ProcessState processState) {
        // States other than BACKGROUND and FOREGROUND are ignored; the foreground case also hands
        // over the activity carried by the state.
        if (processState.getState() == State.BACKGROUND) {
            // 退到后台。
            HotStartAdManager.Companion.getInstance().onBackground();
        } else if (processState.getState() == State.FOREGROUND) {
            // 回到前台，传入当前 Activity。
            HotStartAdManager.Companion.getInstance().onForeground(processState.getActivity());
        }

    }
}
