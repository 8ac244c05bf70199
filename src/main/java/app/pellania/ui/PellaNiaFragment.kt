/*
 * Shows a scan of cleanable items in a two-column grid, lets the user toggle items, and cleans the
 * selected size. initView wires the views and then calls observeViewModel, which subscribes to the
 * view model's LiveData streams and starts the scan last. Each selected-size emission updates the
 * button label and triggers the bottom panel's entrance animation. Tapping clean plays the reverse
 * animation, starts the clean, and on its callback opens a completion page and finishes the
 * activity. A first size of 0 opens the "already clean" page after a delay instead.
 */
package app.pellania.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.clean.wechat.WifiPellaNiaActivity
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.torsavio.library.common.utils.AnimationHelper
import com.torsavio.library.function.clean.PellaNiaManager
import com.drakeet.multitype.MultiTypeAdapter
import app.base.utils.system.SystemInfo2
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.ui.binding.MainPageBinding
import app.core.ui.base.BaseViewModelFragment
import app.library.core.data.garbage.item.CleanItem
import app.pellania.model.PellaNiaViewModel
import app.library.core.common.util.AppInstallChecker
import app.library.core.base.util.ClearCallback
import app.pellania.view.GridSpaceDecoration
import app.library.core.common.listener.GarbageItemClickListener

/**
 * Receives grid item clicks as the GarbageItemClickListener passed to the item binder, so
 * selection changes go through the view model.
 */
class PellaNiaFragment : BaseViewModelFragment<PellaNiaViewModel, MainPageBinding>(),
    GarbageItemClickListener<CleanItem> {

    /**
     * Assigned in initView before observeViewModel runs, so the list observer can always write to
     * it.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Read from the "source" argument set by newInstance and used only in the page-show tracking
     * event.
     */
    private lateinit var source: String

    /**
     * Set to true on the first size emission that does not close the page. After that, a later
     * size of 0 no longer triggers the "already clean" path.
     */
    private var hasSelectedGarbage = false
    override fun getViewModelClass(): Class<PellaNiaViewModel> = PellaNiaViewModel::class.java


    override fun getLayoutId() = R.layout.lbesec_fragment_wx_clean_layout

    /**
     * Only the view model's selection changes here; the grid and label update through the
     * observers.
     */
    override fun onItemClick(item: CleanItem) {
        viewModel.toggleSelection(item)
    }

    /**
     * Only the first call after initView animates. Nothing in this fragment sets the panel back to
     * GONE, so every later size emission returns at the guard.
     */
    private fun animateBottomPanelIn() {
        if (binding.bottomParent.visibility == View.VISIBLE) return
        // Stops the scan animation from looping while it fades out over the same 1000 ms.
        binding.lottieAnim.setRepeatCount(0)
        binding.bottomParent.alpha = 0f
        // The panel starts 300 dp below its resting place and fully transparent, then slides up
        // and fades in.
        binding.bottomParent.translationY = SystemInfo2.dpToPx(context!!, 300).toFloat()
        binding.bottomParent.animate().translationY(0f).alpha(1f).setDuration(1000).start()
        binding.ivImg.animate().alpha(1f).setDuration(1000).start()
        binding.lottieAnim.animate().alpha(0f).setDuration(1000).start()
        binding.bottomParent.setVisibility(View.VISIBLE)
        binding.tvScanFile.visibility = View.GONE
        // Shrinks the animation view from its own height to ivImg's height, for example 600 to 200
        // px. Width and height get the same value, so the view stays square. The helper may return
        // null, hence the safe calls.
        val animator: ValueAnimator? = AnimationHelper.createIntAnimator(
            binding.lottieAnim.height, binding.ivImg.height, animatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Skips layout updates once the activity is gone or the fragment is detached,
                    // since the animation can outlive the view.
                    if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                    binding.lottieAnim.layoutParams = binding.lottieAnim.layoutParams.apply {
                        width = animation.animatedValue as Int
                        height = animation.animatedValue as Int
                    }
                }
            })
        animator?.setDuration(1000)
        animator?.start()

        // The number text shrinks from 68 to 40 sp and the unit from 32 to 20 sp.
        // animateBottomPanelOut plays these exact ranges in reverse over 500 ms.
        val sizeTextAnim = AnimationHelper.createFloatAnimator(68f, 40f, object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
            }
        })
        sizeTextAnim?.setDuration(1000)
        sizeTextAnim?.start()
        val sizeUnitAnim = AnimationHelper.createFloatAnimator(32f, 20f, object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                binding.tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
            }
        })
        sizeUnitAnim?.setDuration(1000)
        sizeUnitAnim?.start()
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        SystemInfo2.applyStatusBarMargin(binding.inTitleLayout.root)
        // Falls back to "feature" when there are no arguments or the key is absent.
        source = arguments?.getString("source", "feature") ?: "feature"
        // 设置返回按钮
        binding.inTitleLayout.backButton.setOnClickListener {
            if (SystemInfo2.isActivityAlive(activity)) {
                // Back only shows the stop dialog when hosted by WifiPellaNiaActivity; in any other
                // host the tap does nothing.
                if (activity!! is WifiPellaNiaActivity) {
                    (activity as WifiPellaNiaActivity).showStopDialog()
                }
            }
        }
        // 初始化适配器
        mAdapter = MultiTypeAdapter()
        // The fragment itself is the click listener, so taps reach onItemClick.
        mAdapter.register(CleanItem::class.java, GarbageItemAdapter(context!!, this))
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        // Draws 1 dp gray lines between grid cells.
        binding.recycler.addItemDecoration(GridSpaceDecoration(SystemInfo2.dpToPx(context!!,1), context!!.resources.getColor(R.color.gray_line)))
        binding.recycler.adapter = mAdapter
        // title
        binding.inTitleLayout.tvTitle.text = getString(R.string.wechat_clean_title)
        // Text content filled in observers
        binding.tvClean.setOnClickListener {
            TrackHelper.logEvent("event_wechat_clean_scan_click")
            // Cleaning needs a known, non-zero selected size. A null or 0 value shows a toast
            // instead.
            if (viewModel.getSelectedSize().value != null && viewModel.getSelectedSize().value != 0L) {
                // The panel slides away before the clean starts, so the animation runs while the
                // view model works.
                animateBottomPanelOut()
                viewModel.startClean(object : ClearCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (!SystemInfo2.isActivityAlive(activity)) {
                            return
                        }
                        // The callback's result argument is not read. The message uses the
                        // selected size as it stands when the callback runs, not at tap time.
                        val value = viewModel.getSelectedSize().value
                        val size = value!!
                        val withUnit = AppInstallChecker.formatSize(size, false)
                        // Opens the completion page with the formatted size, then finishes the
                        // host activity.
                        WifiRecommandActivity.Companion.startRecommendPageSimple(activity!!, "微信专清", "本次清理微信:" + withUnit,
                            null, CompleteRecommendType.WX_CLEAN, "event_finish_page_show", null, null)
                        activity!!.finish()
                    }
                })
            } else {
                Toast.makeText(context!!, "尚未选中垃圾", Toast.LENGTH_SHORT).show()
            }
        }
        // Hidden here so that the visibility guard in animateBottomPanelIn lets the first size
        // emission animate the panel in.
        binding.bottomParent.visibility = View.GONE

        binding.lottieAnim.playAnimation()
        // Must come after the adapter is assigned, because it starts the scan whose emissions fill
        // the grid.
        observeViewModel()
        TrackHelper.trackEvent("event_wechat_clean_page_show", "source", source)
    }

    /**
     * Reverses the entrance animation. ivImg hides at once, the animation view grows from its
     * height to the root's width over 500 ms and plays again, and the panel slides 300 dp down
     * while fading out.
     */
    private fun animateBottomPanelOut() {
        binding.ivImg.alpha = 0f
        val indirectoryAnim = AnimationHelper.createIntAnimator(binding.lottieAnim.height, binding.getRoot().width,
            object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                    binding.lottieAnim.layoutParams = binding.lottieAnim.layoutParams.apply {
                        width = animation.animatedValue as Int
                        height = animation.animatedValue as Int
                    }
                }
            })
        indirectoryAnim?.setDuration(500)
        indirectoryAnim?.start()
        binding.lottieAnim.alpha = 1f
        binding.lottieAnim.playAnimation()
        val targetY = SystemInfo2.dpToPx(context!!, 300).toFloat()
        binding.bottomParent.animate().translationY(targetY).alpha(0f).setDuration(1000).start()
        // 恢复主副标题原始大小动画
        val sizeTextAnim = AnimationHelper.createFloatAnimator(40f, 68f, object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
            }
        })
        sizeTextAnim?.setDuration(500)
        sizeTextAnim?.start()
        val sizeUnitAnim = AnimationHelper.createFloatAnimator(20f, 32f, object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (!SystemInfo2.isActivityAlive(activity) || !isAdded) return
                binding.tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
            }
        })
        sizeUnitAnim?.setDuration(500)
        sizeUnitAnim?.start()
        // Makes the clean-progress text visible for the duration of the clean.
        binding.tvCleanFile.alpha = 1f
        binding.tvCleanFile.visibility = View.VISIBLE
    }

    /**
     * Observers use the fragment as lifecycle owner. The scan starts only after all of them are
     * registered, so no emission arrives before an observer exists.
     */
    private fun observeViewModel() {
        viewModel.cleanItems().observe(this, Observer { list: List<CleanItem> ->
            if (!list.isEmpty()) {
                mAdapter.items = list
                mAdapter.notifyDataSetChanged()
            }
        })

        // The label is the scan_path string followed by the current path.
        viewModel.scanPath().observe(this, Observer { p ->
            binding.tvScanFile.text = getString(R.string.scan_path) + p
        })

        // This runs on every size change. It relabels the button, tries the one-time intro, and
        // then deselects groups. A size of 0 before any garbage was found closes the page.
        viewModel.getSelectedSize().observe(this, Observer { bytes ->
            val withUnit = AppInstallChecker.formatSize(bytes, false)
            binding.tvClean.text = resources.getString(R.string.wechat_clean_text, withUnit!!)
            animateBottomPanelIn()
            // Covers the 17 types from 257 to 273 inclusive. Every type except the four named
            // below has all its groups deselected on each size emission.
            for (type in 257..273) {
                val groups = PellaNiaManager.instance.cleanGroups(type)
                if (groups != null && !groups.isEmpty()) {
                    // 除 257、263、259、258 外的类型，都将选择状态设为false
                    if (type != 257
                        && type != 263
                        && type != 259
                        && type != 258
                    ) {
                        for (group in groups) {
                            group.setSelected(false)
                        }
                    }
                }

            }
            // An emission of 0 before any garbage was found leads here; the user clearing every
            // selection later does not. After 1200 ms the "already clean" page opens, the view
            // model is reset and the activity finishes.
            if (bytes == 0L && !hasSelectedGarbage) {
                // The 1200 ms delay gives the entrance animation time to show. The Runnable
                // rechecks that the activity is alive, because it can fire after the page is
                // closed.
                binding.tvClean.postDelayed(Runnable {
                    if (!SystemInfo2.isActivityAlive(activity)) return@Runnable
                    val params = EventParams()
                    params.put("status", "clean")
                    TrackHelper.track("event_wechat_clean_scan_result", params.toJson())
                    WifiRecommandActivity.Companion.startRecommendPageSimple(activity!!, "微信专清", "微信已清理干净", " ",
                        CompleteRecommendType.WX_CLEAN, "event_finish_page_show", "wechat_clean_page", null)
                    // Resets the view model before the activity finishes, after the recommend page
                    // has been started.
                    viewModel.reset()
                    activity!!.finish()
                }, 1200)
            }else{
                // This branch also runs when the size is 0 after garbage was already found, so a
                // "need" result event is logged on every such emission.
                hasSelectedGarbage = true
                val params = EventParams()
                params.put("status", "need")
                TrackHelper.track("event_wechat_clean_scan_result", params.toJson())
            }
        })
        // 数字和单位（两段式）
        viewModel.sizeParts().observe(this, Observer { size ->
            if (size != null) {
                // formatSizeParts yields the number at index 0 and the unit at index 1, shown in
                // separate views so each can animate its own text size.
                val parts = AppInstallChecker.formatSizeParts(size,false)
                binding.tvNumber.text = parts[0]
                binding.tvUnit.text = parts[1]
            }
        })
        // Trigger scan
        TrackHelper.logEvent("event_wechat_clean_scan")
        // Starts the scan once all observers are in place.
        viewModel.startScan() }
    companion object {
        /**
         * Stores the source under the same "source" key that initView reads.
         */
        fun newInstance(source: String): PellaNiaFragment {
            val bundle = Bundle()
            bundle.putString("source", source)
            val fragment = PellaNiaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
