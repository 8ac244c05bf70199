/*
 * Shows one category of media (images, videos, audio, documents or big files, chosen by the
 * "media_type" extra), grouped into tabs by top-level storage folder, and lets the user select and
 * delete files. setupViews picks the adapter and layout, observes the matching FileDataProvider
 * LiveData and starts its load. Each published list goes through setMediaList, which rebuilds
 * mediaByTab and calls setupTabs; the tab listener then turns the selected tab's Medium list into
 * FileItem rows. selectedItems and the isSelected flag on those same FileItem objects form the
 * shared selection state that updateBottomBar, the select-all toggle, onResume and deleteFiles
 * read. deleteFiles removes files on a worker thread, then updates mediaByTab, the adapter and the
 * tabs on the UI thread.
 */
package com.fendelia.server.ctslink.module.filemanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.page.PageAdManager
import app.base.util.click.ClickGuard
import app.base.utils.system.SystemInfo2
import app.base.vm.BaseViewModel
import app.ext.util.FormatExtKt
import app.file.list.ConfirmDialog
import app.file.list.LoadingDialog
import app.file.list.OnItemClickListener
import app.file.list.adapter.FileAdapter
import app.file.list.adapter.VideoFileAdapter
import app.function.file.data.model.entity.FileItem
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.ui.binding.TabbedListBinding
import com.base.library.function.files.extensions.StorageUtils
import com.commons.tools.extensions.ContextUtils
import com.commons.tools.extensions.StorageHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.fendelia.server.ctslink.R
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider
import com.torsavio.library.function.filemanager.extensions.notifyDirectoryChanged
import com.torsavio.library.function.filemanager.extensions.notifyFileDeleted
import com.torsavio.library.function.filemanager.models.Medium
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlin.properties.Delegates

class WifiFileManagerActivity : BaseActivity<BaseViewModel, TabbedListBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Set from baseContext in setupViews. checkOTGPath, getTopLevelFolder, the permission check
     * and the toasts all read it, so none of them may run before setupViews.
     */
    private lateinit var context: Context

    /**
     * onTabSelected assigns it an ArrayList of FileItem. The casts to List<FileItem> and
     * ArrayList<Any> in onResume and deleteFiles rely on that.
     */
    var adapter: MultiTypeAdapter? = null
    /**
     * True when every row of the current tab is selected. Each change is mirrored into the binding
     * with setAllSelected, and deleteFiles copies it to choose how the tabs are rebuilt.
     */
    var allSelected: Boolean = false
    var loadingDialog: LoadingDialog? = null
    private lateinit var fileDataProvider: FileDataProvider
    /**
     * Taken from the intent for analytics and for the preview screen. When it is null,
     * JSONObject.putOpt leaves the "source" key out of the tracked params.
     */
    private var source: String? = ""
    private var mediaType: String? = ""
    /**
     * Delegates.notNull throws IllegalStateException if this is read before setupViews assigns it.
     * The intent default gives -1 when the extra is absent, and the value is only forwarded to the
     * preview screen.
     */
    private var id: Int by Delegates.notNull()
    /**
     * Ad placement key picked from mediaType in setupViews. It is used for the banner and for the
     * ad shown when leaving, and stays empty for an unknown type.
     */
    private var returnSettingKey: String? = ""
    // "_al0_al_" is the key of the tab that holds all media
    private var mediaByTab: ConcurrentHashMap<String, ArrayList<Medium>> = ConcurrentHashMap()
    /**
     * Tag of the last tab handled by onTabSelected. deleteFiles copies it, so the branch it takes
     * does not change if the user switches tabs while files are being deleted.
     */
    var currentTab = "_al0_al_"
    /**
     * Holds the same FileItem objects as the adapter, so this list and each item's isSelected flag
     * are changed together. Every path that clears it also calls updateBottomBar.
     */
    var selectedItems: ArrayList<FileItem> = arrayListOf()
    /**
     * Set per media type in setupViews ("video", "picture", "voice", "document", "big_file") and
     * sent as "type" with every tracking event. It stays empty for an unknown type.
     */
    private var analyticsType = ""

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_fm_image_video
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Reads the intent extras first, because the ad key, title, binder, layout manager and loader
     * all depend on mediaType. The adapter is attached to the RecyclerView only after a FileItem
     * binder has been registered for the known types.
     */
    override fun setupViews() {
        context = baseContext
        checkOTGPath()
        mediaType = intent.getStringExtra("media_type")
        intent.getIntExtra("id", -1).apply {
            id = this
        }
        source = intent.getStringExtra("source")
        // layout_title: the title bar with the back arrow
        binding.footerPanel.setOnClickListener {
            // Ignores the tap once the activity is finishing or destroyed, since onBackPressed
            // tracks an event and may show an ad.
            if (!isFinishing && !isDestroyed) {
                onBackPressed()
            }
        }
        // Example: "media_type_audio" gives "file_vioce_return_standalone". Any other or missing
        // type gives "", which onBackPressed still passes to showAdOrRun.
        returnSettingKey = when (mediaType) {
            "media_type_image" -> {
                "file_pic_return_standalone"
            }
            "media_type_video" -> {
                "file_video_return_standalone"
            }
            "media_type_audio" -> {
                "file_vioce_return_standalone"
            }
            "media_type_doc" -> {
                "file_doc_return_standalone"
            }
            "media_type_bigfile" -> {
                "file_big_return_standalone"
            }
            else -> ""
        }
        // The banner is requested only while the activity is alive, using the key chosen just
        // above.
        if (SystemInfo2.isActivityAlive(this)) {
            PageAdManager.INSTANCE.showBannerAdInApp(this, returnSettingKey)
        }

        fileDataProvider = FileDataProvider.getInstance()

        adapter = MultiTypeAdapter()

        // Shared by whichever binder is registered below: onItemClick opens the preview and
        // onCheckClick toggles one row.
        val onItemClickListener = object : OnItemClickListener<FileItem> {
            override fun onItemClick(item: FileItem, position: Int) {
                val fileManagerDataProvider = FileManagerDataProvider.getInstance()
                // The current tab's rows are published to FileManagerDataProvider rather than put
                // in the intent. The position extra is the index into that list.
                fileManagerDataProvider.getFileList().value = adapter!!.items as List<FileItem>
                val intent = Intent(this@WifiFileManagerActivity, WifiFileManagerPreviewActivity::class.java)
                intent.putExtra("media_type", mediaType)
                intent.putExtra("id", id)
                intent.putExtra("position", position)
                intent.putExtra("source", source)
                // On return, onResume rebuilds selectedItems from the rows' isSelected flags.
                startActivityForResult(intent, 0)
            }

            override fun onCheckClick(item: FileItem) {
                val selectItem = item
                // isSelected still holds the old state here. The flag is flipped only after
                // selectedItems and allSelected are updated, and only selecting (not deselecting)
                // is tracked.
                if (selectItem.isSelected) { // 已选中
                    selectedItems.remove(selectItem)
                } else {
                    selectedItems.add(selectItem)
                    val params = JSONObject()
                    try {
                        params.putOpt("source", source)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        params.putOpt("type", analyticsType)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    TrackHelper.track("event_file_selected_click", params)
                }
                // Compares counts after the add or remove. Example: with 3 rows and 2 selected,
                // checking the third makes selectedItems size 3, so allSelected becomes true;
                // unchecking any row then makes it 2 and false.
                allSelected = adapter!!.items.size == selectedItems.size
                updateBottomBar()
                binding.setAllSelected(allSelected)
                selectItem.isSelected = !selectItem.isSelected
                adapter!!.notifyDataSetChanged()
            }
        }
        // Images and videos go in a four-column grid with VideoFileAdapter; audio, documents and
        // big files use a vertical list with FileAdapter. Any other mediaType registers no binder
        // and starts no load.
        if (mediaType == "media_type_image" || mediaType == "media_type_video") {
            if (mediaType == "media_type_video") {
                analyticsType = "video"
                binding.tvTitle.setText(R.string.video_file)
                // The observer is tied to this activity's lifecycle, so each list the provider
                // publishes reaches setMediaList only while the page is active. The load call that
                // follows asks for that list.
                fileDataProvider.videos.observe(this, object : Observer<List<Medium>> {
                    override fun onChanged(value: List<Medium>) {
                        setMediaList(value)
                    }
                })
                fileDataProvider.loadVideos()
            } else if (mediaType == "media_type_image") {
                analyticsType = "picture"
                binding.tvTitle.setText(R.string.images)
                fileDataProvider.images.observe(this, object : Observer<List<Medium>> {
                    override fun onChanged(value: List<Medium>) {
                        setMediaList(value)
                    }
                })
                fileDataProvider.loadImages()
            }
            adapter!!.register(FileItem::class, VideoFileAdapter(onItemClickListener, mediaType))
            val layoutManager = GridLayoutManager(this, 4)
            binding.recyclerView.layoutManager = layoutManager
        } else if (mediaType == "media_type_audio" || mediaType == "media_type_doc" || mediaType == "media_type_bigfile") {
            adapter!!.register(FileItem::class, FileAdapter(onItemClickListener))
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            if (mediaType == "media_type_audio") {
                binding.tvTitle.setText(R.string.file_audio)
                analyticsType = "voice"
                fileDataProvider.audios.observe(this, object : Observer<List<Medium>> {
                    override fun onChanged(value: List<Medium>) {
                        setMediaList(value)
                    }
                })
                FileDataProvider.getInstance().loadAudios()
            } else if (mediaType == "media_type_doc") {
                binding.tvTitle.setText(R.string.file_document)
                analyticsType = "document"
                fileDataProvider.documents.observe(this, object : Observer<List<Medium>> {
                    override fun onChanged(value: List<Medium>) {
                        setMediaList(value)
                    }
                })
                FileDataProvider.getInstance().loadDocuments()
            } else if (mediaType == "media_type_bigfile") {
                binding.tvTitle.setText(R.string.file_big)
                analyticsType = "big_file"
                fileDataProvider.bigFiles.observe(this, object : Observer<List<Medium>> {
                    override fun onChanged(value: List<Medium>) {
                        setMediaList(value)
                    }
                })
                FileDataProvider.getInstance().loadBigFiles()
            }
        }
        // putOpt skips a null value, so a missing "source" extra leaves that key out. Each
        // JSONException is caught so tracking cannot stop page setup.
        val params = JSONObject()
        try {
            params.putOpt("source", source)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            params.putOpt("type", analyticsType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        TrackHelper.track("event_file_page_show", params)

        binding.recyclerView.adapter = adapter
        binding.setAllSelected(allSelected)

        // btnDelete acts as the select-all toggle here; deletion itself starts from layoutBottom
        // below. Turning select-all on is tracked, turning it off is not.
        binding.btnDelete.setOnClickListener {
            if (!allSelected) {
                val selectParams = JSONObject()
                try {
                    selectParams.putOpt("source", source)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    selectParams.putOpt("type", analyticsType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                TrackHelper.track("event_file_selected_click", selectParams)
            }
            val selectAll = !allSelected
            allSelected = selectAll
            binding.setAllSelected(selectAll)
            // FileItem objects are shared between the adapter and selectedItems, so the flag
            // change here is what the binders render.
            val items = adapter!!.items as List<FileItem>
            for (item in items) {
                item.isSelected = selectAll
            }
            // selectedItems is rebuilt from the adapter rows, so after select-all it holds exactly
            // the objects the binders render.
            if (selectAll) {
                selectedItems.clear()
                selectedItems.addAll(items)
            } else {
                selectedItems.clear()
            }
            updateBottomBar()
            adapter!!.notifyDataSetChanged()
        }
        // Taps for which ClickGuard.isAllowed returns false are ignored. updateBottomBar also
        // disables this layout while nothing is selected.
        binding.layoutBottom.setOnClickListener {
            if (!ClickGuard.isAllowed()) {
                return@setOnClickListener
            }
            // One EventParams carries the type for all four delete events, from the tap to the
            // dialog choice.
            val debounce = EventParams()
            debounce.put("type", analyticsType)
            TrackHelper.track("event_file_delete_click", debounce.toJson())
            TrackHelper.track("event_file_delete_dialog_show", debounce.toJson())

            ConfirmDialog.show(
                this,
                getString(R.string.delete_confirm_title),
                getString(R.string.delete_content),
                {
                    TrackHelper.track("event_file_delete_dialog_confirm", debounce.toJson())

                    // Exceptions thrown while starting the deletion are logged, so the dialog
                    // callback does not crash the page.
                    try {
                        deleteFiles()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    TrackHelper.track("event_file_delete_dialog_cancel", debounce.toJson())
                }
            )
        }

        // Runs only when a storage permission is missing. A rationale dialog is shown if any
        // permission should have one; otherwise the system prompt is requested directly. Results
        // come back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(context, *perms)) {
            val helper = PermissionHelper.newInstance(this)
            val positiveButton = helper.context.getString(android.R.string.ok)
            val negativeButton = helper.context.getString(android.R.string.cancel)
            val perm = perms.clone()
            if (!EasyPermissions.hasPermissions(helper.context, *perm)) {
                var userFlag = false
                for (permission in perm) {
                    if (helper.shouldShowRequestPermissionRationale(permission)) {
                        userFlag = true
                        break
                    }
                }
                if (userFlag) {
                    helper.showRequestPermissionRationale(
                        "当前功能需要存储权限",
                        positiveButton,
                        negativeButton,
                        -1,
                        REQUEST_CODE,
                        *perm
                    )
                } else {
                    helper.directRequestPermissions(REQUEST_CODE, *perm)
                }
            } else {
                // Already granted: report every permission as granted
                EasyPermissions.onRequestPermissionsResult(REQUEST_CODE, perm, IntArray(perm.size), helper.host)
            }
        }

    }

    // Stores the first storage root that is neither internal storage nor the SD card as the OTG path
    private fun checkOTGPath() {
        // The storage scan runs on a worker thread so setupViews is not blocked. Its results are
        // only written to the StorageUtils config, and nothing here waits for them. Example: a
        // directory "/mnt/usb/" that matches neither rootPath nor sdCardPath is trimmed to
        // "/mnt/usb", stored as OTGPath and added as an included folder.
        thread {
            val otgDir = StorageHelper.getStorageDirectories(context).firstOrNull {
                it.trimEnd('/') != ContextUtils.rootPath(context) && it.trimEnd('/') != ContextUtils.sdCardPath(context)
            }
            if (otgDir != null) {
                // The "was_otg_handled_2" flag is written only when such a directory is found;
                // without one, nothing in the config changes.
                StorageUtils.getConfig(context).prefs.edit().putBoolean("was_otg_handled_2", true).apply()
                val otgPath = otgDir.trimEnd('/')
                StorageUtils.getConfig(context).OTGPath = otgPath
                StorageUtils.getConfig(context).addIncludedFolder(otgPath)
            }
        }
    }

    /**
     * Rebuilds mediaByTab from scratch for every published list. The all key gets a copy of the
     * whole list, and each medium is also added to the list of its top-level folder. Example:
     * media in DCIM/Camera, DCIM and Download give keys for all, "DCIM" and "Download", with both
     * DCIM items in one list. These lists are separate, so later removals must touch both the
     * folder list and the all list.
     */
    private fun setMediaList(list: List<Medium>) {
        // finish() only schedules closing, so an empty list still rebuilds the map and tabs below.
        if (list.isEmpty()) {
            finish()
        }
        mediaByTab.clear()
        mediaByTab["_al0_al_"] = ArrayList(list)
        for (mediaFile in list) {
            val floderName = getTopLevelFolder(mediaFile.parentPath)
            if (mediaByTab.containsKey(floderName)) {
                mediaByTab[floderName]!!.add(mediaFile)
            } else {
                mediaByTab[floderName] = arrayListOf(mediaFile)
            }
        }
        setupTabs()
    }

    /**
     * Rebuilds every tab from mediaByTab. The all tab comes first, followed by one tab per folder
     * in the ConcurrentHashMap's iteration order, which is not sorted.
     */
    fun setupTabs() {
        StorageUtils.getConfig(context).reset()
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each selection rebuilds the rows from mediaByTab, sets the count line for the media
            // type and replaces the adapter items. A tag missing from the map leaves the old rows
            // in place.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any tab change drops the selection and resets select-all, because a fresh
                // FileItem is built for every medium below.
                selectedItems.clear()
                updateBottomBar()
                allSelected = false
                binding.setAllSelected(allSelected)
                val floder = tab.tag as String
                currentTab = floder
                if (mediaByTab.containsKey(floder)) {
                    val mediaList = mediaByTab[floder]
                    val itemlis = ArrayList<FileItem>()
                    for (mediaFile in mediaList!!) {
                        itemlis.add(FileItem(mediaFile))
                    }
                    // The count line uses one string resource per type, filled with the number of
                    // rows in this tab. An unknown type leaves the text unchanged.
                    when (mediaType) {
                        "media_type_video" -> binding.tvFileVideoCount.text = getString(
                            R.string.video_file_count,
                            itemlis.size
                        )
                        "media_type_image" -> binding.tvFileVideoCount.text = getString(
                            R.string.file_image_count,
                            itemlis.size
                        )
                        "media_type_doc" -> binding.tvFileVideoCount.text = getString(
                            R.string.file_document_count,
                            itemlis.size
                        )
                        "media_type_audio" -> binding.tvFileVideoCount.text = getString(
                            R.string.file_audio_count,
                            itemlis.size
                        )
                        "media_type_bigfile" -> binding.tvFileVideoCount.text = getString(
                            R.string.file_all_count,
                            itemlis.size
                        )
                    }
                    adapter!!.items = itemlis
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var folderName = tab.tag as String
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // With no media at all, the all tab is labelled with "0M" and given an empty list, so
        // selecting it yields an empty adapter.
        if (mediaByTab == null || mediaByTab.size == 0) { //当前没有任意视频\图片的时候.
            val tab = binding.tabLayout.newTab()
                .setText(getString(R.string.all_size, "0M"))
            tab.tag = "_al0_al_"
            mediaByTab["_al0_al_"] = arrayListOf()
            binding.tabLayout.addTab(tab)
        } else {
            val allFloder = mediaByTab["_al0_al_"]
            var total = 0L
            for (mediaFile in allFloder!!) {
                // Tab labels show the summed Medium.size passed through FormatExtKt.formatFileSize, for
                // example "DCIM(12.3M)".
                total += mediaFile.size
            }
            // The all tab is added first, so getTabAt(0) below selects it.
            val tab = binding.tabLayout.newTab()
                .setText(getString(R.string.all_size, FormatExtKt.formatFileSize(total)))
            tab.tag = "_al0_al_"
            binding.tabLayout.addTab(tab)
            // Folder totals reuse total, which is reset for each folder.
            for ((folderName, mediaFiles) in mediaByTab) {
                if (folderName == "_al0_al_") {
                    continue
                }
                total = 0L
                for (mediaFile in mediaFiles) {
                    total += mediaFile.size
                }
                val currentTab = binding.tabLayout.newTab()
                    .setText(folderName + String.format("(%s)", FormatExtKt.formatFileSize(total)))
                currentTab.tag = folderName
                binding.tabLayout.addTab(currentTab)
            }
        }
        // Posted with a 100 ms delay rather than run inline. When it runs, tab 0 is the all tab,
        // which is non-null because both branches above add it.
        binding.tabLayout.postDelayed({
            val tab = binding.tabLayout.getTabAt(0)!!
            tab.select()
        }, 100)
    }

    // First folder below the internal storage root, or "其他" for files directly in the root
    fun getTopLevelFolder(path: String): String {
        // Example with rootPath "/storage/emulated/0": "/storage/emulated/0/DCIM/Camera" becomes
        // "/DCIM/Camera", the leading slash is dropped and the text before the next slash, "DCIM",
        // is returned. "/storage/emulated/0/Music" gives "Music".
        val relativePath = path.replace(ContextUtils.rootPath(context), "")
        val folderName = if (TextUtils.isEmpty(relativePath)) {
            "其他"
        } else {
            val folderNameWithSlash = relativePath.substring(1)
            if (folderNameWithSlash.contains("/")) {
                folderNameWithSlash.substring(0, folderNameWithSlash.indexOf("/", 0, false))
            } else {
                folderNameWithSlash
            }
        }
        return folderName
    }

    /**
     * Request code passed to both the rationale dialog and the direct request, and echoed in the
     * already-granted path; its value is 0.
     */
    private var REQUEST_CODE: Int = 0

    /**
     * Called by EasyPermissions after a denial. shouldShowRequestPermissionRationale returns false
     * for a permission the user asked not to be asked about again, for example; in that case the
     * app settings dialog is offered so the permission can be granted there.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Toast.makeText(context, R.string.no_storage_permissions, Toast.LENGTH_SHORT).show()
        val helper = PermissionHelper.newInstance(this)
        var userFlag = false
        for (permission in perms) {
            if (!helper.shouldShowRequestPermissionRationale(permission)) {
                userFlag = true
                break
            }
        }
        if (userFlag) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Only device properties are refreshed for tracking; the media load started in setupViews is
     * not restarted here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        TrackHelper.setDeviceProperties()
    }

    /**
     * Rebuilds selectedItems from the rows' isSelected flags and drops selected rows whose file
     * path is empty from the adapter list. It then refreshes allSelected, the bottom bar and the
     * list, and any exception is logged so resuming does not fail.
     */
    override fun onResume() {
        super.onResume()
        try {
            val emptyPathItems = ArrayList<FileItem>()
            if (adapter != null) {
                selectedItems.clear()
                for (selectItem in adapter!!.items as List<FileItem>) {
                    if (selectItem.isSelected) {
                        if (selectItem.file.path.isNotEmpty()) {
                            selectedItems.add(selectItem)
                            continue
                        }
                        emptyPathItems.add(selectItem)
                    }
                }
            }
            // The cast relies on the ArrayList assigned in onTabSelected. Removal mutates that
            // same list before it is set back.
            val list = adapter!!.items as ArrayList<Any>
            list.removeAll(emptyPathItems)
            adapter!!.items = list
            // Example: 10 rows, all still selected on return, give allSelected true. If 2 of them
            // had empty paths, 8 rows remain with 8 selected, which is still true.
            allSelected = adapter!!.items.size == selectedItems.size
            binding.setAllSelected(allSelected)
            updateBottomBar()
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The delete area is enabled only when something is selected. The size text is the sum of the
     * selected files' sizes shown in a second colour, or "0KB" in the first colour when nothing is
     * selected; two files of 1048576 and 524288 bytes pass 1572864 to formatFileSize. For images
     * and videos the count line is also refreshed from the current rows.
     */
    fun updateBottomBar() {
        binding.layoutBottom.isEnabled = selectedItems.size != 0
        if (selectedItems.size == 0) {
            binding.tvFileSize.text = "0KB"
            binding.tvFileSize.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var totalSize = 0L
            for (itemKt in selectedItems) {
                totalSize += itemKt.file.size
            }
            binding.tvFileSize.text = FormatExtKt.formatFileSize(totalSize)
            binding.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"))
        }
        val adapter = adapter
        if (adapter != null) {
            val allFloder = adapter.items
            if (mediaType == "media_type_video") {

                binding.tvFileVideoCount.text =
                    getString(R.string.video_file_count, allFloder.size)
            } else if (mediaType == "media_type_image") {
                binding.tvFileVideoCount.text =
                    getString(R.string.file_image_count, allFloder.size)
            }
        }
    }

    /**
     * Tracks the close event, then hands finish to PageAdManager.showAdOrRun with
     * returnSettingKey, so the page closes only when that Runnable runs.
     */
    override fun onBackPressed() {
        val params = JSONObject()
        try {
            params.putOpt("source", source)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            params.putOpt("type", analyticsType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        TrackHelper.track("event_file_page_close", params)
        PageAdManager.INSTANCE.showAdOrRun(this, returnSettingKey!!, Runnable { finish() })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions map the result to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * The loading dialog is only created and shown while the page is alive.
     * dismissLoading tolerates a null dialog.
     */
    private fun deleteFiles() {
        // One loading dialog is reused across deletions and shown before the worker starts.
        if (SystemInfo2.isActivityAlive(this)) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog!!.show(false)
        }
        // Selection, tab and select-all state are copied before the thread starts, so the worker
        // and the UI callback use the state from the moment of confirmation even if the user taps
        // again.
        val deleting = ArrayList(selectedItems)
        val deleteTab = currentTab
        val deleteAll = allSelected
        val deleted = ArrayList<FileItem>()
        // File I/O runs on a worker thread. In this method, map, adapter and tab changes happen
        // only in the runOnUiThread block afterwards.
        thread {
            try {
                val selectedPaths = ArrayList<String?>()
                for (item in deleting) {
                    selectedPaths.add(item.file.path)
                    // Each path is removed from the index once the file itself is gone. A file
                    // that no longer exists is only unindexed; one that cannot be deleted stays.
                    val file = File(item.file.path)
                    // Example: with three selected files where the second exists but delete()
                    // returns false, deleted holds only the first and third.
                    if (file.exists() && !file.delete()) {
                        continue
                    }
                    context.notifyFileDeleted(item.file.path)
                    deleted.add(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            runOnUiThread {
                // The freed size counts only the files that were deleted.
                val total = deleted.sumOf { it.file.size }
                // Three outcomes follow. On a folder tab with every row selected and deleted, that
                // folder is dropped. On a folder tab with a partial result, rows are removed in
                // place. On the all tab, every affected folder is updated and the tabs are
                // rebuilt.
                if (deleteTab != "_al0_al_") {
                    val allData = mediaByTab["_al0_al_"]
                    val tabData = mediaByTab[deleteTab]
                    val removeData = ArrayList<Medium>()
                    for (itemKt in deleted) {
                        removeData.add(itemKt.file)
                    }
                    // Removal is by Medium, which is what both the folder list and the all list
                    // hold; the FileItem wrappers exist only in the adapter.
                    allData?.removeAll(removeData)
                    tabData?.removeAll(removeData)
                    // deleteAll comes from the copy taken before the thread. The size check
                    // removes the folder only if no file failed. Example: 5 selected and 5 deleted
                    // drops the tab, while 5 selected and 4 deleted takes the in-place branch.
                    if (deleteAll && deleted.size == deleting.size) {
                        try {
                            val selectedFolderList = mediaByTab[deleteTab]
                            mediaByTab.remove(deleteTab)
                            mediaByTab["_al0_al_"]?.removeAll(selectedFolderList!!)
                            val parentPath = deleted[0].file.parentPath
                            context.notifyDirectoryChanged(parentPath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Reloading asks the provider for a fresh list; if it publishes one, the
                        // observer from setupViews runs setMediaList, which rebuilds the map and
                        // tabs from it. setupTabs below shows the edited map straight away.
                        loadMediaByType()
                        selectedItems.clear()
                        updateBottomBar()
                        setupTabs()
                        dismissLoading()
                        onDeleteFinished()
                    } else {
                        try {
                            // Only the first deleted file's parent directory is announced. The
                            // loop then removes every deleted Medium from its folder list and from
                            // the all list.
                            val parentPath = deleted[0].file.parentPath
                            context.notifyDirectoryChanged(parentPath)

                            for (item in deleted) {
                                val folderName = getTopLevelFolder(item.file.parentPath)
                                mediaByTab[folderName]!!.remove(item.file)
                                mediaByTab["_al0_al_"]!!.remove(item.file)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The adapter rows are the FileItem objects that were selected, so
                        // removing deleted drops exactly the rows whose files are gone.
                        val items = adapter!!.items as ArrayList<Any>
                        items.removeAll(deleted)
                        // When the tab has no rows left, setupTabs rebuilds everything and selects
                        // tab 0. Otherwise only the current folder's label and the all tab's label
                        // are recomputed.
                        if (items.size == 0) {
                            setupTabs()
                        } else {
                            updateTabTitle(deleteTab)
                            updateTabTitle("_al0_al_")
                            adapter!!.notifyDataSetChanged()
                        }
                        Toast.makeText(context, FormatExtKt.formatFileSize(total) + " 空间已经释放", Toast.LENGTH_SHORT).show()
                        selectedItems.clear()
                        updateBottomBar()
                        dismissLoading()
                        onDeleteFinished()
                    }
                } else {
                    // From the all tab, deleted files can belong to several folders. Each one
                    // notifies its own parent directory and is removed from its folder list, and a
                    // folder left empty is removed so setupTabs drops its tab.
                    try {
                        for (item in deleted) {
                            val parentPath = item.file.parentPath
                            context.notifyDirectoryChanged(parentPath)
                            val folderName = getTopLevelFolder(parentPath)
                            mediaByTab[folderName]?.remove(item.file)
                            mediaByTab["_al0_al_"]?.remove(item.file)
                            if (mediaByTab[folderName] != null) {
                                if (mediaByTab[folderName]!!.size == 0) {
                                    mediaByTab.remove(folderName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadMediaByType()
                    selectedItems.clear()
                    updateBottomBar()
                    setupTabs()
                    dismissLoading()
                    Toast.makeText(context, FormatExtKt.formatFileSize(total) + " 空间已经释放", Toast.LENGTH_SHORT).show()
                    onDeleteFinished()
                }
            }
        }
    }

    /**
     * Finds the tab whose tag is folderName and rewrites its label with the current summed size,
     * in the same format setupTabs uses; it stops at the first match.
     */
    private fun updateTabTitle(folderName: String) {
        var totalSize = 0L
        val mediaList = mediaByTab[folderName]
        val count = binding.tabLayout.tabCount
        for (i in 0..count) {
            val tab = binding.tabLayout.getTabAt(i)!!
            if (tab.tag == folderName) {
                for (mediaFile in mediaList!!) {
                    totalSize += mediaFile.size
                }
                if (folderName != "_al0_al_") {
                    tab.text = folderName + String.format(
                        "(%s)",
                        FormatExtKt.formatFileSize(totalSize)
                    )
                } else {
                    tab.text = getString(R.string.all_size, FormatExtKt.formatFileSize(totalSize))
                }
                break
            }
        }
    }

    /**
     * Asks the provider to reload the current media type; an unknown type does nothing. The
     * observers registered in setupViews receive any list it publishes.
     */
    fun loadMediaByType() {
        when (mediaType) {
            "media_type_image" -> {
                fileDataProvider.loadImages()
            }
            "media_type_video" -> {
                fileDataProvider.loadVideos()
            }
            "media_type_audio" -> {
                fileDataProvider.loadAudios()
            }
            "media_type_doc" -> {
                fileDataProvider.loadDocuments()
            }
            "media_type_bigfile" -> {
                fileDataProvider.loadBigFiles()
            }
        }
    }

    /**
     * Any exception from dismiss is logged, so the steps after it in deleteFiles still run.
     */
    private fun dismissLoading() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The post-delete banner is shown only when PageAdManager reports that placement as enabled.
     */
    private fun onDeleteFinished() {
        if (PageAdManager.INSTANCE.isAdEnabled("file_delete_after_standalone")) {
            PageAdManager.INSTANCE.showBannerAd(this, "file_delete_after_standalone")
        }
    }

    /**
     * A property initializer, so the array exists from construction even though it is declared
     * after setupViews, which reads it.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    companion object {
        // Launches this page with the three extras setupViews reads. FLAG_ACTIVITY_SINGLE_TOP
        // reuses an instance already at the top of the task instead of stacking a second one.
        fun start(ctx: Context, type: String, id: Int, source: String) {
            val intent = Intent(ctx, WifiFileManagerActivity::class.java)
            intent.putExtra("media_type", type)
            intent.putExtra("id", id)
            intent.putExtra("source", source)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }
}
