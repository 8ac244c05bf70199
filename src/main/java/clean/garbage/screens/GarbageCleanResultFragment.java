/*
 * Shows the size being cleaned while CleanViewModel works, then on completion opens the
 * recommendation page with a summary and closes the host activity. initView snapshots the selected
 * size into totalSize and shows it, then replaces the display with cleaned-size updates as they
 * arrive. loadResult is called only after both observers are registered. finishWithResult reports
 * and stores totalSize, the snapshot, rather than the last cleaned value.
 */
package clean.garbage.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.torsavio.library.function.clean.CleanViewModel;

import app.ui.binding.BaseCardTextBinding;

import app.library.core.common.util.AppInstallChecker;
import app.module.base.util.ConfigStore;
import app.core.ui.base.BaseViewModelFragment;

/**
 * 清理垃圾的界面，清理完成后打开推荐页并关闭当前页面
 */
public final class GarbageCleanResultFragment extends BaseViewModelFragment<CleanViewModel, BaseCardTextBinding> {
    public static final Factory Companion = new Factory();
    public long totalSize;

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_new_clean_up;
    }
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    @Override
    public void initView() {
        // getValue reads the current selected size once; later changes to it do not update
        // totalSize.
        Long value = getViewModel().getSelectedSize().getValue();
        totalSize = value.longValue();
        showSize(totalSize);
        getViewModel().getCleanedSize().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long cleanedSize) {
                showSize(cleanedSize.longValue());
            }
        });
        getViewModel().getCleanFinished().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isFinished) {
                finishWithResult();
            }
        });
        getViewModel().loadResult();
        setupListeners();
    }

    public final void showSize(long totalSize) {
        // formatSizeParts splits the size into two strings shown as title and subtitle; the true
        // flag here differs from the false used for the summary message.
        String[] sizeStr = AppInstallChecker.INSTANCE.formatSizeParts(totalSize, true);
        getBinding().titleView.setText(sizeStr[0]);
        getBinding().subtitleView.setText(sizeStr[1]);
    }

    public final void setupListeners() {
    }

    public final void finishWithResult() {
        String[] sizeStr = AppInstallChecker.INSTANCE.formatSizeParts(totalSize, false);
        Context it = getContext();
        // Without a context nothing happens: no recommendation page opens, no values are stored
        // and the activity stays open.
        if (it != null) {
            WifiRecommandActivity.RecommendLauncher.startRecommendPageSimple$default(WifiRecommandActivity.Companion, it, it.getResources().getString(R.string.garbage_clean), it.getResources().getString(R.string.this_clean_up_garbage) + sizeStr[0] + sizeStr[1], null, CompleteRecommendType.GARBAGE_CLEAN, "event_finish_page_show", "trash_clean_page", "event_trash_clean_finish_page_close", 8, null);
            ConfigStore companion = ConfigStore.INSTANCE;
            // Records when the last clean happened and how large the selected size was, under
            // pre_garbage_clean_time and pre_garbage_clean_count.
            companion.putLong("pre_garbage_clean_time", System.currentTimeMillis());
            companion.putLong("pre_garbage_clean_count", this.totalSize);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /** 创建一个可获取 GarbageCleanResultFragment 的工厂类 */
    public static final class Factory {
        public Factory() {
        }

        public static GarbageCleanResultFragment newInstanceWithDefaults$default(Factory factory, Bundle defaultBundle, int i, Object obj) {
            // Bit 1 of the mask forces a null bundle; for example, a mask of 1 yields
            // newInstance(null), while a mask of 0 passes defaultBundle through.
            if ((i & 1) != 0) {
                defaultBundle = null;
            }
            return factory.newInstance(defaultBundle);
        }

        public final GarbageCleanResultFragment newInstance(Bundle defaultBundle) {
            GarbageCleanResultFragment wxClearingFragment = new GarbageCleanResultFragment();
            wxClearingFragment.setArguments(defaultBundle);
            return wxClearingFragment;
        }
    }
}
