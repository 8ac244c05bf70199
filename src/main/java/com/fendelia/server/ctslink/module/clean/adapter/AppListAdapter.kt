/*
 * Shows one icon per background app in a RecyclerView, diffing submitted lists of PowerItem so
 * that only changed rows are rebound. Rows are matched by package name, and each bound row has
 * Glide load the item's iconUrl.
 */
package com.fendelia.server.ctslink.module.clean.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.core.data.power.PowerItem
import app.pellania.ui.BindingViewHolder
import app.ui.binding.IconBaseBinding
import com.bumptech.glide.Glide
import com.fendelia.server.ctslink.R

/**
 * The icons of the apps running in the background, which the deep boost stops.
 */
class AppListAdapter(private val context: Context) : ListAdapter<PowerItem, BindingViewHolder<IconBaseBinding>>(
    object : DiffUtil.ItemCallback<PowerItem>() {
        /**
         * One package keeps one row, so a resubmitted list with changed fields updates that row
         * instead of removing and reinserting it.
         */
        override fun areItemsTheSame(oldItem: PowerItem, newItem: PowerItem) = oldItem.packageName == newItem.packageName

        /**
         * This relies on PowerItem's equals, so a row is rebound only when that comparison reports
         * a difference.
         */
        override fun areContentsTheSame(oldItem: PowerItem, newItem: PowerItem) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<IconBaseBinding> {
        val binding: IconBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_item_highly_accelerate, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<IconBaseBinding>, position: Int) {
        // Only the icon is bound. Glide uses the adapter's context, so loads follow that context's
        // lifecycle.
        Glide.with(context).load(getItem(position).iconUrl).into(holder.binding.iconView)
    }
}
