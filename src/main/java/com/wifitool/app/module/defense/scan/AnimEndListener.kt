package com.wifitool.app.module.defense.scan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fendelia.server.ctslink.module.wifidefense.WifiDefenseMainActivity

/**
 * Each pass of the address animation shows the next address being scanned; when the animation is
 * stopped the text is put back in place.
 */
class AnimEndListener(private val activity: WifiDefenseMainActivity) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        activity.textIndex += 1
        activity.showCurrentIp()
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.funcDesc.translationY = 0f
        activity.binding.funcDesc.alpha = 1f
    }
}
