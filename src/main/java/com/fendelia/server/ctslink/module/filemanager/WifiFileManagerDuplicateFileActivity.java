/*
 * Shows groups of duplicate files that come from the shared duplicate list of FileDataProvider,
 * and lets the user check groups to delete every copy but the first. Each group carries its own
 * selected flag, so updateSelection reads those flags back from the adapter items to set the
 * bottom bar, the freed-size text and the select-all box. Deleting runs on a background thread,
 * then reloads the list, and the observer refreshes the rows. Tapping a group puts its copies in
 * the shared file list before the preview starts, and the list is reloaded on return.
 */
package com.fendelia.server.ctslink.module.filemanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider;
import com.torsavio.library.function.filemanager.extensions.ContextExtKt;
import com.torsavio.library.function.filemanager.models.Medium;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.util.click.ClickGuard;
import app.base.vm.BaseViewModel;
import app.core.data.file.model.duplicate.DuplicateFileGroup;
import app.ext.util.FormatExtKt;
import app.file.list.ConfirmDialog;
import app.file.list.OnItemClickListener;
import app.file.list.adapter.DuplicateFileAdapter;
import app.function.file.data.model.entity.FileItem;
import app.ui.binding.FileListBinding2;

/**
 * Files with the same content, one row a group. Deleting the checked groups keeps the first copy
 * of each and deletes the others; a tapped group opens its copies in the preview, where the copies
 * chosen are deleted.
 */
public final class WifiFileManagerDuplicateFileActivity extends BaseActivity<BaseViewModel, FileListBinding2> {
    /**
     * Static launcher that builds the intent carrying the source extra read in setupViews.
     */
    public static final DuplicateLauncher Companion = new DuplicateLauncher();
    public MultiTypeAdapter adapter;
    /**
     * Taken from the intent and passed on to the preview; it is null when the intent lacks the
     * extra.
     */
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_duplicate_file;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void setupViews() {
        source = getIntent().getStringExtra("source");
        // layout_title: the title bar with the back arrow
        getBinding().secondLayout.setOnClickListener(v -> finish());
        getBinding().timeView.setText(R.string.duplicate_file);
        adapter = new MultiTypeAdapter();
        adapter.register(DuplicateFileGroup.class, new DuplicateFileAdapter(new OnItemClickListener<DuplicateFileGroup>() {
            @Override
            public void onItemClick(DuplicateFileGroup item, int position) {
                openCopies(item);
            }

            @Override
            public void onCheckClick(DuplicateFileGroup item) {
                // The group's flag is toggled first, so updateSelection counts the new state.
                item.setSelected(!item.isSelected());
                updateSelection();
            }
        }));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
        // The select-all check box
        getBinding().iconView.setOnClickListener(v -> {
            // The binding's checked value is true only when every group is checked. With 2 of 3
            // checked it is false, so all three become checked; with 3 of 3 it is true, so all are
            // cleared.
            boolean all = !getBinding().checked;
            for (Object group : adapter.getItems()) {
                ((DuplicateFileGroup) group).setSelected(all);
            }
            updateSelection();
        });
        getBinding().firstLayout.setOnClickListener(v -> {
            // ClickGuard filters repeated taps so only one confirm dialog opens.
            if (ClickGuard.INSTANCE.isAllowed()) {
                ConfirmDialog.INSTANCE.show(this, getString(R.string.delete_confirm_title),
                        getString(R.string.delete_content), it -> deleteCopies(), null);
            }
        });
        FileDataProvider provider = FileDataProvider.getInstance();
        // Every load, including those after deleting or returning from the preview, replaces the
        // rows and recomputes the selection bar.
        provider.getDuplicateFiles().observe(this, list -> {
            adapter.setItems(list);
            getBinding().sizeView.setText(getString(R.string.duplicate_group_count, list.size()));
            updateSelection();
        });
        // The observer is attached before loading, so the first result reaches it.
        provider.loadDuplicateFiles();
    }

    /**
     * The bottom bar shows what deleting the checked groups frees (every copy but the first); it
     * is off while nothing is checked.
     */
    public final void updateSelection() {
        long size = 0L;
        int checked = 0;
        for (Object item : adapter.getItems()) {
            DuplicateFileGroup group = (DuplicateFileGroup) item;
            if (group.isSelected()) {
                checked++;
                // Counts the group's size minus its first copy's size. A group of size 30 MB whose
                // first copy is 10 MB adds 20 MB. get(0) needs every group to have at least one
                // file.
                size += group.getSize() - group.getFiles().get(0).getSize();
            }
        }
        getBinding().firstLayout.setEnabled(checked != 0);
        getBinding().subtitleView.setText(FormatExtKt.formatFileSize(size));
        // An empty list leaves the box unchecked, because checked must be nonzero.
        getBinding().setChecked(checked != 0 && checked == adapter.getItems().size());
        // Redraws every row so the check marks match the flags just changed.
        adapter.notifyDataSetChanged();
    }

    public final void deleteCopies() {
        List<Medium> copies = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            DuplicateFileGroup group = (DuplicateFileGroup) item;
            if (group.isSelected()) {
                // subList(1, size) skips the first copy that is kept; a one-file group adds
                // nothing.
                copies.addAll(group.getFiles().subList(1, group.getFiles().size()));
            }
        }
        // The paths are gathered on the UI thread first, so the thread never reads the adapter.
        new Thread(() -> {
            long freed = 0L;
            for (Medium copy : copies) {
                if (new File(copy.getPath()).delete()) {
                    // Only files that were actually removed count toward the freed total, but
                    // every path is still reported as deleted.
                    freed += copy.getSize();
                }
                ContextExtKt.notifyFileDeleted(this, copy.getPath());
            }
            // Copied into a local so the UI lambda can capture it.
            long total = freed;
            runOnUiThread(() -> {
                Toast.makeText(this, FormatExtKt.formatFileSize(total) + " 空间已经释放", Toast.LENGTH_SHORT).show();
                FileDataProvider.getInstance().loadDuplicateFiles();
            });
        }).start();
    }

    public final void openCopies(DuplicateFileGroup group) {
        List<FileItem> copies = new ArrayList<>();
        for (Medium copy : group.getFiles()) {
            copies.add(new FileItem(copy));
        }
        // The copies are wrapped as FileItem and set on the shared file list before the preview is
        // started.
        FileManagerDataProvider.getInstance().getFileList().setValue(copies);
        WifiFileManagerPreviewActivity.Companion.start(this, "media_type_duplicate_file", 0, source, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the preview, which may have deleted copies
        FileDataProvider.getInstance().loadDuplicateFiles();
    }

    public static final class DuplicateLauncher {
        public DuplicateLauncher() {}

        /**
         * Puts the caller's source in the intent as the "source" extra.
         */
        public final void start(Context ctx, String source) {
            Intent intent = new Intent(ctx, WifiFileManagerDuplicateFileActivity.class);
            intent.putExtra("source", source);
            ctx.startActivity(intent);
        }
    }
}
