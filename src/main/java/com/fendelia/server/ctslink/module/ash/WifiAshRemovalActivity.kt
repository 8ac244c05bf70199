/*
 * Plays a continuous low tone through the loudspeaker or the call receiver for a fixed time while
 * a progress bar fills, then opens the result page. The two tab views pick the speaker. Tapping
 * the subtitle starts one run, whose animator drives both the progress and the end of the run.
 * While a run is active, a non-null progressAnimator blocks both a second start and tab changes.
 * Ending or destroying the page stops and releases the AudioTrack.
 */
package com.fendelia.server.ctslink.module.ash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.view.View
import app.ads.page.PageAdManager
import app.base.vm.BaseViewModel
import app.tracking.helper.TrackHelper
import app.ui.binding.ContentLayoutBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/**
 * 手机除尘：扬声器或听筒放出一段低频声，把孔洞里的灰尘震出来，结束后打开推荐页
 */
class WifiAshRemovalActivity : BaseActivity<BaseViewModel, ContentLayoutBinding>() {

    companion object {
        private const val TONE_HZ = 165
        private const val SAMPLE_RATE = 44100
        /**
         * One run lasts 10 seconds: the progress bar goes from 0 to 100 over this time, and the
         * tone loops until it ends.
         */
        private const val CLEAN_MILLIS = 10000L

        /** [tab] 0 cleans the loudspeaker, 1 the telephone receiver. */
        fun start(context: Context, source: String, tab: Int = 0) {
            val intent = Intent(context, WifiAshRemovalActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }

    private var tab = 0
    private var track: AudioTrack? = null
    private var progressAnimator: ValueAnimator? = null

    override fun getLayoutId() = R.layout.lbesec_activity_ash_removal

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun setupViews() {
        binding.iconImage.setOnClickListener { finish() }
        binding.detailText.setOnClickListener { selectTab(0) }
        binding.actionText.setOnClickListener { selectTab(1) }
        binding.subtitleText.setOnClickListener { startCleaning() }
        // Without a "tab" extra, the loudspeaker tab is selected.
        selectTab(intent.getIntExtra("tab", 0))
        TrackHelper.trackEvent("event_clear_dust_page_show", "source", intent.getStringExtra("source"))
        PageAdManager.INSTANCE.showBannerAdInApp(this, "dust_clean_after_standalone")
    }

    private fun selectTab(index: Int) {
        // The tab is read only when the tone starts, so changing it mid-run is refused rather than
        // leaving the shown tab and the playing speaker out of step.
        if (progressAnimator != null) return
        tab = index
        binding.dividerView.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.backgroundView.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun startCleaning() {
        if (progressAnimator != null) return
        binding.titleText.setText(R.string.ash_cleaning)
        track = playTone()
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = CLEAN_MILLIS
            // ofInt makes animatedValue an Int from 0 to 100, which matches the progress bar's
            // range.
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                // The tone is released before the next page opens, so the sound never outlives
                // this screen's run.
                override fun onAnimationEnd(animation: Animator) {
                    releaseTone()
                    WifiRecommandActivity.Companion.startRecommendPageSimple(
                        this@WifiAshRemovalActivity,
                        getString(R.string.ash_removal),
                        getString(R.string.ash_removal_done),
                        null,
                        CompleteRecommendType.ASH_REMOVE,
                        "event_finish_page_show",
                        "dust_clean_page",
                        null
                    )
                    finish()
                }
            })
            start()
        }
    }

    /** One second of the tone, looped, through the chosen speaker. */
    private fun playTone(): AudioTrack {
        // 16-bit mono takes 2 bytes per sample, so one second is 44100 × 2 = 88200 bytes.
        val pcm = ByteBuffer.allocate(SAMPLE_RATE * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Sample i is MAX × sin(2π × 165 × i / 44100). One second holds exactly 165 whole cycles,
        // so the wave ends where it began and the loop joins without a click.
        repeat(SAMPLE_RATE) { pcm.putShort((Short.MAX_VALUE * sin(2 * PI * TONE_HZ * it / SAMPLE_RATE)).toInt().toShort()) }
        // Media usage plays on the loudspeaker. The voice-call usage is the one the system
        // normally routes to the earpiece receiver.
        val usage = if (tab == 0) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION
        val format = AudioFormat.Builder().setSampleRate(SAMPLE_RATE).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
        // In static mode the buffer must hold the whole clip, so its size is the full 88200 bytes
        // written below.
        val tone = AudioTrack(AudioAttributes.Builder().setUsage(usage).build(), format, pcm.capacity(),
            AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE)
        tone.write(pcm.array(), 0, pcm.capacity())
        // Loop points are counted in frames, and with mono 16-bit audio 44100 frames is the whole
        // buffer. A count of -1 loops until stop.
        tone.setLoopPoints(0, SAMPLE_RATE, -1)
        tone.play()
        return tone
    }

    private fun releaseTone() {
        // Both the animation's end and onDestroy call this. Nulling the field makes the second
        // call do nothing.
        track?.stop()
        track?.release()
        track = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, because a cancel still fires onAnimationEnd, which
        // would otherwise open the result page from a destroyed screen.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        releaseTone()
    }
}
