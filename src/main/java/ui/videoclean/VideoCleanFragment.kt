/*
 * Runs a video cleaning screen: initView reads a clean type and source from the arguments,
 * observes the view model's scanResult and starts loading. Each result updates the count texts,
 * reveals the bottom panel and fills a three-column grid with the FileItems of every group.
 * Tapping nameText cleans the selected items, detaches the scan observer and switches to the
 * cleaning animation, and the clean callback's count reaches updateHeader, which opens the result
 * page and finishes the activity. An empty result instead waits 1200 ms, opens the result page
 * with the no-videos status and requests a rescan. Both back paths open a stop dialog whose
 * confirm shows an ad and then finishes the activity.
 */
package ui.videoclean

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import app.tracking.helper.TrackHelper
import app.base.dialog.BaseDialog
import app.ui.binding.ScanResultBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import android.widget.Toast
import com.torsavio.library.function.video.VideoCleanViewModel
import com.drakeet.multitype.MultiTypeAdapter
import app.library.core.function.garbage.model.GarbageScanResult
import app.library.core.base.util.ClearCallback
import app.file.list.OnItemClickListener
import app.file.list.adapter.VideoFileAdapter
import app.function.file.data.model.entity.FileItem
import app.core.ui.base.BaseViewModelFragment
import app.base.utils.system.SystemInfo2

class VideoCleanFragment : BaseViewModelFragment<VideoCleanViewModel, ScanResultBinding>(),
    OnItemClickListener<FileItem>, BackPressHandler {
    /**
     * Passed to every startLoad, hasSelectedItems, startClean and rescan call.
     */
    private var cleanType = 0
    lateinit var source: String
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Set from the clean callback; updateHeader shows a number only when it is above 0.
     */
    private var selectedCount = 0
    private var stopDialog: BaseDialog? = null
    /**
     * The state the next tap on tvAllSelected applies: true means that tap selects every item.
     */
    private var allSelected = true
    override fun getLayoutId(): Int {
        return R.layout.lbesec_fragment_video_clean_layout
    }


    /**
     * System back goes to the same stop dialog as the title back button.
     */
    override fun onBackPressed(): Boolean {
        showStopDialog()
        return false
    }

    override fun getViewModelClass(): Class<VideoCleanViewModel> {
        return VideoCleanViewModel::class.java
    }

    override fun initView() {
        SystemInfo2.applyStatusBarMargin(binding.inTitleLayout.root)
        // Bundle.getInt returns 0 for a missing key, so 0x11 is used only when there are no
        // arguments at all.
        cleanType = getArguments()?.getInt("type") ?: 0x11
        source = getArguments()?.getString("source") ?: "feature"

        binding.inTitleLayout.tvTitle.text = getString(R.string.video_clean)
        binding.bottomParent.setVisibility(View.GONE)
        binding.lottieAnim.playAnimation()
        binding.nameText.setOnClickListener {
            TrackHelper.logEvent("event_video_clean_scan_click")
            if (viewModel.hasSelectedItems(cleanType)) {
                viewModel.startClean(cleanType, object : ClearCallback<Int> {
                    override fun onResult(result: Int) {
                        // The callback can arrive after the screen has gone; this guard keeps
                        // updateHeader from starting a page on a finishing activity.
                        if (activity == null || requireActivity().isFinishing) {
                            return
                        }
                        selectedCount = result
                        updateHeader(false)
                    }
                })
                // With the observer removed, further scanResult values no longer rebuild the list
                // or panel over the cleaning state.
                viewModel.scanResult.removeObservers(this)
                showScanningState()
            } else {
                if (context != null) {
                    Toast.makeText(requireContext(), "没有选中文件", Toast.LENGTH_SHORT).show()
                }
            }
        }

        observeScanResult()

        // 初始化文本
        binding.tvNumber.text = getString(R.string.video_number, 0)
        mAdapter = MultiTypeAdapter()
        // Each FileItem is drawn by VideoFileAdapter, which reports clicks back to this fragment
        // as the OnItemClickListener.
        mAdapter.register(FileItem::class.java, VideoFileAdapter(this, "media_type_video"))
        binding.recycler.layoutManager = GridLayoutManager(getContext(), 3)
        binding.recycler.adapter = mAdapter
        binding.inTitleLayout.backButton.setOnClickListener { showStopDialog() }
        binding.tvAllSelected.setOnClickListener {
            // Only items whose flag differs are changed and notified: with allSelected true and 5
            // items of which 2 are selected, 3 are updated, then the flag flips to false.
            val itemCount = mAdapter.items.size
            for (i in 0 until itemCount) {
                val `object` = mAdapter.items.get(i)
                if (`object` is FileItem) {
                    val selected = `object`.isSelected
                    if (selected != allSelected) {
                        `object`.isSelected = allSelected
                        mAdapter.notifyItemChanged(i, `object`)
                    }
                }
            }
            allSelected = !allSelected
            // The label names the action the next tap will perform ("全选" select all, "全不选" select
            // none).
            binding.tvAllSelected.text = if (allSelected) "全选" else "全不选"
        }

        TrackHelper.trackEvent("event_video_clean_page_show", "source", source)
    }

    fun showStopDialog() {
        // A new dialog is built on every call, and context!! requires the fragment to be attached.
        stopDialog = ConfirmStopDialog(context!!)
        val dialog = stopDialog as ConfirmStopDialog
        dialog.setSource("video_clean_page")
        dialog.setConfirmListener(View.OnClickListener {
            dialog.onClose()
            // The activity is checked again at confirm time, since it can finish while the dialog
            // is open.
            if (SystemInfo2.isActivityAlive(getActivity())) {
                showStandaloneAndFinish()
            }
        })
        if (SystemInfo2.isActivityAlive(getActivity())) {
            dialog.show()
        }
    }

    private fun showBottomPanel() {
        // Returning early while the panel is visible means the alpha changes and the tracking
        // event happen once per scan, however many results arrive.
        if (binding.bottomParent.getVisibility() == View.VISIBLE) return
        // The animation stops repeating and is hidden while the result views are shown.
        binding.lottieAnim.setRepeatCount(0)
        binding.lottieAnim.alpha = 0f
        binding.bottomParent.alpha = 1f
        binding.tvNumber.alpha = 0f
        binding.llContentCenter.alpha = 1f
        binding.ivBg.alpha = 1f
        binding.bottomParent.visibility = View.VISIBLE
        TrackHelper.logEvent("event_video_clean_scan_result")
    }

    /**
     * Reverses the alphas set by showBottomPanel: the animation returns while the panel, centre
     * content and background are hidden.
     */
    private fun showScanningState() {
        binding.lottieAnim.alpha = 1f
        binding.lottieAnim.setAnimation(R.raw.liuxing2)
        binding.lottieAnim.playAnimation()
        binding.bottomParent.alpha = 0f
        binding.llContentCenter.alpha = 0f
        binding.ivBg.alpha = 0f
        binding.tvNumber.text = getResources().getString(R.string.cleaning_up)
        binding.tvNumber.alpha = 1f
    }

    private fun observeScanResult() {
        viewModel.scanResult.observe(this, object : Observer<GarbageScanResult?> {
            override fun onChanged(garbageScanResult: GarbageScanResult?) {
                binding.tvNumber.text =
                    getResources().getString(R.string.video_number, garbageScanResult!!.getCount())
                // A count of 0 selects the not-found strings; otherwise the count is formatted
                // into video_number_center.
                if (garbageScanResult.getCount() == 0) {
                    binding.tvNumberCenter.text = getResources().getString(R.string.videos_not_found)
                    binding.tvNumberCenterExtra.text =
                        getResources().getString(R.string.garbage_videos)
                } else {
                    binding.tvNumberCenter.text =
                        getResources().getString(R.string.video_number_center, garbageScanResult.getCount())
                    binding.tvNumberCenterExtra.text =
                        getResources().getString(R.string.video_need_clean)
                }
                showBottomPanel()
                val allVideos: MutableList<FileItem> = ArrayList<FileItem>()

                // Group keys are dropped, and the items follow the map's entry order.
                for (entry in garbageScanResult.getGroups().entries) {
                    val appItems = entry.value
                    allVideos.addAll(appItems)
                }

                if (!allVideos.isEmpty()) {
                    mAdapter.items = allVideos
                    mAdapter.notifyDataSetChanged()
                } else {
                    // The activity is checked after the 1200 ms delay; updateHeader, which
                    // finishes the activity, runs before rescan.
                    binding.nameText.postDelayed(Runnable {
                        if (getActivity() == null || getActivity()!!.isFinishing) {
                            return@Runnable
                        }
                        updateHeader(true)
                        viewModel.rescan(cleanType)
                    }, 1200)
                }
            }
        })

        TrackHelper.logEvent("event_video_clean_scan")
        // Loading starts only after the observer is attached, so the first result reaches it.
        viewModel.startLoad(cleanType)
    }

    override fun onItemClick(item: FileItem, position: Int) {
        // Selection is kept on the FileItem itself, and the row is redrawn from it.
        item.isSelected = !item.isSelected
        mAdapter.notifyItemChanged(position)
    }

    /**
     * The position comes from indexOf, which returns the first equal item in the adapter list.
     */
    override fun onCheckClick(item: FileItem) = onItemClick(item, mAdapter.items.indexOf(item))

    /**
     * Builds the status as status + count + unit: a selectedCount of 7 gives the clean_video_num
     * text followed by "7个", while 0 leaves count and unit empty. isScanFinish true switches the
     * status to found_no_videos.
     */
    private fun updateHeader(isScanFinish: Boolean) {
        val title = getString(R.string.video_clean)
        var status = getString(R.string.clean_video_num)
        if (isScanFinish) {
            status = getString(R.string.found_no_videos)
        }
        var count: String? = ""
        var unit: String? = ""
        if (selectedCount > 0) {
            count = selectedCount.toString()
            unit = "个"
        } else {
            getString(R.string.found_no_videos)
        }

        // The result page opens and the activity finishes only while the activity is alive.
        if (SystemInfo2.isActivityAlive(getActivity())) {
            WifiRecommandActivity.Companion.startRecommendPageSimple(
                activity!!,
                title,
                status + count + unit,
                null,
                CompleteRecommendType.VIDEO_CLEAN,
                "event_finish_page_show",
                "video_clean_page",
                null
            )

            activity!!.finish()
        }
    }

    private fun showStandaloneAndFinish() {
        // An ad is shown under the "video_clean_after_standalone" key with a timeout, and
        // finishing the activity is handed over as the Runnable.
        PageAdManager.INSTANCE.showAdWithTimeout(
            activity!!,
            "video_clean_after_standalone",
            Runnable { activity?.finish() })
    }

    companion object {
        /**
         * The "type" and "source" keys match what initView reads.
         */
        fun newInstance(type: Int, source: String): VideoCleanFragment {
            val fragment = VideoCleanFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("source", source)
            fragment.setArguments(args)
            return fragment
        }
    }
}
