/*
 * Binds FileItem rows for a MultiType list. It picks a thumbnail: Glide loads the file itself for
 * videos and images, and a bundled drawable for everything else. It then shows the file name, the
 * modified date with the size, and a checked or unchecked mark. A modified time that is not
 * positive is filled from disk and written back into the item. Taps on the check mark go straight
 * to the listener, while row taps must first pass ClickGuard.
 */
package app.file.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.util.click.ClickGuard
import app.ext.util.FormatExtKt
import app.function.file.data.model.entity.FileItem
import app.file.list.OnItemClickListener
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import app.ui.binding.ImageTextPairBinding
import com.fendelia.server.ctslink.R
import java.io.File

class FileAdapter(private val onclickListener: OnItemClickListener<FileItem>) :
    ItemViewBinder<FileItem, FileAdapter.FileViewHolder>() {

    override fun onBindViewHolder(holder: FileViewHolder, item: FileItem) {
        val binding = holder.binding!!
        // The position is captured at bind time and passed to onItemClick. If items move without a
        // rebind, the listener receives this older index.
        val index = holder.adapterPosition
        val isImage = item.file.isVideo() || item.file.isImage()
        if (isImage) {
            Glide.with(holder.itemView.context).load(File(item.file.path))
                .into(binding.imageSecond)
        } else {
            if (item.file.isAudio()) {
                Glide.with(holder.itemView.context).load(R.drawable.mp3_icon).into(binding.imageSecond)
            } else if (item.file.isDoc()) {
                Glide.with(holder.itemView.context).load(R.drawable.folder_icon).into(binding.imageSecond)
            }  else {
                Glide.with(holder.itemView.context).load(R.drawable.folder_icon).into(binding.imageSecond)
            }
        }
        // The name is the part after the last slash, so "/a/b/c.mp4" gives "c.mp4". A path with no
        // slash gives -1 + 1 = 0, which shows the whole path.
        binding.tvName.text = item.file.path.substring(item.file.path.lastIndexOf("/") + 1)

        // File.lastModified returns 0 for a missing file. In that case the value stays
        // non-positive and the disk read repeats on every bind.
        if (item.file.modified <= 0) {
            try {
                item.file.modified = File(item.file.path).lastModified()
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
        // Builds the text as the formatted date, one space, then the formatted size.
        val fileContent = FormatExtKt.formatDateTime(item.file.modified, holder.itemView.context, null, null) + " ${
        FormatExtKt.formatFileSize(
            item.file.size
        )
        }"
        binding.tvTimeSize.text = fileContent
        if (item.isSelected) {
            binding.imageFirst.setImageResource(R.drawable.checked_icon)
        } else {
            binding.imageFirst.setImageResource(R.drawable.unchecked_icon)
        }
        binding.imageFirst.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the row tap, the check mark is not filtered by ClickGuard, so quick
                // repeated taps each reach onCheckClick.
                onclickListener?.onCheckClick(item)
            }

        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!ClickGuard.isAllowed()) {
                    return
                }
                onclickListener?.onItemClick(item, index)
            }

        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
        val view = inflater.inflate(R.layout.lbesec_item_fm_other_file, parent, false)
        return FileViewHolder(view)
    }

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is nullable, and onBindViewHolder dereferences it with !!. It is non-null
         * only when the inflated layout is a data-binding layout.
         */
        val binding: ImageTextPairBinding? = DataBindingUtil.bind(itemView)
    }
}
