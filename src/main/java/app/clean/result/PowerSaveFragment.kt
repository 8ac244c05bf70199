/*
 * Shows PowerItem entries from PowerRepository in a two-column grid, under a header with the
 * selected text, the item count and a banner ad. Back presses and the icon open a
 * ConfirmStopDialog. Its confirm button shows an ad with a timeout and then finishes the activity.
 * Tapping a switched-on item finishes the activity, and tapping the title inside
 * WifiPowerSaveActivity asks that activity to show its source fragment. A permission result for
 * WRITE_SETTINGS starts scanTask.
 */
package app.clean.result

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.page.PageAdManager
import app.base.utils.system.SystemInfo2
import app.core.data.power.PowerItem
import app.core.data.power.PowerRepository
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.library.core.common.listener.GarbageItemClickListener
import app.lockscreen.permission.ConfirmStopDialog
import app.tracking.helper.TrackHelper
import app.ui.binding.ContentBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.power.WifiPowerSaveActivity
import ui.videoclean.BackPressHandler

/**
 * Grid of power-saving items. Back and title taps act only while the host activity is alive.
 */
class PowerSaveFragment : BaseViewModelFragment<BaseViewModel, ContentBinding>(), GarbageItemClickListener<PowerItem>,
    BackPressHandler{
    /**
     * Started from onRequestPermissionsResult once request code 1 returns with WRITE_SETTINGS
     * granted.
     */
    private var scanTask: ScanTask? = null
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Held so onDestroy can close it, and replaced by a new instance on every showStopDialog call.
     */
    private var dialog: ConfirmStopDialog? = null

    companion object {
        /**
         * The source string is stored under the "source" key, which initView reads back.
         */
        fun newInstance(source: String) = PowerSaveFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
            }
        }
    }

    override fun getLayoutId() = R.layout.lbesec_fragment_power_save
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Returns true, consuming the back press and showing the dialog, only while the activity is
     * alive. Otherwise it returns false and the host handles back.
     */
    override fun onBackPressed(): Boolean {
        return SystemInfo2.isActivityAlive(activity).also {
            if (it) showStopDialog()
        }
    }

    override fun onItemClick(item: PowerItem?) {
        if (item == null) {
            return
        }
        // Items with the switch off ignore taps, and so does the item whose title equals the
        // literal below.
        if (item.isSwitchOn) {
            if (SystemInfo2.isActivityAlive(activity)) {
                if (!TextUtils.equals(item.title(), "锁屏时间")) {
                    if (SystemInfo2.isActivityAlive(activity)) {
                        Bundle().putInt("index", PowerRepository.powerItems().indexOf(item))
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that may still be open so it does not outlive the fragment.
        dialog?.onClose()
    }

    override fun initView() {
        SystemInfo2.applyStatusBarMargin(binding.panelLayout)
        arguments?.getString("source")
        // The icon acts as a back button, and the returned flag is ignored.
        binding.ivIcon.setOnClickListener {
            onBackPressed()
        }

        val sele = PowerRepository.selectedText()
        // A null or empty selection falls back to placeholder text.
        binding.tvHint.text = if (TextUtils.isEmpty(sele)) "请选择" else sele
        adapter = MultiTypeAdapter()
        val context = requireContext()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        // Registration must come before refreshList sets items, because MultiTypeAdapter cannot
        // bind an unregistered class.
        adapter.register(PowerItem::class.java, CleanItemBinder(context))
        binding.tvDesc.text = PowerRepository.powerCount().toString()
        refreshList()
        binding.tvTitle.setOnClickListener {
            if (SystemInfo2.isActivityAlive(activity)) {
                // Only a WifiPowerSaveActivity host reacts to this tap. Under any other host it
                // does nothing.
                if (activity is WifiPowerSaveActivity) {
                    TrackHelper.logEvent("event_battery_saving_scan_click")
                    (activity as WifiPowerSaveActivity).apply {
                        showSourceFragment()
                    }
                }
            }
        }
        // Uses the same placement name as closeIfStandalone.
        activity?.let { activity ->
            PageAdManager.INSTANCE.showBannerAdInApp(activity, "battery_saving_after_standalone")
        }
    }

    fun showStopDialog() {
        dialog = ConfirmStopDialog(requireContext())
        dialog?.apply {
            // Confirming first closes the dialog, then hands off to the ad-and-finish path.
            setConfirmListener(View.OnClickListener { _ ->
                onClose()
                closeIfStandalone()
            })
            // requireActivity throws if the fragment is detached. onBackPressed only calls this
            // after confirming the activity is alive.
            if(SystemInfo2.isActivityAlive(requireActivity())) show()
        }
    }

    /**
     * Asks PackageManager whether this app's own package holds WRITE_SETTINGS.
     */
    private fun hasWriteSettingsPermission(context: Context): Boolean {
        val permission = Manifest.permission.WRITE_SETTINGS
        val packageManager = context.packageManager
        val packageName = context.packageName
        val result = packageManager.checkPermission(permission, packageName)
        return result == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both conditions must hold. For example, request code 2 with the permission granted still
        // shows the toast.
        if (requestCode == 1 && hasWriteSettingsPermission(requireActivity())) {
            try {
                val contentResolver = requireActivity().contentResolver
                scanTask!!.start() // 执行任务
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(requireContext(), "没有授予更改的权限", Toast.LENGTH_SHORT).show()
        }
    }

    private fun refreshList() {
        // Reads the current list from PowerRepository on each call and replaces the adapter's
        // items.
        val items = PowerRepository.powerItems()
        adapter.items = items
    }

    private fun closeIfStandalone() {
        activity?.let { activity ->
            PageAdManager.INSTANCE.showAdWithTimeout(activity, "battery_saving_after_standalone", Runnable {
                if(SystemInfo2.isActivityAlive(activity)) activity.finish()
            })
        }
    }
}
