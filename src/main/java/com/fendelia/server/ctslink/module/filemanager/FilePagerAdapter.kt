/*
 * Builds one ViewPager page per FileItem in videoItems. setVideoList replaces the list and
 * notifies the pager. Because every page reports POSITION_NONE, each change rebuilds all pages.
 * Image and video types show the file through Glide, with a play mark for videos. Every other type
 * shows an icon plus the name, formatted size, path and modified time.
 */
package com.fendelia.server.ctslink.module.filemanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.ext.util.FormatExtKt
import app.function.file.data.model.entity.FileItem
import app.ui.binding.FileItemBinding
import com.bumptech.glide.Glide
import com.fendelia.server.ctslink.R
import java.io.File

/**
 * The preview's pages, one a file: a picture or a video's frame for the image and video lists,
 * the file's name, size, place and time for the others.
 */
class FilePagerAdapter(private val mediaType: String?) : PagerAdapter() {
    /**
     * While this is null the pager has zero pages.
     */
    var videoItems: List<FileItem>? = null

    fun setVideoList(list: List<FileItem>) {
        videoItems = list
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions and an unset list both give null instead of throwing.
     */
    fun getCurrentVideo(position: Int): FileItem? = videoItems?.getOrNull(position)

    override fun getCount() = videoItems?.size ?: 0

    /**
     * The page key is the root view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /**
     * ViewPager otherwise keeps existing pages after notifyDataSetChanged. POSITION_NONE makes it
     * destroy and recreate them so the new list is shown.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val binding: FileItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_item_fm_file_preview, container, false)
        // The pager asks only for positions below getCount, which is 0 while the list is null, so
        // the non-null assertion holds.
        val medium = videoItems!![position].file
        if (mediaType == "media_type_image" || mediaType == "media_type_video") {
            Glide.with(context).load(File(medium.path)).into(binding.iconView1)
            // The second icon is a play mark, shown only over videos.
            binding.iconView2.visibility = if (medium.isVideo()) View.VISIBLE else View.GONE
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.iconView1.visibility = View.GONE
            binding.iconView2.visibility = View.GONE
            // Audio files get the music icon, and anything else gets the folder icon.
            binding.iconView3.setImageResource(if (medium.isAudio()) R.drawable.mp3_icon else R.drawable.folder_icon)
            binding.textView1.text = medium.name
            binding.titleButton.text = FormatExtKt.formatFileSize(medium.size)
            binding.textView2.text = medium.path
            binding.textView3.text = FormatExtKt.formatDateTime(medium.modified, context, null, null)
        }
        // The page must be attached to the container before it is returned. destroyItem later
        // removes this same view.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
