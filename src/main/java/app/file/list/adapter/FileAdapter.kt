package app.file.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.base.data.file.format.DateFormatUtil
import app.core.base.data.file.model.FileItem
import app.core.base.util.click.FileOpenHelper
import app.ext.util.formatFileSize
import app.file.list.OnItemClickListener
import app.image.loader.ImageLoader
import app.recycler.adapter.BaseListAdapter
import app.ui.binding.ImageTextPairBinding
import com.fendelia.server.ctslink.R
import java.io.File

class FileAdapter(private val onclickListener: OnItemClickListener<FileItem>) :
    BaseListAdapter<FileItem, FileAdapter.FileViewHolder>() {

    override fun onBindViewHolder(holder: FileViewHolder, item: FileItem) {
        val binding = holder.binding!!
        // Position is taken at bind time. The item click reports this value, not the holder's
        // position when the tap happens.
        val index = getPosition(holder)
        // Videos and images get a thumbnail loaded from the file. Every other type gets a fixed
        // icon.
        val isImage = item.getFileInfo().isVideo() || item.getFileInfo().isImage()
        if (isImage) {
            ImageLoader.with(holder.itemView.context).load(File(item.getFileInfo().path))
                .into(binding.imageSecond)
        } else {
            if (item.getFileInfo().isAudio()) {
                ImageLoader.with(holder.itemView.context).load(R.drawable.mp3_icon).into(binding.imageSecond)
            } else if (item.getFileInfo().isDoc()) {
                ImageLoader.with(holder.itemView.context).load(R.drawable.folder_icon).into(binding.imageSecond)
            }  else {
                ImageLoader.with(holder.itemView.context).load(R.drawable.folder_icon).into(binding.imageSecond)
            }
        }
        // Text after the last '/', so "/sdcard/a.mp3" gives "a.mp3". A path with no slash gives -1
        // + 1 = 0 and shows whole.
        binding.tvName.text = item.getFileInfo().path.substring(item.getFileInfo().path.lastIndexOf("/") + 1)

        // A time of zero or less counts as unknown. It is read from disk once and stored on the
        // item, so later binds skip the lookup. A missing file still reads 0.
        if (item.getFileInfo().modified <= 0) {
            try {
                item.getFileInfo().modified = File(item.getFileInfo().path).lastModified()
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
        val fileContent = DateFormatUtil.format(item.getFileInfo().modified) + " ${
        formatFileSize(
            item.getFileInfo().size
        )
        }"
        binding.tvTimeSize.text = fileContent
        if (item.isChecked()) {
            binding.imageFirst.setImageResource(R.drawable.checked_icon)
        } else {
            binding.imageFirst.setImageResource(R.drawable.unchecked_icon)
        }
        // Listeners are set again on every bind because holders are reused for other items.
        binding.imageFirst.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onclickListener?.onCheckClick(item)
            }

        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Repeated rapid taps are dropped before the item callback fires.
                if (FileOpenHelper.getInstance()!!.isFastClick(v)) {
                    return
                }
                onclickListener?.onItemClick(item, index)
            }

        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
        val inflate = inflater.inflate(R.layout.lbesec_item_fm_other_file, parent, false)
        return FileViewHolder(inflate)
    }

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null if the inflated layout has no data binding. onBindViewHolder relies on it being
         * present.
         */
        val binding: ImageTextPairBinding? = DataBindingUtil.bind(itemView)
    }
}
