/*
 * Binds one group of duplicate files to a row in a multi-type list. onCreateViewHolder inflates
 * the row, and DuplicateFileHolder looks up its views once; onBindViewHolder then fills those
 * views for each group it receives. The row shows a thumbnail or fixed icon chosen by the group's
 * media type, a checked or unchecked box from the group's selected flag, the total size, the file
 * count and the title. Clicks go to the OnItemClickListener given at construction: the check box
 * reports onCheckClick, and the whole row reports onItemClick with the holder's current position.
 */
package app.file.list.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;

import java.io.File;

import app.file.list.OnItemClickListener;
import app.base.util.click.ClickGuard;
import app.core.data.file.model.duplicate.DuplicateFileGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ext.util.FormatExtKt;
import com.drakeet.multitype.ItemViewBinder;
import com.torsavio.library.function.filemanager.models.Medium;
import app.ui.binding.StatusItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateFileAdapter
    extends ItemViewBinder<DuplicateFileGroup, DuplicateFileAdapter.DuplicateFileHolder> {

  /**
   * Public and not final, so it can be replaced or set to null after construction; both click
   * handlers read it through getListener when the click happens, not when the row is bound.
   */
  public OnItemClickListener<DuplicateFileGroup> listener;

  public final OnItemClickListener<DuplicateFileGroup> getListener() {
    return this.listener;
  }

  /**
   * The listener must be non-null here; checkNotNullParameter throws otherwise.
   */
  public DuplicateFileAdapter(OnItemClickListener<DuplicateFileGroup> onItemClickListener) {
    super();
    Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
    this.listener = onItemClickListener;
  }

  @Override
  public DuplicateFileHolder onCreateViewHolder(
      LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row to parent itself.
    View view = inflater.inflate(R.layout.lbesec_item_dupliate_file_layout, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026le_layout, parent, false)");
    return new DuplicateFileHolder(view);
  }

  @Override
  public void onBindViewHolder(final DuplicateFileAdapter.DuplicateFileHolder holder,
                               final DuplicateFileGroup item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    // The binding was created once in the holder's constructor and is reused each time a recycled
    // holder is bound to a different group.
    final StatusItemBaseBinding binding = holder.getBinding();
    // Images and videos load the group's path as a thumbnail. Audio gets one fixed drawable, and
    // every other type gets another.
    if (item.getType() != Medium.TYPE_VIDEO
            && item.getType() != Medium.TYPE_IMAGE) {
      if (item.getType() == Medium.TYPE_AUDIO) {
        RequestBuilder<Drawable> load =
            Glide.with(holder.itemView.getContext()).load(R.drawable.mp3_icon);
        Intrinsics.checkNotNull(binding);
        load.into(binding.mImageSecond);
      } else {
        if (item.getType() == Medium.TYPE_DOC) {
          RequestBuilder<Drawable> load =
              Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
          Intrinsics.checkNotNull(binding);
          load.into(binding.mImageSecond);
        } else {
          //其他
          RequestBuilder<Drawable> load =
              Glide.with(holder.itemView.getContext()).load(R.drawable.folder_icon);
          Intrinsics.checkNotNull(binding);
          load.into(binding.mImageSecond);
        }
      }
    } else {
      // Glide loads the file at item.getPath() asynchronously into mImageSecond; a later load into
      // the same view, on rebinding, replaces this one.
      RequestBuilder<Drawable> load =
          Glide.with(holder.itemView.getContext()).load(new File(item.getPath()));
      Intrinsics.checkNotNull(binding);
      load.into(binding.mImageSecond);
    }
    // Both branches set an image so a recycled row never keeps the previous group's check state.
    if (item.isSelected()) {
      binding.mImageFirst.setImageResource(R.drawable.ic_check_square_tv_color_primary);
    } else {
      binding.mImageFirst.setImageResource(R.drawable.ic_uncheck_common_button_bg);
    }
    TextView tvSize = binding.tvSize;
    Intrinsics.checkNotNullExpressionValue(tvSize, "itemBinding!!.tvSize");
    tvSize.setText(FormatExtKt.formatFileSize(item.getSize()));
    TextView tvCount = binding.tvCount;
    Intrinsics.checkNotNullExpressionValue(tvCount, "itemBinding!!.tvCount");
    // tvCount and tvDuplicate both come from the number of files in the group: a group of 3 files
    // shows "3" here and the duplicate_file_count string formatted with 3 below.
    tvCount.setText(String.valueOf(item.getFiles().size()));
    // A new listener is set on every bind, so a tap reports the group bound last, not one from
    // before the holder was recycled.
    binding.mImageFirst.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (getListener() != null) {
          getListener().onCheckClick(item);
        }
      }
    });
    TextView tvCount1 = binding.tvDuplicate;
    Intrinsics.checkNotNullExpressionValue(tvCount1, "itemBinding!!.tvDuplicate");
    View view = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
    tvCount1.setText(
        view.getContext().getString(R.string.duplicate_file_count, Integer.valueOf(item.getFiles().size())));

    TextView tvName = binding.tvFileTitle;
    Intrinsics.checkNotNullExpressionValue(tvName, "itemBinding!!.tvFileTitle");
    tvName.setText(item.getTitle());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Only the row click passes through the repeat-tap guard, which drops a repeated click.
        // The check icon click above does not.
        if (!ClickGuard.INSTANCE.isAllowed()) {
          return;
        }
        // The position is read at click time rather than captured at bind because rows can move
        // after binding; NO_POSITION, as while the row is being removed, skips the callback.
        int currentPosition = holder.getAdapterPosition();
        if (getListener() != null && currentPosition != RecyclerView.NO_POSITION) {
          getListener().onItemClick(item, currentPosition);
        }
      }
    });
  }

  /**
   * Holds the data-binding object for one row so views are looked up once per holder rather than
   * on every bind.
   */
  public static final class DuplicateFileHolder extends RecyclerView.ViewHolder {
    public final StatusItemBaseBinding binding;

    public final StatusItemBaseBinding getBinding() {
      return this.binding;
    }

    public DuplicateFileHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.binding = DataBindingUtil.bind(itemView);
    }
  }
}
