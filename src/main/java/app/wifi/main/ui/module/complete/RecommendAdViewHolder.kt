package app.wifi.main.ui.module.complete

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recommend.holder.RecommendInfo
import app.ui.binding.LinearLayoutBinding

/**
 * The result page's ad row: the loaded native ad's view in the row's layout.
 */
class RecommendAdViewHolder(private val binding: LinearLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(info: RecommendInfo) {
        binding.rootLayout.removeAllViews()
        val view = info.view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        binding.rootLayout.addView(view)
    }
}
