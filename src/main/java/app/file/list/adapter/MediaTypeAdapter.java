/*
 * Binds one media category summary to a card: its label and icon, its total size, up to two
 * preview slots, and a tap target that opens the matching file list screen. onBindViewHolder picks
 * the label and icon from the item's type string. It then fills each preview slot from that slot's
 * own type number and path, loading either a file thumbnail through Glide or a fixed drawable. The
 * same type strings drive the click on speedLayout, which starts WifiFileManagerActivity with that
 * string, or WifiFileManagerDuplicateFileActivity for the duplicate group. MediaTypeHolder creates
 * the view binding once per inflated row, and every bind reuses it.
 */
package app.file.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.filemanager.WifiFileManagerActivity;
import com.fendelia.server.ctslink.module.filemanager.WifiFileManagerDuplicateFileActivity;

import java.io.File;

import app.module.home.page.file.category.model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ext.util.FormatExtKt;
import com.drakeet.multitype.ItemViewBinder;
import app.ui.binding.NetworkStatusBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * 媒体类型adapter
 */
public final class MediaTypeAdapter extends ItemViewBinder<MediaItem, MediaTypeAdapter.MediaTypeHolder> {

  @Override
  public MediaTypeAdapter.MediaTypeHolder onCreateViewHolder(
      LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated without attaching, since RecyclerView attaches the row to parent.
    View view = inflater.inflate(R.layout.lbesec_item_fm_clean_layout, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
    return new MediaTypeHolder(view);
  }

  @Override
  public void onBindViewHolder(
      MediaTypeAdapter.MediaTypeHolder holder, final MediaItem item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    NetworkStatusBinding binding = holder.getBinding();
    // checkNotNull throws if no binding was obtained, so none of the views below are reached
    // through a null binding.
    Intrinsics.checkNotNull(binding);
    // The type is compared with areEqual, which tolerates a null type. A type matching none of
    // these six strings sets neither the label nor the icon, so both keep whatever this holder
    // last showed.
    if (Intrinsics.areEqual(item.getType(), "media_type_image")) {
      binding.usageText.setText(R.string.images);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_image);
    } else if (Intrinsics.areEqual(item.getType(), "media_type_video")) {
      binding.usageText.setText(R.string.video_file);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_video);
    } else if (Intrinsics.areEqual(item.getType(), "media_type_audio")) {
      binding.usageText.setText(R.string.file_audio);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_audio);
    } else if (Intrinsics.areEqual(item.getType(), "media_type_doc")) {
      binding.usageText.setText(R.string.file_document);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_doc);
    } else if (Intrinsics.areEqual(item.getType(), "media_type_bigfile")) {
      binding.usageText.setText(R.string.file_big);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_big_file);
    } else if (Intrinsics.areEqual(item.getType(), "media_type_duplicate_file")) {
      binding.usageText.setText(R.string.duplicate_file);
      binding.wifiIcon.setImageResource(R.drawable.ic_media_duplicate);
    }
    // titleText carries the formatted total size of the category, not a title.
    binding.titleText.setText(FormatExtKt.formatFileSize(item.getSize()));
    // Type 2 marks the preview as video; a preview that is not a video hides its mark.
    if (item.getFirstType() == 2) {
      // Both marks are set in both branches so a recycled card drops an earlier mark; this happens
      // before the slot visibility below is decided.
      ImageView ivVideo1 = binding.ivVideo1;
      Intrinsics.checkNotNullExpressionValue(ivVideo1, "binding.ivVideo1");
      ivVideo1.setVisibility(View.VISIBLE);
    } else {
      ImageView ivVideo1 = binding.ivVideo1;
      Intrinsics.checkNotNullExpressionValue(ivVideo1, "binding.ivVideo1");
      ivVideo1.setVisibility(View.INVISIBLE);
    }
    if (item.getSecondType() == 2) {
      ImageView ivVideo2 = binding.ivVideo2;
      Intrinsics.checkNotNullExpressionValue(ivVideo2, "binding.ivVideo2");
      ivVideo2.setVisibility(View.VISIBLE);
    } else {
      ImageView ivVideo2 = binding.ivVideo2;
      Intrinsics.checkNotNullExpressionValue(ivVideo2, "binding.ivVideo2");
      ivVideo2.setVisibility(View.INVISIBLE);
    }
    // A type of -1 or an empty path sets cl1 INVISIBLE, as is done for the second slot below.
    if (item.getFirstType() != -1 && !TextUtils.isEmpty(item.getFirstPath())) {
      ViewGroup cl1 = binding.cl1;
      Intrinsics.checkNotNullExpressionValue(cl1, "binding.cl1");
      cl1.setVisibility(View.VISIBLE);
      // Types 1 and 2 load the file itself as a thumbnail, 8 gets mp3_icon, and 16 or any other
      // value gets folder_icon. For example, firstType 2 with a non-empty path shows cl1, loads
      // that file into mobileIcon and shows ivVideo1.
      if (item.getFirstType() == 2 || item.getFirstType() == 1) {
        RequestBuilder<Drawable> load =
            Glide.with(holder.itemView.getContext()).load(new File(item.getFirstPath()));
        Intrinsics.checkNotNull(binding);
        load.into(binding.mobileIcon);
      } else {
        if (item.getFirstType() == 8) {
          RequestBuilder<Drawable> load =
              Glide.with(holder.itemView.getContext()).load(R.drawable.mp3_icon);
          Intrinsics.checkNotNull(binding);
          load.into(binding.mobileIcon);
        } else {
          if (item.getFirstType() == 16) {
            RequestBuilder<Drawable> load =
                Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
            Intrinsics.checkNotNull(binding);
            load.into(binding.mobileIcon);
          } else {
            RequestBuilder<Drawable> load =
                Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
            Intrinsics.checkNotNull(binding);
            load.into(binding.mobileIcon);
          }
        }
      }
    } else {
      // INVISIBLE rather than GONE keeps the slot's space, so the card's layout does not shift
      // when a category has fewer than two previews.
      ViewGroup cl1 = binding.cl1;
      Intrinsics.checkNotNullExpressionValue(cl1, "binding.cl1");
      cl1.setVisibility(View.INVISIBLE);
    }
    // The second slot follows the same rules as the first but reads the second type and path and
    // loads into checkIcon inside cl2.
    if (item.getSecondType() != -1 && !TextUtils.isEmpty(item.getSecondPath())) {
      ViewGroup cl2 = binding.cl2;
      Intrinsics.checkNotNullExpressionValue(cl2, "binding.cl2");
      cl2.setVisibility(View.VISIBLE);
      if (item.getSecondType() == 2 || item.getSecondType() == 1) {
        RequestBuilder<Drawable> load =
            Glide.with(holder.itemView.getContext()).load(new File(item.getSecondPath()));
        Intrinsics.checkNotNull(binding);
        load.into(binding.checkIcon);
      } else {
        if (item.getSecondType() == 8) {
          RequestBuilder<Drawable> load =
              Glide.with(holder.itemView.getContext()).load(R.drawable.mp3_icon);
          Intrinsics.checkNotNull(binding);
          load.into(binding.checkIcon);
        } else {
          if (item.getSecondType() == 16) {
            RequestBuilder<Drawable> load =
                Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
            Intrinsics.checkNotNull(binding);
            load.into(binding.checkIcon);
          } else {
            RequestBuilder<Drawable> load =
                Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
            Intrinsics.checkNotNull(binding);
            load.into(binding.checkIcon);
          }
        }
      }
    } else {
      ViewGroup cl2 = binding.cl2;
      Intrinsics.checkNotNullExpressionValue(cl2, "binding.cl2");
      cl2.setVisibility(View.INVISIBLE);
    }
    // The click handler is rebuilt on every bind and reads item.getType() when tapped; a type with
    // no case here does nothing.
    binding.speedLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        switch (item.getType()) {
          case "media_type_doc":
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            // Each list case passes its own type string unchanged, together with -1 and "feature".
            WifiFileManagerActivity.Companion.start(context, "media_type_doc", -1, "feature");
            break;
          case "media_type_bigfile":
            View itemView1 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView1, "holder.itemView");
            Context context1 = itemView1.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "holder.itemView.context");
            WifiFileManagerActivity.Companion.start(context1, "media_type_bigfile", -1, "feature");
            break;
          case "media_type_duplicate_file":
            View itemV = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemV, "holder.itemView");
            Context context2 = itemV.getContext();
            Intrinsics.checkNotNull(context2);
            // The duplicate group opens its own screen, which takes only the context and
            // "feature", with no type string or -1.
            WifiFileManagerDuplicateFileActivity.Companion.start(context2, "feature");
            break;
          case "media_type_audio":
            View itemView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            Context context3 = itemView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "holder.itemView.context");
            WifiFileManagerActivity.Companion.start(context3, "media_type_audio", -1, "feature");
            break;
          case "media_type_image":
            View itemView3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
            Context context4 = itemView3.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "holder.itemView.context");
            WifiFileManagerActivity.Companion.start(context4, "media_type_image", -1, "feature");
            break;
          case "media_type_video":
            View itemView4 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
            Context context5 = itemView4.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "holder.itemView.context");
            WifiFileManagerActivity.Companion.start(context5, "media_type_video", -1, "feature");
            break;
        }
      }
    });
  }

  /**
   * Holds the data-binding object for one card; onBindViewHolder only reads it through getBinding.
   */
  public static final class MediaTypeHolder extends RecyclerView.ViewHolder {
    public final NetworkStatusBinding binding;

    public final NetworkStatusBinding getBinding() {
      return this.binding;
    }

    public MediaTypeHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.binding = DataBindingUtil.bind(itemView);
    }
  }
}
