/*
 * Shows a swipeable preview of the file list published by FileManagerDataProvider and lets the
 * user select items and delete them. setupViews wires everything: the intent extras pick the media
 * kind, a LiveData observer fills FilePagerAdapter and moves to the requested page, and the page
 * listener keeps currentPosition and the title in step. Selection is stored on the FileItem
 * objects themselves, so updateTitle and updateSelectionInfo recompute the header and totals from
 * the adapter's list each time. Deletion removes files on disk, sends change notices from a
 * background thread, reloads the provider on the UI thread and then passes to showAdAndFinish.
 */
package com.fendelia.server.ctslink.module.filemanager

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ads.core.AdCallback
import app.ads.core.AdEventCallback
import app.sdk.ads.AdManager
import app.ads.core.AdsHandle
import app.ads.core.AdsSource
import android.widget.Toast
import app.base.util.click.ClickGuard
import app.base.utils.system.SystemInfo2
import app.base.vm.BaseViewModel
import app.ext.util.FormatExtKt.formatFileSize
import app.tracking.helper.params.EventParams
import app.tracking.helper.TrackHelper
import app.function.file.data.model.entity.FileItem
import app.ui.binding.FilePreviewBinding
import app.ads.page.PageAdManager
import app.file.list.ConfirmDialog
import app.file.list.LoadingDialog
import com.fendelia.server.ctslink.R
import com.zenralix.uniads.UniAds
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider
import com.torsavio.library.function.filemanager.extensions.notifyDirectoryChanged
import com.torsavio.library.function.filemanager.extensions.notifyFileDeleted
import com.jalritec.module_base.ModuleBaseApp
import java.io.File
import kotlin.concurrent.thread

class WifiFileManagerPreviewActivity : BaseActivity<BaseViewModel, FilePreviewBinding>() {

    /**
     * Created lazily by showLoading and reused for both the deletion wait and the ad load;
     * hideLoading dismisses it.
     */
    var loadingDialog: LoadingDialog? = null

    var adapter: FilePagerAdapter? = null

    /**
     * Index of the page that the selection toggle and the title act on. The page listener sets it,
     * and so does the observer when the requested position fits the list; the observer's fallback
     * to page 0 leaves this field unchanged.
     */
    var currentPosition = 0

    private var source: String? = ""
    var mediaType: String? = ""
    /**
     * Tracking label derived from mediaType in setupViews. For example, "media_type_image" gives
     * "picture", and an unknown kind gives "".
     */
    var type: String = ""

    companion object {
        val TAG = WifiFileManagerPreviewActivity::class.simpleName

        /**
         * Opens the preview for a result with request code 0. The extra keys written here must
         * match the ones setupViews reads.
         */
        fun start(ctx: Activity, type: String?, pos: Int, source: String?, id: Int) {
            val intent = Intent(ctx, WifiFileManagerPreviewActivity::class.java)
            intent.putExtra("media_type", type)
            intent.putExtra("id", id)
            intent.putExtra("position", pos)
            intent.putExtra("source", source)
            ctx.startActivityForResult(intent, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_fm_preview
    }

    override fun onResume() {
        super.onResume()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun setupViews() {
        source = intent.getStringExtra("source")
        mediaType = intent.getStringExtra("media_type")
        // Read once here and captured by the observer below, so every emission of the list sends
        // the pager back to this page again.
        val position = intent.getIntExtra("position", -1)
        intent.getIntExtra("id", -1)
        adapter = FilePagerAdapter(mediaType)

        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
                currentPosition = position
            }
        })
        type = when (mediaType) {
            "media_type_audio" -> "audio"
            "media_type_doc" -> "document"
            "media_type_bigfile" -> "big_file"
            "media_type_image" -> "picture"
            "media_type_video" -> "video"
            else -> ""
        }
        // The preview event carries the caller's source label and the derived type.
        val params = EventParams()
        params.put("source", source)
        params.put("type", type)
        TrackHelper.track("event_file_preview_click", params.toJson())
        // Each emission of the shared list rebuilds the pager, and a null or empty list closes the
        // screen. For example, position 3 with a list of 5 items opens the fourth page, while with
        // a list of 3 items the pager falls back to page 0.
        FileManagerDataProvider.getInstance().getFileList().observe(this@WifiFileManagerPreviewActivity) { fileItems: List<FileItem>? ->
            Log.i(TAG, "preview:$fileItems")
            if (fileItems.isNullOrEmpty()) {
                finish()
                return@observe
            }
            adapter!!.setVideoList(fileItems)
            if (position < fileItems.size) {
                binding!!.viewPager.setCurrentItem(position, false)
                currentPosition = position
            } else {
                binding!!.viewPager.setCurrentItem(0, false)
            }
            // In the fallback branch this uses whatever currentPosition already held, which starts
            // at 0.
            updateTitle(currentPosition)
        }

        binding!!.firstImageView.setOnClickListener {
            finish()
        }
        // Flips the selection flag in place on the item shown on the current page, then redraws
        // the check box and totals from it. Any exception, including a missing item, is printed
        // and ignored.
        binding!!.secondLayout.setOnClickListener {
            try {
                val fileItem = adapter!!.getCurrentVideo(currentPosition)!!
                val newSelectStatus = !fileItem.isSelected
                if (newSelectStatus) {
                    // Only selecting is tracked; clearing a selection sends no event.
                    val params2 = EventParams()
                    params2.put("type", type)
                    TrackHelper.track("event_file_selected_click", params2.toJson())
                }
                fileItem.isSelected = newSelectStatus
                binding!!.setSelected(newSelectStatus)
                updateSelectionInfo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Deletion is offered only to a tap that is not a repeat, with at least one item selected.
        // Otherwise the tap does nothing.
        binding!!.firstLayout.setOnClickListener { v: View? ->
            if (ClickGuard.isAllowed()) {
                val videoItems = adapter!!.videoItems!!
                if (videoItems.any { it.isSelected }) {
                    val params2 = EventParams()
                    params2.put("type", type)
                    TrackHelper.track("event_file_delete_click", params2.toJson())
                    TrackHelper.track("event_file_delete_dialog_show", params2.toJson())
                    // The first lambda runs on confirm and the trailing one on cancel. Each sends
                    // its own tracking event with the same type.
                    ConfirmDialog.show(
                        this,
                        getString(R.string.delete_confirm_title),
                        getString(R.string.delete_content), {
                            TrackHelper.track("event_file_delete_dialog_confirm", params2.toJson())
                            try {
                                deleteSelectedFiles()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }) {
                        TrackHelper.track("event_file_delete_dialog_cancel", params2.toJson())
                    }
                }
            }
        }
    }

    /**
     * Walks the whole adapter list, sums the sizes of the selected items and deletes their files
     * on disk right away. It also collects those items so the background thread can notify about
     * each one. For example, two selected files of 1 MB and 3 MB give a size of 4 MB for the
     * toast.
     */
    private fun deleteSelectedFiles() {
        showLoading(false)
        var size = 0L
        val items: MutableList<FileItem> = ArrayList<FileItem>()
        val paths: MutableList<String> = ArrayList()
        val videoItems = adapter!!.videoItems!!
        for (videoItem in videoItems) {
            paths.add(videoItem.file.path)
            if (videoItem.isSelected) {
                size = size + videoItem.file.size
                items.add(videoItem)
                val file = File(videoItem.file.path)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        // Directory and deletion notices are sent off the UI thread. The follow-up work must go
        // back through runOnUiThread because it touches views, dialogs and the provider.
        thread {
            for (item in items) {
                val parentPath = item.file.parentPath
                getApplicationContext()?.notifyDirectoryChanged(parentPath)
                getApplicationContext()?.notifyFileDeleted(item.file.path)
                if (item.isSelected) item.file.path = ""
            }
            runOnUiThread {
                // Reloads the list for this media kind through FileDataProvider, using the
                // mediaType read in setupViews.
                refreshProvider(mediaType!!)
                Toast.makeText(
                    this,
                    "${formatFileSize(size)} 空间已经释放", Toast.LENGTH_SHORT
                ).show()
                // The dialog is dismissed first because showAdAndFinish may show it again while
                // the ad loads.
                hideLoading()
                showAdAndFinish()
            }
        }
    }

    /**
     * Does nothing once the activity is no longer alive. The same dialog instance is shown again
     * on later calls.
     */
    private fun showLoading(isCancel: Boolean) {
        if (!SystemInfo2.isActivityAlive(this)) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show(isCancel)
    }


    /**
     * The title is 1-based, so position 0 of 5 shows "1/5". The check box and totals follow the
     * item at that position.
     */
    private fun updateTitle(position: Int) {
        binding!!.tvTitle.text = "${position + 1}/${adapter!!.count}"
        val fileItem: FileItem = adapter!!.videoItems!![position]
        binding!!.setSelected(fileItem.isSelected)
        updateSelectionInfo()
    }

    // Shows the interstitial ad after deletion when enabled, finishing the screen in every other case
    fun showAdAndFinish() {
        // When an ad is shown, finishing waits until onAdClosed, which also recycles the ad.
        if (PageAdManager.INSTANCE.isAdEnabled("file_delete_after_standalone")) {
            showLoading(false)
            val adLoader = AdManager.getInstance().createLoader<AdsSource>("file_delete_after_standalone")
            if (adLoader != null) {
                if (!adLoader.hasActivity()) adLoader.setActivity(this)
                // The width is the screen width less 32 dp, and -1 is passed as the height.
                adLoader.setSize(
                    SystemInfo2.getScreenWidth(ModuleBaseApp.context) - SystemInfo2.dpToPx(
                        ModuleBaseApp.context, 32
                    ),
                    -1
                )
                adLoader.setCallback(object : AdCallback<AdsSource> {
                    override fun onAdLoaded(ads: AdsHandle<AdsSource>?) {
                        // The load callback can arrive after the screen is gone; in that case
                        // nothing is shown and the dialog is left alone.
                        if (SystemInfo2.isActivityAlive(this@WifiFileManagerPreviewActivity)) {
                            hideLoading()
                            if (ads != null) {
                                val adsSource = ads.get()
                                if (adsSource != null) {
                                    adsSource.setEventCallback(object : AdEventCallback {
                                        override fun onAdClosed(ads: UniAds) {
                                            ads.recycle()
                                            finish()
                                        }

                                        override fun onAdShown(ads: UniAds) {
                                        }

                                        override fun onAdClicked(ads: UniAds) {
                                        }
                                    })
                                    adsSource.show(this@WifiFileManagerPreviewActivity)
                                } else {
                                    finish()
                                }
                            }
                        }
                    }

                    // A failed load still closes the screen, so the user is not left on a deletion
                    // that has already finished.
                    override fun onAdFailed() {
                        hideLoading()
                        finish()
                    }
                })
                adLoader.load()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Recounts from the whole list on every call. For example, selected items of 2 MB and 500 KB
     * give a count of 2 and their summed size. The third image shows the selected square whenever
     * at least one item is selected.
     */
    private fun updateSelectionInfo() {
        val videoItems = adapter!!.videoItems!!
        var selectedFiles = 0
        var selectedSize = 0L

        for (videoItem in videoItems) {
            if (videoItem.isSelected) {
                selectedFiles++
                selectedSize = selectedSize + videoItem.file.size
            }
        }
        binding!!.selectTitle.text = getString(R.string.file_count, selectedFiles)
        binding!!.tvHadChoose.text =
            getString(R.string.file_had_choose, formatFileSize(selectedSize))

        if (selectedFiles > 0) {
            binding!!.thirdImageView.setImageResource(R.drawable.square_selected)
        } else {
            binding!!.thirdImageView.setImageResource(R.drawable.square)
        }
    }

    /**
     * The keys match the mediaType values used in setupViews, and any other key reloads nothing.
     */
    private fun refreshProvider(type: String) {
        when (type) {
            "media_type_audio" -> FileDataProvider.getInstance().loadAudios()
            "media_type_doc" -> FileDataProvider.getInstance().loadDocuments()
            "media_type_bigfile" -> FileDataProvider.getInstance().loadBigFiles()
            "media_type_image" -> FileDataProvider.getInstance().loadImages()
            "media_type_video" -> FileDataProvider.getInstance().loadVideos()
        }
    }
}
