/*
 * Shows a screen of storage cards, one per media category (images, videos, audio, documents, big
 * files and duplicate groups), fed by the shared FileDataProvider. setupViews builds the list and
 * registers six LiveData observers, then calls refresh so the provider can publish results. Each
 * emission goes to updateList or updateDuplicateList, which update that category's entry in the
 * shared mediaItems map and rebuild the whole adapter list from it. While any card is shown, the
 * back key and the title bar lead to an exit ad, and the screen closes through that ad's callback;
 * otherwise they close the screen directly.
 */
package com.fendelia.server.ctslink.module.filemanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendelia.server.ctslink.R;
import com.drakeet.multitype.MultiTypeAdapter;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.data.file.model.duplicate.DuplicateFileGroup;
import app.ads.page.PageAdManager;
import app.base.vm.BaseViewModel;
import app.file.list.adapter.MediaTypeAdapter;
import app.module.home.page.file.category.model.MediaItem;
import app.module.home.page.file.task.ScanTask;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ListItemBindingBase;

public final class WifiPhoneLighteningActivity extends BaseActivity<BaseViewModel, ListItemBindingBase> {
    public static final Companion Companion = new Companion();
    /**
     * Created in setupViews; onBackPressed and getAdapter read it with no null check, so both
     * depend on setupViews having run first.
     */
    public MultiTypeAdapter adapter;
    public FileDataProvider fileDataProvider;
    public ScanTask scanTask;
    // One entry per media type, shown as a card in the list
    public final HashMap<String, MediaItem> mediaItems = new HashMap<>();

    /**
     * Static bridge so the anonymous click listener in setupViews can reach the instance method of
     * the same name.
     */
    public static final void showExitAd(WifiPhoneLighteningActivity activity) {
        activity.showExitAd();
    }

    @Override
    public void onBackPressed() {
        // An empty list means no category had content, so there is nothing to interrupt and back
        // behaves normally.
        if (adapter.getItems().isEmpty()) {
            super.onBackPressed();
        } else {
            showExitAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local once, so the null check and the cancel use the same reference.
        ScanTask task = scanTask;
        if (task != null) {
            task.cancel();
        }
        // Logged after the scan is cancelled, pairing with the show event logged in setupViews.
        TrackHelper.logEvent("event_file_close");
    }

    @Override
    public void setupViews() {
        TrackHelper.logEvent("event_file_show");
        // layout_title: the title bar with the back arrow
        getBinding().panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Skips clicks that arrive while the activity is finishing or already destroyed,
                // so finish or the ad is not started twice.
                if (!WifiPhoneLighteningActivity.this.isFinishing() && !WifiPhoneLighteningActivity.this.isDestroyed()) {
                    MultiTypeAdapter listAdapter = WifiPhoneLighteningActivity.this.getAdapter();
                    if (listAdapter.getItems().isEmpty()) {
                        WifiPhoneLighteningActivity.this.finish();
                    } else {
                        WifiPhoneLighteningActivity.showExitAd(WifiPhoneLighteningActivity.this);
                    }
                }
            }
        });
        getBinding().tvTitle.setText(R.string.file_manager);
        adapter = new MultiTypeAdapter();
        fileDataProvider = FileDataProvider.Companion.getInstance();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(manager);
        // Only MediaItem objects are ever put into the adapter, so this one binder covers every
        // row.
        adapter.register(MediaItem.class, new MediaTypeAdapter());
        getBinding().recyclerView.setAdapter(adapter);
        // Each observer passes a fixed category key, and that key is the mediaItems map key, so
        // each category owns exactly one card. Observing with this activity as owner ties delivery
        // to its lifecycle.
        fileDataProvider.getImages().observe(this, new Observer<List<Medium>>() {
            @Override
            public final void onChanged(List<Medium> list) {
                WifiPhoneLighteningActivity.this.updateList("media_type_image", list);
            }
        });
        fileDataProvider.getVideos().observe(this, new Observer<List<Medium>>() {
            @Override
            public final void onChanged(List<Medium> list) {
                WifiPhoneLighteningActivity.this.updateList("media_type_video", list);
            }
        });
        fileDataProvider.getAudios().observe(this, new Observer<List<Medium>>() {
            @Override
            public final void onChanged(List<Medium> list) {
                WifiPhoneLighteningActivity.this.updateList("media_type_audio", list);
            }
        });
        fileDataProvider.getDocuments().observe(this, new Observer<List<Medium>>() {
            @Override
            public final void onChanged(List<Medium> list) {
                WifiPhoneLighteningActivity.this.updateList("media_type_doc", list);
            }
        });
        fileDataProvider.getBigFiles().observe(this, new Observer<List<Medium>>() {
            @Override
            public final void onChanged(List<Medium> list) {
                WifiPhoneLighteningActivity.this.updateList("media_type_bigfile", list);
            }
        });
        fileDataProvider.getDuplicateFiles().observe(this, new Observer<List<DuplicateFileGroup>>() {
            @Override
            public final void onChanged(List<DuplicateFileGroup> list) {
                WifiPhoneLighteningActivity.this.updateDuplicateList("media_type_duplicate_file", list);
            }
        });
        // One walk of the storage fills every card.
        fileDataProvider.refresh();
        // Uses the same placement key as the exit ad in showExitAd.
        PageAdManager.INSTANCE.showBannerAdInApp(this, "file_return_standalone");
    }

    // The card keeps the total size and the first two files as previews
    public final void updateList(String media_type, List<Medium> it) {
        // The total covers every file, while only the first two become previews; for sizes 100,
        // 250 and 50 the card holds 400.
        Iterator<Medium> iterator = it.iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getSize();
        }
        // An empty list drops the category's card instead of keeping an outdated one.
        if (it.isEmpty()) {
            mediaItems.remove(media_type);
        } else if (it.size() == 1) {
            String path = it.get(0).getPath();
            int type = it.get(0).getType();
            mediaItems.put(media_type, new MediaItem(media_type, path, type, -1, "", totalSize));
        } else if (it.size() > 1) {
            String path = it.get(0).getPath();
            int type = it.get(0).getType();
            int secondType = it.get(1).getType();
            String secondPath = it.get(1).getPath();
            mediaItems.put(media_type, new MediaItem(media_type, path, type, secondType, secondPath, totalSize));
        }
        // HashMap iteration order is unspecified, so the card order need not follow the order the
        // categories were added and may change after an update.
        ArrayList<Object> list = new ArrayList<>();
        for (Map.Entry<String, MediaItem> entry : mediaItems.entrySet()) {
            list.add(entry.getValue());
        }
        // The whole list is replaced and redrawn on every emission, even when only one category
        // changed.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        // The placeholder image takes the list's place only when no category has content.
        if (adapter.getItems().isEmpty()) {
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().ivPlaceholder.setVisibility(View.VISIBLE);
        } else {
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            getBinding().ivPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Works like updateList but on duplicate groups: it sums each group's size and takes the
     * previews from the first two groups. Since it writes to the same mediaItems map, either
     * method rebuilds the list from every category.
     */
    public final void updateDuplicateList(String media_type, List<DuplicateFileGroup> it) {
        Iterator<DuplicateFileGroup> iterator = it.iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getSize();
        }
        if (it.isEmpty()) {
            mediaItems.remove(media_type);
        } else if (it.size() == 1) {
            String path = it.get(0).getPath();
            int type = it.get(0).getType();
            mediaItems.put(media_type, new MediaItem(media_type, path, type, -1, "", totalSize));
        } else if (it.size() > 1) {
            String path = it.get(0).getPath();
            int type = it.get(0).getType();
            int secondType = it.get(1).getType();
            String secondPath = it.get(1).getPath();
            mediaItems.put(media_type, new MediaItem(media_type, path, type, secondType, secondPath, totalSize));
        }
        ArrayList<Object> list = new ArrayList<>();
        for (Map.Entry<String, MediaItem> entry : mediaItems.entrySet()) {
            list.add(entry.getValue());
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        if (adapter.getItems().isEmpty()) {
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().ivPlaceholder.setVisibility(View.VISIBLE);
        } else {
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            getBinding().ivPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the title-bar click listener in setupViews.
     */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public final void showExitAd() {
        // finish is passed as the Runnable, so the screen closes only when PageAdManager runs it.
        PageAdManager.INSTANCE.showAdOrRun(this, "file_return_standalone", new Runnable() {
            @Override
            public final void run() {
                WifiPhoneLighteningActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The binding must expose panel, tvTitle, recyclerView and ivPlaceholder, which this class
        // uses through getBinding.
        return R.layout.lbesec_activity_phone_lighten_layout;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Launches the screen with a plain Intent that carries no extras, since the screen loads
         * its own data in setupViews.
         */
        public final void start(Context ctx) {
            ctx.startActivity(new Intent(ctx, WifiPhoneLighteningActivity.class));
        }
    }
}
