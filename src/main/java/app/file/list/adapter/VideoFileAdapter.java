/*
 * Binds one file to a grid cell that shows the file's name and a Glide thumbnail of it. The cell
 * also has a check icon with a highlight overlay when the file is selected, and a video mark
 * decided by the media type the adapter was built with. Taps go to the OnItemClickListener passed
 * to the constructor: the check icon reports onCheckClick, and the cell reports onItemClick with
 * its current adapter position.
 */
package app.file.list.adapter;

import com.fendelia.server.ctslink.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.file.list.OnItemClickListener;
import app.function.file.data.model.entity.FileItem;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import app.ui.binding.ImageBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFileAdapter
    extends ItemViewBinder<FileItem, VideoFileAdapter.VideoFileHolder> {

  /**
   * Public and not final, so the click handlers look it up through getListener when the tap
   * happens.
   */
  public OnItemClickListener<FileItem> listener;
  /**
   * One value for the whole adapter, not per item; it may be null, which areEqual below treats as
   * matching neither type.
   */
  public String mediaType;

  public final OnItemClickListener<FileItem> getListener() {
    return this.listener;
  }

  /**
   * The listener must be non-null, but mediaType is not checked.
   */
  public VideoFileAdapter(OnItemClickListener<FileItem> itemClickListener,
                          String mediaType) {
    super();
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.listener = itemClickListener;
    this.mediaType = mediaType;
  }

  @Override
  public VideoFileAdapter.VideoFileHolder onCreateViewHolder(
      LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = inflater.inflate(R.layout.lbesec_item_fm_image_video, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026age_video, parent, false)");
    return new VideoFileHolder(view);
  }

  @Override
  public void onBindViewHolder(final VideoFileHolder holder, final FileItem item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    final ImageBaseBinding binding = holder.getBinding();
    Intrinsics.checkNotNull(binding);
    TextView tvName = binding.tvTitle;
    Intrinsics.checkNotNullExpressionValue(tvName, "itemFmVideoBinding!!.tvTitle");
    tvName.setText(item.getFile().getName());
    // A File is rebuilt from the item's path and handed to Glide, which decodes the thumbnail off
    // the main thread and sets it into secondImage.
    File fileItem = new File(item.getFile().getPath());
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
    Glide.with(itemView.getContext()).load(fileItem).into(binding.secondImage);
    // Selected cells show the checked icon and the ivShape overlay, and unselected ones hide the
    // overlay with GONE; both branches set the views so recycled cells reset.
    if (item.isSelected()) {
      binding.firstImage.setImageResource(R.drawable.ic_check_square_tv_color_primary);
      View ivShape = binding.ivShape;
      Intrinsics.checkNotNullExpressionValue(ivShape, "itemFmVideoBinding!!.ivShape");
      ivShape.setVisibility(View.VISIBLE);
    } else {
      binding.firstImage.setImageResource(R.drawable.ic_uncheck_common_button_bg);
      View ivShape = binding.ivShape;
      Intrinsics.checkNotNullExpressionValue(ivShape, "itemFmVideoBinding!!.ivShape");
      ivShape.setVisibility(View.GONE);
    }
    // Any mediaType other than these two leaves ivVideo's visibility as it was.
    if (Intrinsics.areEqual(mediaType, "media_type_video")) {
      ImageView ivVideo = binding.ivVideo;
      Intrinsics.checkNotNullExpressionValue(ivVideo, "itemFmVideoBinding.ivVideo");
      ivVideo.setVisibility(View.VISIBLE);
    } else if (Intrinsics.areEqual(mediaType, "media_type_image")) {
      ImageView ivVideo = binding.ivVideo;
      Intrinsics.checkNotNullExpressionValue(ivVideo, "itemFmVideoBinding.ivVideo");
      ivVideo.setVisibility(View.GONE);
    }
    binding.firstImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (getListener() != null) {
          getListener().onCheckClick(item);
        }
      }
    });
    // This click goes straight to the listener with no repeat-tap guard, unlike the duplicate-file
    // row; the position is read at click time, and NO_POSITION skips the callback.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        int currentPosition = holder.getAdapterPosition();
        if (getListener() != null && currentPosition != RecyclerView.NO_POSITION) {
          getListener().onItemClick(item, currentPosition);
        }
      }
    });
  }

  /**
   * Holds the data-binding object for one cell, created once when the holder is constructed.
   */
  public static final class VideoFileHolder extends RecyclerView.ViewHolder {
    public final ImageBaseBinding binding;

    public final ImageBaseBinding getBinding() {
      return this.binding;
    }

    public VideoFileHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.binding = DataBindingUtil.bind(itemView);
    }
  }
}
