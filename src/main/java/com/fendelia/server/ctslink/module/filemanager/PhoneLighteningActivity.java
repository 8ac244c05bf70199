/*
 * Lists the device's files as one summary row per category (images, videos, audio, documents, big
 * files, duplicates) and offers a back button that may first show a clean-up dialog. setupViews
 * builds the adapter, then for each category observes a FileDataProvider stream and starts its
 * load. Each emission replaces that category's entry in mediaGroups and rebuilds the whole list
 * from the map. The adapter must exist before any emission arrives, since every update asserts it
 * is non-null. When no groups remain, the RecyclerView is swapped for a placeholder image, and
 * onDestroy closes any dialog the back button opened.
 */
package com.fendelia.server.ctslink.module.filemanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.torsavio.library.common.base.BaseActivity;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import core.adapter.list.MediaGroupAdapter;
import core.base.util.ads.ExitAdHelper;
import core.base.util.event.EventTracker;
import core.feature.clean.file.ads.FeatureFlags;
import core.feature.clean.file.manager.dialog.CleanConfirmDialog;
import core.feature.clean.file.manager.list.CleanDialogListener;
import core.feature.clean.file.manager.list.binder.MediaItemBinder;
import core.feature.clean.file.manager.list.model.MediaGroup;
import core.library.function.filemanager.viewmodel.FileManagerViewModel;
import core.library.function.media.scan.model.MediaFile;
import core.view.layout.generated.binding.FileManagerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PhoneLighteningActivity extends BaseActivity<FileManagerViewModel, FileManagerBinding> {
    /**
     * Set in setupViews. Every use goes through Intrinsics.checkNotNull, so an update that arrives
     * before setupViews throws a NullPointerException instead of drawing.
     */
    public MediaGroupAdapter adapter;

    /**
     * Shared instance from FileDataProvider.getInstance(). setupViews rereads it before each step
     * and throws UninitializedPropertyAccessException if it is null.
     */
    public FileDataProvider fileDataProvider;

    /**
     * Holds one MediaGroup per category key, so a new emission for a category replaces its old
     * row. An empty emission removes the key and with it the row.
     */
    public final HashMap<String, MediaGroup> mediaGroups = new HashMap<>();

    /**
     * Dialog from the latest back press on a non-empty list, and null until then. It is kept so
     * that onDestroy can dismiss it.
     */
    public CleanConfirmDialog cleanDialog;

    public PhoneLighteningActivity() {
        super();
    }

    /**
     * Closes any dialog still open, which would otherwise stay attached to a destroyed activity,
     * then logs event_file_close each time the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanConfirmDialog cleanConfirmDialog = this.cleanDialog;
        if (cleanConfirmDialog != null) {
            cleanConfirmDialog.dismiss();
        }
        EventTracker.trackDefault(EventTracker.INSTANCE, "event_file_close", null, null, 6);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_phone_lighten_layout;
    }

    @Override
    public Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    /**
     * Rebuilds the row for one category from a fresh list of Medium items, then redraws the whole
     * list. For items of size 100, 200 and 300, totalSize is 600 and the group carries the first
     * two items' path and type. For one item, the second type is -1 and the second path is empty.
     * For no items, the category is dropped. Called by the observers in setupViews with the keys
     * media_type_image, media_type_video, media_type_audio, media_type_doc and media_type_bigfile.
     */
    public final void updateMediaGroup(String media_type, List<Medium> list) {
        // A null key or a null list fails here with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(media_type, "media_type");
        Intrinsics.checkNotNullParameter(list, "it");
        Iterator<Medium> it = list.iterator();
        // The sum is a long and covers every item, not just the two that appear in the row.
        long totalSize = 0;
        while (it.hasNext()) {
            totalSize += it.next().getSize();
        }
        if (list.isEmpty()) {
            this.mediaGroups.remove(media_type);
        } else if (list.size() == 1) {
            // A single item fills only the first slot; -1 and an empty path are passed for the
            // second.
            this.mediaGroups.put(media_type, new MediaGroup(media_type, list.get(0).getPath(), list.get(0).getType(), -1, "", totalSize));
        } else if (list.size() > 1) {
            this.mediaGroups.put(media_type, new MediaGroup(media_type, list.get(0).getPath(), list.get(0).getType(), list.get(1).getType(), list.get(1).getPath(), totalSize));
        }
        // Copies every group in HashMap iteration order, which is not arrival order, so rows can
        // change place as categories are added or removed.
        ArrayList groups = new ArrayList();
        for (Map.Entry<String, MediaGroup> next : this.mediaGroups.entrySet()) {
            groups.add(next.getValue());
        }
        MediaGroupAdapter mediaGroupAdapter = this.adapter;
        Intrinsics.checkNotNull(mediaGroupAdapter);
        // The rebuilt list is handed to the adapter, and notifyDataSetChanged then redraws every
        // row rather than only the changed one.
        mediaGroupAdapter.submitList(groups);
        RecyclerView.Adapter listAdapter = this.adapter;
        Intrinsics.checkNotNull(listAdapter);
        listAdapter.notifyDataSetChanged();
        MediaGroupAdapter currentAdapter = this.adapter;
        Intrinsics.checkNotNull(currentAdapter);
        // If no rows remain, hide the list and show the placeholder. Otherwise do the reverse.
        if (currentAdapter.items.isEmpty()) {
            // The list and the placeholder are always set in opposite states, so exactly one of
            // them is visible after each update.
            ViewGroup viewGroup = ((FileManagerBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.recyclerView");
            viewGroup.setVisibility(View.GONE);
            ImageView imageView = ((FileManagerBinding) getBinding()).ivPlaceholder;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlaceholder");
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup viewGroup = ((FileManagerBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.recyclerView");
        viewGroup.setVisibility(View.VISIBLE);
        ImageView imageView = ((FileManagerBinding) getBinding()).ivPlaceholder;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlaceholder");
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void setupViews() {
        // Logged once per setupViews call, before any data is loaded.
        EventTracker.INSTANCE.track("event_file_show", (String) null, (Map<String, ? extends Object>) null);
        ((FileManagerBinding) getBinding()).back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!isFinishing() && !isDestroyed()) {
                    MediaGroupAdapter currentAdapter = PhoneLighteningActivity.this.adapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    if (currentAdapter.items.isEmpty()) {
                        finish();
                        return;
                    }
                    // A fresh dialog is built on each press. Its listener receives both the dialog
                    // and this activity. The field is overwritten, so onDestroy dismisses only the
                    // latest dialog.
                    CleanConfirmDialog cleanConfirmDialog = new CleanConfirmDialog(PhoneLighteningActivity.this);
                    PhoneLighteningActivity phoneLighteningActivity = PhoneLighteningActivity.this;
                    cleanConfirmDialog.setListener(new CleanDialogListener(cleanConfirmDialog, phoneLighteningActivity));
                    // Stored before it is shown, so onDestroy can reach it even if it was never
                    // shown.
                    phoneLighteningActivity.cleanDialog = cleanConfirmDialog;
                    // The dialog is shown, and its event logged, only when ExitAdHelper.canShow
                    // allows. Otherwise back closes the page directly.
                    if (ExitAdHelper.canShow(phoneLighteningActivity)) {
                        cleanConfirmDialog.show();
                        EventTracker.trackDefault(EventTracker.INSTANCE, "event_clean_cancel_dialog_show", (String) null, (Map) null, 6);
                    } else {
                        finish();
                    }
                }
            }
        });
        ((FileManagerBinding) getBinding()).title.setText(R.string.file_manager);
        // Must be built here, before any observer is registered, because each update asserts that
        // the adapter is non-null.
        this.adapter = new MediaGroupAdapter(null, 0, null, 7);
        this.fileDataProvider = FileDataProvider.getInstance();
        // Vertical list that is not reversed, so the first group is drawn at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = ((FileManagerBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setLayoutManager(linearLayoutManager);
        MediaGroupAdapter mediaGroupAdapter = this.adapter;
        Intrinsics.checkNotNull(mediaGroupAdapter);
        // Links MediaGroup items to MediaItemBinder before the adapter is attached and before any
        // data arrives.
        mediaGroupAdapter.register(Reflection.getOrCreateKotlinClass(MediaGroup.class), new MediaItemBinder());
        recyclerView.setAdapter(this.adapter);
        FileDataProvider fileDataProvider2 = this.fileDataProvider;
        // Every category follows the same order: observe its stream, then start its load, so the
        // load's result finds an observer. Each step rereads fileDataProvider; a null at any step
        // jumps to its matching throw further down.
        if (fileDataProvider2 != null) {
            // With this activity as owner, values are delivered only while it is active, and the
            // observer is dropped when it is destroyed.
            fileDataProvider2.image.observe(this, new Observer() {
                @Override
                public void onChanged(Object t) {
                    // The Observer is raw, so the value is cast to List; a null value fails the
                    // check on the next line.
                    List list = (List) t;
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    updateMediaGroup("media_type_image", list);
                }
            });
            FileDataProvider fileDataProvider3 = this.fileDataProvider;
            if (fileDataProvider3 != null) {
                // Started only after the image observer is attached.
                fileDataProvider3.loadImages();
                FileDataProvider fileDataProvider4 = this.fileDataProvider;
                if (fileDataProvider4 != null) {
                    // Videos use the same observe-then-load pattern under media_type_video; audio,
                    // documents and big files follow below with their own keys.
                    fileDataProvider4.video.observe(this, new Observer() {
                        @Override
                        public void onChanged(Object t) {
                            List list = (List) t;
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            updateMediaGroup("media_type_video", list);
                        }
                    });
                    FileDataProvider fileDataProvider5 = this.fileDataProvider;
                    if (fileDataProvider5 != null) {
                        fileDataProvider5.loadVideos();
                        FileDataProvider fileDataProvider6 = this.fileDataProvider;
                        if (fileDataProvider6 != null) {
                            fileDataProvider6.audio.observe(this, new Observer() {
                                @Override
                                public void onChanged(Object t) {
                                    List list = (List) t;
                                    Intrinsics.checkNotNullExpressionValue(list, "it");
                                    updateMediaGroup("media_type_audio", list);
                                }
                            });
                            FileDataProvider fileDataProvider7 = this.fileDataProvider;
                            if (fileDataProvider7 != null) {
                                fileDataProvider7.loadAudios();
                                FileDataProvider fileDataProvider8 = this.fileDataProvider;
                                if (fileDataProvider8 != null) {
                                    fileDataProvider8.doc.observe(this, new Observer() {
                                        @Override
                                        public void onChanged(Object t) {
                                            List list = (List) t;
                                            Intrinsics.checkNotNullExpressionValue(list, "it");
                                            updateMediaGroup("media_type_doc", list);
                                        }
                                    });
                                    FileDataProvider fileDataProvider9 = this.fileDataProvider;
                                    if (fileDataProvider9 != null) {
                                        fileDataProvider9.loadDocs();
                                        FileDataProvider fileDataProvider10 = this.fileDataProvider;
                                        if (fileDataProvider10 != null) {
                                            fileDataProvider10.bigFile.observe(this, new Observer() {
                                                @Override
                                                public void onChanged(Object t) {
                                                    List list = (List) t;
                                                    Intrinsics.checkNotNullExpressionValue(list, "it");
                                                    updateMediaGroup("media_type_bigfile", list);
                                                }
                                            });
                                            FileDataProvider fileDataProvider11 = this.fileDataProvider;
                                            if (fileDataProvider11 != null) {
                                                fileDataProvider11.loadBigFiles();
                                                FileDataProvider fileDataProvider12 = this.fileDataProvider;
                                                if (fileDataProvider12 != null) {
                                                    // Duplicate files arrive as MediaFile entries, not Medium, so they are grouped here.
                                                    fileDataProvider12.duplicate.observe(this, new Observer() {
                                                        @Override
                                                        public void onChanged(Object t) {
                                                            // Same steps as updateMediaGroup, but the size, path
                                                            // and type come from MediaFile fields, under the key
                                                            // media_type_duplicate_file.
                                                            List list = (List) t;
                                                            PhoneLighteningActivity activity = PhoneLighteningActivity.this;
                                                            Intrinsics.checkNotNullExpressionValue(list, "it");
                                                            Iterator iterator = list.iterator();
                                                            long totalSize = 0;
                                                            while (iterator.hasNext()) {
                                                                // Summed over every duplicate entry as a long. For
                                                                // sizes 50 and 70 the group total is 120.
                                                                totalSize += ((MediaFile) iterator.next()).size;
                                                            }
                                                            if (list.isEmpty()) {
                                                                activity.mediaGroups.remove("media_type_duplicate_file");
                                                            } else if (list.size() == 1) {
                                                                // One entry: -1 and an empty path are passed for the
                                                                // second slot, as in updateMediaGroup.
                                                                activity.mediaGroups.put("media_type_duplicate_file", new MediaGroup("media_type_duplicate_file", ((MediaFile) list.get(0)).path, ((MediaFile) list.get(0)).type, -1, "", totalSize));
                                                            } else if (list.size() > 1) {
                                                                activity.mediaGroups.put("media_type_duplicate_file", new MediaGroup("media_type_duplicate_file", ((MediaFile) list.get(0)).path, ((MediaFile) list.get(0)).type, ((MediaFile) list.get(1)).type, ((MediaFile) list.get(1)).path, totalSize));
                                                            }
                                                            // From here on, the list rebuild and the placeholder
                                                            // toggle copy updateMediaGroup, so a change there
                                                            // must be repeated here.
                                                            ArrayList groups = new ArrayList();
                                                            for (Map.Entry<String, MediaGroup> next : activity.mediaGroups.entrySet()) {
                                                                groups.add(next.getValue());
                                                            }
                                                            MediaGroupAdapter groupAdapter = activity.adapter;
                                                            Intrinsics.checkNotNull(groupAdapter);
                                                            groupAdapter.submitList(groups);
                                                            RecyclerView.Adapter listAdapter = activity.adapter;
                                                            Intrinsics.checkNotNull(listAdapter);
                                                            listAdapter.notifyDataSetChanged();
                                                            MediaGroupAdapter currentAdapter = activity.adapter;
                                                            Intrinsics.checkNotNull(currentAdapter);
                                                            if (currentAdapter.items.isEmpty()) {
                                                                ViewGroup viewGroup = ((FileManagerBinding) activity.getBinding()).recyclerView;
                                                                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.recyclerView");
                                                                viewGroup.setVisibility(View.GONE);
                                                                ImageView imageView = ((FileManagerBinding) activity.getBinding()).ivPlaceholder;
                                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlaceholder");
                                                                imageView.setVisibility(View.VISIBLE);
                                                                return;
                                                            }
                                                            ViewGroup viewGroup = ((FileManagerBinding) activity.getBinding()).recyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.recyclerView");
                                                            viewGroup.setVisibility(View.VISIBLE);
                                                            ImageView imageView = ((FileManagerBinding) activity.getBinding()).ivPlaceholder;
                                                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlaceholder");
                                                            imageView.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    FileDataProvider fileDataProvider13 = this.fileDataProvider;
                                                    if (fileDataProvider13 != null) {
                                                        // Last load to start, so the standalone call runs
                                                        // only after all six observers are attached and
                                                        // their loads have been requested.
                                                        fileDataProvider13.loadDuplicateFiles();
                                                        FeatureFlags.showStandalone(this, "file_manager_standalone");
                                                        return;
                                                    }
                                                    // Each throw in this run pairs with one null check
                                                    // above, innermost first. The throw null after each
                                                    // one is never reached, because the call before it
                                                    // always throws.
                                                    Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
            throw null;
        }
        // Reached only when getInstance left fileDataProvider null, before any observer was
        // registered.
        Intrinsics.throwUninitializedPropertyAccessException("fileDataProvider");
        throw null;
    }

    public static final int IMAGE_INDEX = 0;
}
