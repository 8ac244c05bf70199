/*
 * A single shared observer that discards every Boolean it receives.
 */
package com.fendelia.server.ctslink.module.wifispeed

import androidx.lifecycle.Observer

object IgnoreBooleanObserver : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // 不处理该值
    }

}
