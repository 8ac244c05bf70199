/*
 * Turns a list of SecurityType networks into ListItem rows and shows them in a RecyclerView. Each
 * row's position value also serves as its view type, which picks one of three holder classes. The
 * constructor and setData rebuild the rows and note whether any network is connected or still
 * connecting. When the list is non-empty and no network is active, a footer row is put at index 0,
 * so adapter positions then run one ahead of the wifi list. setData and markErrorWifi flag rows
 * whose bssid is in an error list, and WifiItemHolder draws those rows with red error text.
 */
package app.wifi.dialog

import android.graphics.Color
import android.net.NetworkInfo.DetailedState
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.wifispeed.WifiEvaluateActivity
import com.jalritec.module_base.ModuleBaseApp

import app.tracking.helper.TrackHelper
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.SettingsPageBinding
import app.ui.binding.PlainBinding

import app.wifi.core.SignalLevel
import app.wifi.core.model.SecurityType
import app.tracking.helper.params.EventParams

/**
 * Class description: wifi列表适配器
 */
class WifiListAdapter(wifiList: List<SecurityType>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The backing rows for getItemCount, getItemViewType and onBindViewHolder; only init, setData
     * and markErrorWifi change it.
     */
    private val items = mutableListOf<ListItem>()
    var listener: WifiItemClickListener? = null

    /**
     * A null wifiList leaves items empty, so the count is zero; unlike setData, no row is marked
     * selected here.
     */
    init {
        wifiList?.let { list ->
            items.clear()
            // 当前wifi列表中是否有连接状态的wifi
            var hasCurrConnectWifi = false
            list.forEach {
                // A network counts as active when connected or in CONNECTING, AUTHENTICATING or
                // OBTAINING_IPADDR; one active network is enough to suppress the footer.
                if ((it.isConnected || it.detailedState === DetailedState.CONNECTING
                            || it.detailedState === DetailedState.AUTHENTICATING
                            || it.detailedState === DetailedState.OBTAINING_IPADDR)) {
                    hasCurrConnectWifi = true
                }
                items.add(ListItem(POSITION_ITEM, it))
            }

            // Example: three networks with none active give a footer plus three items, size 4; if
            // one is connected there are just the three items.
            if (list.isNotEmpty() && !hasCurrConnectWifi) {
                items.add(0, ListItem(POSITION_FOOTER, null))
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes straight from ListItem.position, so the POSITION_* constants double as
     * view types.
     */
    override fun getItemViewType(position: Int): Int = items[position].position

    /**
     * POSITION_CONTAINER and POSITION_FOOTER get their own layouts; every other type, including
     * POSITION_ITEM, falls through to the wifi row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == POSITION_CONTAINER) {
            val binding =
                DataBindingUtil.inflate<LinearLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.lbesec_item_ad_layout,
                    parent,
                    false
                )
            return ContainerHolder(binding)
        } else if (viewType == POSITION_FOOTER) {
            val binding =
                DataBindingUtil.inflate<PlainBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.lbesec_item_wifi_top_layout,
                    parent,
                    false
                )
            return FooterHolder(binding)
        } else {
            // ItemHolder
            val binding = DataBindingUtil.inflate<SettingsPageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.lbesec_item_wifi,
                parent,
                false
            )
            return WifiItemHolder(binding)
        }
    }

    /**
     * Dispatch goes by holder class, which onCreateViewHolder chose from the view type of the same
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContainerHolder) {
            holder.bindItem(items[position])
        } else if (holder is FooterHolder) {
            holder.bindItem(items[position])
        } else if (holder is WifiItemHolder) {
            holder.bind(items[position])
            val model = items[position].model
            model?.let {
                holder.binding.root.setOnClickListener {
                    // The position passed on is the adapter index, which includes the footer
                    // offset when a footer is present.
                    listener!!.onItemClick(position, holder.binding.root, model)
                }
            }
        }
    }

    /**
     * Rebuilds the rows the same way as the constructor, and also marks as selected each network
     * whose bssid is in errWifiList.
     */
    fun setData(wifiList: List<SecurityType>?, errWifiList: List<String>) {
        items.clear()
        wifiList?.let { list ->
            // 当前wifi列表中是否有连接状态的wifi
            var hasCurrConnectWifi = false
            if (list.isNotEmpty()) {
                list.forEach {
                    if ((it.isConnected || it.detailedState === DetailedState.CONNECTING
                                || it.detailedState === DetailedState.AUTHENTICATING
                                || it.detailedState === DetailedState.OBTAINING_IPADDR)) {
                        hasCurrConnectWifi = true
                    }
                    val item = ListItem(POSITION_ITEM, it)
                    // Matching is exact string equality on bssid; for example errWifiList
                    // ["aa:bb"] flags only the network with that bssid.
                    if (errWifiList.contains(it.bssid)) {
                        item.selected = true
                    }
                    items.add(item)
                }
            }

            // 列表非空且没有连接状态的wifi时，在首位插入footer
            if (list.isNotEmpty() && !hasCurrConnectWifi) {
                items.add(0, ListItem(POSITION_FOOTER, null))
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Only ever sets selected to true, so rows flagged earlier stay flagged; rows with a null
     * model, such as the footer, are skipped.
     */
    fun markErrorWifi(errWifiList: List<String>) {
        if (items.isEmpty()) return
        items.forEach { item ->
            val model = item.model
            model?.let {
                if (errWifiList.contains(model.bssid)) {
                    item.selected = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Hosts the ListItem's own view inside rootLayout.
     */
    class ContainerHolder(val binding: LinearLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: ListItem? = null

        fun bindItem(listItem: ListItem?) {
            // Binding the same item again returns early, so its view is not removed and re-added.
            if (item == listItem) {
                return
            }
            item = listItem
            if (listItem != null) {
                // Clearing first leaves a recycled container holding only the current item's view.
                binding.rootLayout.removeAllViews()
                binding.rootLayout.addView(listItem.view)
            }
        }
    }

    /**
     * The footer layout is static; binding only records the item.
     */
    class FooterHolder(binding: PlainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: ListItem? = null

        fun bindItem(listItem: ListItem?) {
            if (item == listItem) {
                return
            }
            item = listItem
        }
    }

    class WifiItemHolder(var binding: SettingsPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at construction so an unselected row can reset the color after the same
         * recycled holder showed a selected row in red.
         */
        private val defaultFifthTextColors = binding.fifthText.textColors

        fun bind(item: ListItem) {
            val wifi = item.model
            wifi?.let {
                binding.secondLayout.visibility = View.VISIBLE
                val isConnected: Boolean = it.isConnected
                // Connecting states take this branch only when statusText is non-empty; otherwise
                // the network is drawn as an ordinary row.
                if (isConnected
                    || ((it.detailedState === DetailedState.CONNECTING
                            || it.detailedState === DetailedState.AUTHENTICATING
                            || it.detailedState === DetailedState.OBTAINING_IPADDR
                            ) && !TextUtils.isEmpty(it.statusText))
                ) {
                    Log.d("wifiListA", "name:" + it.name() + " des:" + it.description)
                    binding.thirdLayout.visibility = View.INVISIBLE
                    binding.firstLayout.visibility = View.VISIBLE

                    // 已连接
                    var name = it.name()
                    // An "<unknown ssid>" name is replaced by the bssid; quotes are stripped, so
                    // "\"Home\"" becomes Home.
                    if (TextUtils.equals(name, "<unknown ssid>")) {
                        name = it.bssid?.replace("\"", "")
                    } else {
                        name = it.name()?.replace("\"", "")
                    }


                    binding.secondText.text = name
                    // Opens WifiEvaluateActivity with the cleaned name, or with an empty string
                    // when the name is null.
                    binding.firstText.setOnClickListener {
                        if (name != null) {
                            WifiEvaluateActivity.start(it.context, name)
                        } else {
                            WifiEvaluateActivity.start(it.context, "")
                        }
                    }

                    // statusText wins over isConnected, so a connected network with non-empty
                    // statusText still shows 连接中.
                    if (!TextUtils.isEmpty(it.statusText)) {
                        binding.thirdText.text = "连接中"
                    } else if (isConnected) {
                        binding.thirdText.text = "已连接"
                    }

                    // The evaluate entry is visible only when fully connected, not while
                    // connecting.
                    if (it.isConnected == true) {
                        binding.firstText.visibility = View.VISIBLE
                    } else {
                        binding.firstText.visibility = View.INVISIBLE
                    }
                    binding.relativeLayout.visibility = View.GONE
                } else {
                    binding.relativeLayout.visibility = View.VISIBLE
                    binding.thirdLayout.visibility = View.VISIBLE
                    binding.firstLayout.visibility = View.GONE

                    binding.fourthText.text = if (TextUtils.equals(
                            it.name(),
                            "<unknown ssid>"
                        )
                    ) it.bssid?.replace("\"", "") else it.name()?.replace("\"", "")
                    // fifthText is visible only for previously connected networks, so the
                    // statusText set below stays hidden unless the row is selected.
                    binding.fifthText.visibility =
                        if (it.isPreviouslyConnected) View.VISIBLE else View.INVISIBLE
                    if (it.isPreviouslyConnected) {
                        binding.fifthText.text = "曾连接"
                    } else {
                        binding.fifthText.text = it.statusText
                    }

                    // Selection overrides the above: it forces fifthText visible and red, with the
                    // connect-error string.
                    if (item.selected) {
                        binding.fifthText.visibility = View.VISIBLE
                        binding.fifthText.setTextColor(Color.parseColor("#FFFF5353"))
                        binding.fifthText.text =
                            ModuleBaseApp.context.getString(R.string.wifi_connect_error)
                    } else {
                        binding.fifthText.setTextColor(defaultFifthTextColors)
                    }
                }

                // SignalLevel.levelOf converts the raw level to a small step, which getSignalIcon
                // maps to an icon.
                binding.thirdIcon.setImageResource(getSignalIcon(SignalLevel.levelOf(it.level())))
                binding.secondIcon.visibility =
                    if (it.isSecured) View.VISIBLE else View.INVISIBLE
                // Tracks the click, recording the network as "old" if previously connected and
                // "new" otherwise.
                binding.firstIcon.setOnClickListener {
                    val builder = EventParams()
                    builder.put(
                        "status",
                        if (wifi.isPreviouslyConnected) "old" else "new"
                    )
                    TrackHelper.track(
                        "event_wifi_manage_information_click",
                        builder.build()
                    )
                }
            }
        }

        @DrawableRes
        private fun getSignalIcon(level: Int): Int {
            when (level) {
                3 -> return R.drawable.ic_wifi3
                2 -> return R.drawable.ic_wifi2
                1 -> return R.drawable.ic_wifi1
                else -> return R.drawable.ic_wifi0
            }
        }
    }

    interface WifiItemClickListener {
        /**
         * Receives the adapter position, the row's root view and the bound network.
         */
        fun onItemClick(position: Int, root: View, wifi: SecurityType?)
    }

    /**
     * These values are stored in ListItem.position and returned as view types.
     */
    companion object {
        // 搜索item
        const val POSITION_FOOTER = 2

        // 列表container
        const val POSITION_CONTAINER = 1

        // 列表item
        const val POSITION_ITEM = 0
    }
}
