package app.base.vm

import androidx.lifecycle.ViewModel

/**
 * The view model of a screen that keeps no state of its own.
 */
open class BaseViewModel : ViewModel()
