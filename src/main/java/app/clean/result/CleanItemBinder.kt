/*
 * Binds each PowerItem to an inflated row. The left icon shows the item's switch state and the
 * right icon shows the app icon loaded by URL. A tap changes the item object in place and asks the
 * adapter to rebind only that row, so the check picture is redrawn by onBindViewHolder.
 */
package app.clean.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.data.power.PowerItem
import app.pellania.ui.BindingViewHolder
import app.ui.binding.ItemLayoutBinding
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.fendelia.server.ctslink.R

/**
 * A running app of the power saving's grid: its icon, its name and its switch; a tap flips the switch.
 */
class CleanItemBinder(private val context: Context) : ItemViewBinder<PowerItem, BindingViewHolder<ItemLayoutBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemLayoutBinding> {
        // The row is inflated without attaching it to the parent, because the RecyclerView adds it
        // itself.
        val binding: ItemLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.lbesec_item_power_save, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemLayoutBinding>, item: PowerItem) {
        holder.binding.subtitleText.text = item.title()
        // Glide loads the icon asynchronously into the right-hand view, so a recycled row can
        // briefly show the previous app's icon.
        Glide.with(context).load(item.iconUrl).into(holder.binding.rightIcon)
        holder.binding.leftIcon.setImageResource(if (item.isSwitchOn) R.drawable.ic_check_square_tv_color_primary else R.drawable.ic_uncheck_common_button_bg)
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so the rebind lands on
            // the row's current place even after the list has moved.
            item.isSwitchOn = !item.isSwitchOn
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }
}
