package app.core.base.process

import android.app.Activity
import com.jalritec.module_base.process.State

/**
 * The app process went to the foreground (with the activity that brought it) or the background.
 */
class ProcessState(val state: State, val activity: Activity?)
