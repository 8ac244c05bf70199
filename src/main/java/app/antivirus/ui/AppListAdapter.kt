package app.antivirus.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.data.virus.VirusItem
import app.ui.binding.IconTitleBinding
import com.fendelia.server.ctslink.R

/** The antivirus result's rows: the icon and the name of each thing found. */
class AppListAdapter(private val context: Context) : RecyclerView.Adapter<AppListAdapter.Holder>() {
    private var items: List<VirusItem> = emptyList()

    fun setItems(list: List<VirusItem>) {
        items = list
        notifyDataSetChanged()
    }

    /** Lets go of the rows with the view that shows them. */
    fun release() {
        items = emptyList()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_item_anti_virus_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.icon.setImageResource(items[position].iconRes)
        holder.binding.text.text = items[position].name
    }

    class Holder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
