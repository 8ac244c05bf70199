/*
 * Drives the cleaner tab: it shows device storage use as a number, a unit and a ring, lists six
 * feature cards in a two-column grid, and starts the matching activity when a card or the action
 * button is tapped. initView builds the adapter, and it must run before loadCardData, which reads
 * it. onResume refreshes the storage figures each time the tab shows. Features 1–4 and the action
 * button need all permissions from PermissionHelper. Without them, showPermissionDialog asks using
 * the feature id as request code, and onRequestPermissionsResult passes that code back into
 * openFeature; 145 is the code the action button uses.
 */
package app.cleaner.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.antivirus.WifiAntiVirusActivity;
import com.fendelia.server.ctslink.module.ash.WifiAshRemovalActivity;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.fendelia.server.ctslink.module.clean.wechat.WifiPellaNiaActivity;
import com.fendelia.server.ctslink.module.filemanager.WifiFileManagerActivity;
import com.fendelia.server.ctslink.module.filemanager.WifiFileManagerDuplicateFileActivity;
import com.fendelia.server.ctslink.module.filemanager.WifiPhoneLighteningActivity;
import com.fendelia.server.ctslink.module.power.WifiPowerSaveActivity;
import com.fendelia.server.ctslink.module.video.VideoCleanActivity;
import com.torsavio.library.function.filemanager.control.FileDataProvider;

import java.util.ArrayList;
import java.util.HashMap;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import app.ui.binding.RecyclerButtonBinding;
import app.ui.binding.TextViewBindingBase;
import app.common.util.system.apps.AppInstallChecker;
import app.permission.PermissionHelper;
import app.lockscreen.permission.PermissionTipView;
import app.base.util.click.ClickGuard;
import app.launcher.FeatureLauncher;
import com.app.main.core.util.StorageStatsProvider;
import app.core.ui.base.BaseViewModelFragment;
import app.base.vm.BaseViewModel;
import app.tracking.helper.TrackHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * 清理页面
 */
public final class CleanerFragment extends BaseViewModelFragment<BaseViewModel, RecyclerButtonBinding> {

    /**
     * Created in initView. loadCardData and the RecyclerView both use this instance, so it must be
     * set before cards load.
     */
    public MultiTypeAdapter adapter;
    /**
     * loadCardData fills this with six entries keyed by media type string, and the ids 16–21
     * inside match the cases openFeature handles. Because entries are keyed, a repeated load
     * overwrites them instead of adding more.
     */
    public final HashMap<String, MediaFileType> mediaItems = new HashMap<>();
    /**
     * Units rise in powers of 1000. formatSize moves one step right per division and stops at the
     * last entry, so a value never goes past TB.
     */
    public final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Static holder for newInstance; callers create the fragment through it.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Attaches the bundle as the fragment's arguments, so the fragment manager keeps them when
         * it recreates the fragment.
         */
        public final CleanerFragment newInstance(Bundle bundle) {
            CleanerFragment fragment = new CleanerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs after the system prompt raised by requestStoragePermissions. Whatever the request code,
     * once all permissions are held it reopens the feature for that code and then refreshes
     * FileDataProvider. A code that openFeature does not handle, such as 145, falls through there
     * with no effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper helper = PermissionHelper.INSTANCE;
        if (helper.hasAllPermissions()) {
            openFeature(requestCode);
            FileDataProvider.getInstance().refresh();
        }
        // 145 is the code setupCleanButton uses. After the grant, the button's target opens here
        // with the same tracking event the button sends when permissions were already held.
        if (requestCode == 145 && helper.hasAllPermissions()) {
            TrackHelper.INSTANCE.trackEvent("event_file_click", "location", "cleaner");
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            WifiPhoneLighteningActivity.Companion.start(context);
        }
    }

    /**
     * Runs each time the tab returns to the foreground, so the storage figures reflect changes
     * made in the activities this page started. getActivity must be non-null here or the check
     * throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackHelper.logEvent("event_cleaner_page_show");
        refreshStorageInfo();
        FragmentActivity fragmentActivity = getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "activity!!");
        FeatureLauncher.INSTANCE.launch(fragmentActivity, true, true);
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_tab_clean;
    }

    /**
     * Reads stats as [total, used] bytes and splits each through formatSize into a number and a
     * unit. It then fills the used number, used unit, total label, ring and percent text. Example:
     * used 48,000,000,000 and total 64,000,000,000 give "48" "GB", a total of "64GB", and
     * 48/64*100 = 75 percent.
     */
    public final void refreshStorageInfo() {
        long[] stats = StorageStatsProvider.getStats(getContext());
        long totalBytes = stats[0];
        long usedBytes = stats[1];
        ArrayList<String> usedParts = formatSize(usedBytes);
        TextView usedView = getBinding().textView2;
        Intrinsics.checkNotNullExpressionValue(usedView, "binding.tvAlreadyUse");
        usedView.setText(usedParts.get(0));
        TextView usedUnitView = getBinding().textView3;
        Intrinsics.checkNotNullExpressionValue(usedUnitView, "binding.tvAlreadyUseUnit");
        usedUnitView.setText(usedParts.get(1));
        ArrayList<String> totalParts = formatSize(totalBytes);
        TextView totalView = getBinding().textView1;
        Intrinsics.checkNotNullExpressionValue(totalView, "binding.tvAllSize");
        // Number and unit are joined with no space inside the fixed label text.
        totalView.setText("已用 (共" + totalParts.get(0) + totalParts.get(1) + ")");
        // Float division keeps the fraction until the final truncation to int. With a total of 0,
        // the quotient is NaN when used is also 0 and casts to 0. Otherwise it is Infinity and
        // casts to Integer.MAX_VALUE, which takes the over-80 branch.
        int usagePercent = (int) ((usedBytes / (float) totalBytes) * 100);
        getBinding().indicator.setProgress(usagePercent);
        // Values up to and including 80 percent use the first ring color; 81 and above switch to
        // the second.
        if (usagePercent <= 80) {
            getBinding().indicator.setRingColor(R.color.color_3146ff);
        } else {
            getBinding().indicator.setRingColor(R.color.color_Ffff5d3f);
        }
        TextView percentView = getBinding().textView4;
        Intrinsics.checkNotNullExpressionValue(percentView, "binding.tvProgress");
        percentView.setText(usagePercent + "%");
    }

    /**
     * Maps a feature id to the activity it starts, each with a source string. Ids 1–4 are the card
     * ids, 16–20 open the file manager filtered by media type, and 21 opens the duplicate file
     * screen. Any other id does nothing. onRequestPermissionsResult calls this with the request
     * code, so these ids double as request codes.
     */
    public final void openFeature(int featureId) {
        if (featureId != 1) {
            if (featureId != 2) {
                if (featureId != 3) {
                    if (featureId == 4) {
                        Context context = getContext();
                        Intrinsics.checkNotNull(context);
                        Intrinsics.checkNotNullExpressionValue(context, "context!!");
                        // Video clean gets 16 as its second argument, the same value the card
                        // click passes.
                        VideoCleanActivity.launch(context, 16, "cleaner");
                        TrackHelper.INSTANCE.trackEvent("event_video_clean_click", "location", "cleaner");
                        return;
                    } else if (featureId != 21) {
                        // These media type strings match the keys stored in mediaItems, and all
                        // five cases pass -1 as the third argument.
                        switch (featureId) {
                            case 16:
                                Context context2 = getContext();
                                Intrinsics.checkNotNull(context2);
                                Intrinsics.checkNotNullExpressionValue(context2, "context!!");
                                WifiFileManagerActivity.Companion.start(context2, "media_type_image", -1, "cleaner");
                                return;
                            case 17:
                                Context context3 = getContext();
                                Intrinsics.checkNotNull(context3);
                                Intrinsics.checkNotNullExpressionValue(context3, "context!!");
                                WifiFileManagerActivity.Companion.start(context3, "media_type_video", -1, "cleaner");
                                return;
                            case 18:
                                Context context4 = getContext();
                                Intrinsics.checkNotNull(context4);
                                Intrinsics.checkNotNullExpressionValue(context4, "context!!");
                                WifiFileManagerActivity.Companion.start(context4, "media_type_audio", -1, "cleaner");
                                return;
                            case 19:
                                Context context5 = getContext();
                                Intrinsics.checkNotNull(context5);
                                Intrinsics.checkNotNullExpressionValue(context5, "context!!");
                                WifiFileManagerActivity.Companion.start(context5, "media_type_doc", -1, "cleaner");
                                return;
                            case 20:
                                Context context6 = getContext();
                                Intrinsics.checkNotNull(context6);
                                Intrinsics.checkNotNullExpressionValue(context6, "context!!");
                                WifiFileManagerActivity.Companion.start(context6, "media_type_bigfile", -1, "cleaner");
                                return;
                            default:
                                return;
                        }
                    } else {
                        Context context = getContext();
                        Intrinsics.checkNotNull(context);
                        Intrinsics.checkNotNullExpressionValue(context, "context!!");
                        WifiFileManagerDuplicateFileActivity.Companion.start(context, "cleaner");
                        return;
                    }
                } else {
                    // Checks that the required app package is installed. If it is not, a short
                    // toast appears, nothing starts and no click event is tracked.
                    Context context8 = getContext();
                    Intrinsics.checkNotNull(context8);
                    Intrinsics.checkNotNullExpressionValue(context8, "context!!");
                    if (!AppInstallChecker.INSTANCE.isInstalled(context8, "com.tencent.mm")) {
                        Context context9 = getContext();
                        Intrinsics.checkNotNull(context9);
                        Toast.makeText(context9, "您未安装微信", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TrackHelper.INSTANCE.trackEvent("event_wechat_clean_click", "location", "cleaner");
                    Context context10 = getContext();
                    Intrinsics.checkNotNull(context10);
                    Intrinsics.checkNotNullExpressionValue(context10, "context!!");
                    WifiPellaNiaActivity.Companion.start(context10, "cleaner");
                    return;
                }
            } else {
                TrackHelper.INSTANCE.trackEvent("event_antivirus_click", "location", "cleaner");
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                // Antivirus passes "feature" as its source and false, the same arguments as the
                // card click for id 2.
                WifiAntiVirusActivity.Companion.start(context, "feature", false);
                return;
            }
        } else {
            TrackHelper.INSTANCE.trackEvent("event_trash_clean_click", "location", "cleaner");
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            // Garbage clean uses "home" as its source, here and in the card click, unlike the
            // "cleaner" most other features pass.
            WifiGarbageCleanActivity.Companion.start(context, "home");
            return;
        }
    }

    /**
     * Sets up the card grid. It registers CardAdapter for FuncItem, uses two columns, attaches the
     * adapter, then loads the cards and wires the action button. The adapter must be assigned
     * before loadCardData, which reads the field and notifies it.
     */
    @Override
    public void initView() {
        adapter = new MultiTypeAdapter();
        MultiTypeAdapter cardListAdapter = adapter;
        if (cardListAdapter != null) {
            cardListAdapter.register(FuncItem.class, new CardAdapter());
            RecyclerView recyclerView = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.cardRv");
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            RecyclerView recyclerView2 = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.cardRv");
            MultiTypeAdapter cardListAdapter2 = adapter;
            if (cardListAdapter2 != null) {
                recyclerView2.setAdapter(cardListAdapter2);
                loadCardData();
                setupCleanButton();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

   /**
    * Requests write-storage and phone-state permissions with the given code, so the result returns
    * to that fragment's onRequestPermissionsResult. Below API 23 nothing is requested and no
    * callback follows, because those versions grant permissions at install time.
    */
   public final void requestStoragePermissions(Fragment fragment, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, requestCode);
        }
    }

    /**
     * Divides by 1000 until the value is at most 1000 or the largest unit is reached, then
     * truncates to an int. Example: 1,500,000 becomes 1500 KB, then 1.5 MB, returned as ["1",
     * "MB"]. Exactly 1000 bytes stays ["1000", "B"] because the test is strictly greater, and 0
     * gives ["0", "B"].
     */
    public final ArrayList<String> formatSize(long bytes) {
        float value = bytes;
        int index = 0;
        while (value > 1000 && index < this.sizeUnits.length - 1) {
            value /= 1000;
            index++;
        }
        return CollectionsKt.arrayListOf(new String[]{String.valueOf((int) value), this.sizeUnits[index]});
    }

    /**
     * Builds six cards, in display order, from ids 1–6, titles from string resources and icon
     * drawables. It hands them to the adapter and then fills mediaItems. Each resource lookup
     * needs an attached context; on a detached fragment the null check throws.
     */
    public final void loadCardData() {
        FuncItem[] funcItems = new FuncItem[6];
        Context cardContext1 = getContext();
        Resources cardRes1 = cardContext1 != null ? cardContext1.getResources() : null;
        Intrinsics.checkNotNull(cardRes1);
        String cleanTitle = cardRes1.getString(R.string.garbage_clean);
        Intrinsics.checkNotNullExpressionValue(cleanTitle, "context?.resources!!.get…g(R.string.garbage_clean)");
        funcItems[0] = new FuncItem(1, cleanTitle, R.drawable.ic_clean_trash);
        Context cardContext2 = getContext();
        Resources cardRes2 = cardContext2 != null ? cardContext2.getResources() : null;
        Intrinsics.checkNotNull(cardRes2);
        String antiVirusTitle = cardRes2.getString(R.string.anti_virus);
        Intrinsics.checkNotNullExpressionValue(antiVirusTitle, "context?.resources!!.get…ring(R.string.anti_virus)");
        funcItems[1] = new FuncItem(2, antiVirusTitle, R.drawable.ic_clean_antivirus);
        Context cardContext3 = getContext();
        Resources cardRes3 = cardContext3 != null ? cardContext3.getResources() : null;
        Intrinsics.checkNotNull(cardRes3);
        String wechatTitle = cardRes3.getString(R.string.wechat_clean);
        Intrinsics.checkNotNullExpressionValue(wechatTitle, "context?.resources!!.get…ng(R.string.wechat_clean)");
        funcItems[2] = new FuncItem(3, wechatTitle, R.drawable.ic_clean_wechat);
        Context cardContext4 = getContext();
        Resources cardRes4 = cardContext4 != null ? cardContext4.getResources() : null;
        Intrinsics.checkNotNull(cardRes4);
        String videoTitle = cardRes4.getString(R.string.video_clean);
        Intrinsics.checkNotNullExpressionValue(videoTitle, "context?.resources!!.get…ing(R.string.video_clean)");
        funcItems[3] = new FuncItem(4, videoTitle, R.drawable.ic_clean_video);
        Context cardContext5 = getContext();
        Resources cardRes5 = cardContext5 != null ? cardContext5.getResources() : null;
        Intrinsics.checkNotNull(cardRes5);
        String ashTitle = cardRes5.getString(R.string.ash_removal);
        Intrinsics.checkNotNullExpressionValue(ashTitle, "context?.resources!!.get…ing(R.string.ash_removal)");
        funcItems[4] = new FuncItem(5, ashTitle, R.drawable.ic_clean_ash);
        Context cardContext6 = getContext();
        Resources cardRes6 = cardContext6 != null ? cardContext6.getResources() : null;
        Intrinsics.checkNotNull(cardRes6);
        String saveTitle = cardRes6.getString(R.string.super_save);
        Intrinsics.checkNotNullExpressionValue(saveTitle, "context?.resources!!.get…ring(R.string.super_save)");
        funcItems[5] = new FuncItem(6, saveTitle, R.drawable.ic_clean_save);
        // These card ids are the values that CardAdapter's click switch and openFeature branch on.
        ArrayList list = CollectionsKt.arrayListOf(funcItems);
        MultiTypeAdapter cardListAdapter = adapter;
        if (cardListAdapter != null) {
            cardListAdapter.setItems(list);
            RecyclerView.Adapter cardListAdapter2 = adapter;
            if (cardListAdapter2 != null) {
                // Tells the RecyclerView to redraw every card from the new list.
                cardListAdapter2.notifyDataSetChanged();
                Context context = getContext();
                Resources resources = null;
                Resources resources2 = context != null ? context.getResources() : null;
                Intrinsics.checkNotNull(resources2);
                String imageName = resources2.getString(R.string.file_picture);
                Intrinsics.checkNotNullExpressionValue(imageName, "context?.resources!!.get…ng(R.string.file_picture)");
                // Each entry pairs a feature id with its localized name and "-" as its initial
                // third value.
                mediaItems.put("media_type_image", new MediaFileType(16, imageName, "-"));
                Context context2 = getContext();
                Resources resources3 = context2 != null ? context2.getResources() : null;
                Intrinsics.checkNotNull(resources3);
                String videoName = resources3.getString(R.string.file_video);
                Intrinsics.checkNotNullExpressionValue(videoName, "context?.resources!!.get…ring(R.string.file_video)");
                mediaItems.put("media_type_video", new MediaFileType(17, videoName, "-"));
                Context context3 = getContext();
                Resources resources4 = context3 != null ? context3.getResources() : null;
                Intrinsics.checkNotNull(resources4);
                String audioName = resources4.getString(R.string.file_audio);
                Intrinsics.checkNotNullExpressionValue(audioName, "context?.resources!!.get…ring(R.string.file_audio)");
                mediaItems.put("media_type_audio", new MediaFileType(18, audioName, "-"));
                Context context4 = getContext();
                Resources resources5 = context4 != null ? context4.getResources() : null;
                Intrinsics.checkNotNull(resources5);
                String docName = resources5.getString(R.string.file_doc);
                Intrinsics.checkNotNullExpressionValue(docName, "context?.resources!!.getString(R.string.file_doc)");
                mediaItems.put("media_type_doc", new MediaFileType(19, docName, "-"));
                Context context5 = getContext();
                Resources resources6 = context5 != null ? context5.getResources() : null;
                Intrinsics.checkNotNull(resources6);
                String bigFileName = resources6.getString(R.string.file_big_file);
                Intrinsics.checkNotNullExpressionValue(bigFileName, "context?.resources!!.get…g(R.string.file_big_file)");
                mediaItems.put("media_type_bigfile", new MediaFileType(20, bigFileName, "-"));
                // This last lookup reuses the resources variable declared null above, so the null
                // check still throws if the context is gone.
                Context context6 = getContext();
                if (context6 != null) {
                    resources = context6.getResources();
                }
                Intrinsics.checkNotNull(resources);
                String duplicateName = resources.getString(R.string.file_repeat);
                Intrinsics.checkNotNullExpressionValue(duplicateName, "context?.resources!!.get…ing(R.string.file_repeat)");
                mediaItems.put("media_type_duplicate_file", new MediaFileType(21, duplicateName, "-"));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * With permissions, the button tracks the file click and starts the lightening screen at once.
     * Without them it shows the dialog with code 145, and onRequestPermissionsResult opens the
     * same screen after a grant.
     */
    public final void setupCleanButton() {
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PermissionHelper.INSTANCE.hasAllPermissions()) {
                    TrackHelper.INSTANCE.trackEvent("event_file_click", "location", "cleaner");
                    FragmentActivity activity = CleanerFragment.this.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    WifiPhoneLighteningActivity.Companion.start(activity);
                    return;
                }
                CleanerFragment.this.showPermissionDialog(145);
            }
        });
    }

    /**
     * Shows a tip view only while attached to an activity; otherwise it does nothing.
     * shouldOpenSettings decides both the action label and what the action does. When true, the
     * action opens the settings screen, which brings no permission callback, so the feature does
     * not open by itself. When false, it requests permissions with requestCode and records the
     * request.
     */
    public final void showPermissionDialog(final int requestCode) {
        final boolean granted;
        if (getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            Intrinsics.checkNotNull(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "activity!!");
            final PermissionTipView tipView = new PermissionTipView(fragmentActivity);
            tipView.updateDescription(2);
            FragmentActivity fragmentActivity2 = getActivity();
            Intrinsics.checkNotNull(fragmentActivity2);
            Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "activity!!");
            granted = PermissionHelper.INSTANCE.shouldOpenSettings(fragmentActivity2);
            tipView.setActionText(granted);
            // Tapping the content only dismisses the tip and requests nothing.
            tipView.setContentClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    tipView.dismiss();
                }
            });
            tipView.setActionClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (granted) {
                        FragmentActivity activity = CleanerFragment.this.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                        PermissionHelper.INSTANCE.openPermissionSettings(activity);
                    } else {
                        CleanerFragment fragment = CleanerFragment.this;
                        fragment.requestStoragePermissions(fragment, requestCode);
                        PermissionHelper.INSTANCE.recordPermissionRequest();
                    }
                    // The tip is dismissed in both branches, after the settings screen or the
                    // permission request is started.
                    tipView.dismiss();
                }
            });
            tipView.show();
        }
    }

    /**
     * Keeps the generated data binding with the ViewHolder, so onBindViewHolder reaches the item
     * views through it.
     */
    public static final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final T binding;

        public BindingViewHolder(View itemView, T binding) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(binding, "e");
            this.binding = binding;
        }

        public final T getBinding() {
            return this.binding;
        }
    }

    /**
     * Binds a FuncItem to one grid cell and routes its tap to the matching feature.
     */
    public final class CardAdapter extends ItemViewBinder<FuncItem, BindingViewHolder<TextViewBindingBase>> {
        @Override
        public BindingViewHolder<TextViewBindingBase> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(CleanerFragment.this.getContext()), R.layout.lbesec_item_clean_label, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "binding");
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
           return new BindingViewHolder<>(root, (TextViewBindingBase) binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<TextViewBindingBase> holder, final FuncItem item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            View view = holder.getBinding().dividerView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.e.viewHolder");
            // GONE, so the divider takes no space in the grid cell.
            view.setVisibility(View.GONE);
            holder.getBinding().textView.setBackgroundResource(item.getIconRes());
            TextView textView = holder.getBinding().textView;
            Intrinsics.checkNotNullExpressionValue(textView, "holder.e.tvTitle");
            textView.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // ignore repeated taps in quick succession
                    if (!ClickGuard.INSTANCE.isAllowed()) {
                        return;
                    }
                    // Ids 1–4 need all permissions. Without them the dialog shows with the id as
                    // request code, which returns through onRequestPermissionsResult into
                    // openFeature with the same id. Ids 5 and 6 start at once with no permission
                    // check.
                    switch (item.getId()) {
                        case 1:
                            if (PermissionHelper.INSTANCE.hasAllPermissions()) {
                                TrackHelper.INSTANCE.trackEvent("event_trash_clean_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                WifiGarbageCleanActivity.Companion.start(context, "home");
                                break;
                            }
                            CleanerFragment.this.showPermissionDialog(1);
                            break;
                        case 2:
                            if (PermissionHelper.INSTANCE.hasAllPermissions()) {
                                TrackHelper.INSTANCE.trackEvent("event_antivirus_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                WifiAntiVirusActivity.Companion.start(context, "feature", false);
                                break;
                            }
                            CleanerFragment.this.showPermissionDialog(2);
                            break;
                        // Unlike openFeature's id 3, this path starts the screen without checking
                        // whether the app is installed.
                        case 3:
                            if (PermissionHelper.INSTANCE.hasAllPermissions()) {
                                TrackHelper.INSTANCE.trackEvent("event_wechat_clean_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                WifiPellaNiaActivity.Companion.start(context, "cleaner");
                                break;
                            }
                            CleanerFragment.this.showPermissionDialog(3);
                            break;
                        case 4:
                            if (PermissionHelper.INSTANCE.hasAllPermissions()) {
                                TrackHelper.INSTANCE.trackEvent("event_video_clean_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                VideoCleanActivity.launch(context, 16, "cleaner");
                                break;
                            }
                            CleanerFragment.this.showPermissionDialog(4);
                            break;
                        case 5:
                            {
                                TrackHelper.INSTANCE.trackEvent("event_clear_dust_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                // Dust removal passes "cleaner" as its source and 0 as its last
                                // argument.
                                WifiAshRemovalActivity.Companion.start(context, "cleaner", 0);
                                break;
                            }
                        case 6:
                            {
                                TrackHelper.INSTANCE.trackEvent("event_battery_saving_click", "location", "cleaner");
                                Context context = CleanerFragment.this.getContext();
                                Intrinsics.checkNotNull(context);
                                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                WifiPowerSaveActivity.Companion.start$default(WifiPowerSaveActivity.Companion, context, null, 2, null);
                                break;
                            }
                        default:
                            break;
                    }
                }
            });
        }
    }

}
