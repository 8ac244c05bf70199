/*
 * Drives the scan screen: it shows a default size label, starts CleanViewModel's scan and mirrors
 * the running total and current file state into three text views. When the groups result arrives,
 * the host WifiGarbageCleanActivity swaps in GarbageListFragment, so the scan screen is replaced
 * rather than finished. Starting the scan is followed by logging the event_trash_clean_scan
 * tracking event.
 */
package clean.garbage.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.torsavio.library.function.clean.CleanViewModel;

import java.util.List;

import app.tracking.helper.TrackHelper;
import app.ui.binding.TextRowBinding;

import app.library.core.data.garbage.group.GarbageCategory;
import app.library.core.data.garbage.group.GarbageGroup;
import app.library.core.common.util.AppInstallChecker;
import app.library.core.common.util.SizeLabels;
import app.core.ui.base.BaseViewModelFragment;

/**
 * 扫描垃圾的界面，扫描出结果后切换到垃圾列表界面
 */
public final class GarbageScanFragment extends BaseViewModelFragment<CleanViewModel, TextRowBinding> {
    public static final Factory Companion = new Factory();

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_new_clean;
    }
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        SizeLabels.SizeLabelHelper sizeLabelHelper = SizeLabels.INSTANCE;
        // Placeholder label from SizeLabels' default size, shown until the first total-size
        // emission overwrites firstText.
        getBinding().firstText.setText(sizeLabelHelper.formatLabel(sizeLabelHelper.getDefaultSize()));
        getViewModel().getGroups().observe(this, new Observer<List<? extends List<GarbageGroup>>>() {
            @Override
            public void onChanged(List<? extends List<GarbageGroup>> list) {
                onGroupsChanged(list);
            }

            // Runs on each groups emission, so every new groups value swaps in another list
            // fragment. The instanceof test also rules out a null activity, and other host
            // activities see no switch.
            public final void onGroupsChanged(List<? extends List<GarbageGroup>> list) {
                FragmentActivity activity = getActivity();
                if (activity != null && (activity instanceof WifiGarbageCleanActivity)) {
                    ((WifiGarbageCleanActivity) activity).showFragment(GarbageListFragment.Factory.newInstanceWithDefaults$default(GarbageListFragment.Companion, null, 1, null));
                }
            }
        });
        getViewModel().getCategories().observe(this, new Observer<List<GarbageCategory>>() {
            @Override
            public final void onChanged(List<GarbageCategory> list) {
            }
        });
        getViewModel().getTotalSize().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long totalSize) {
                // The total splits into two parts, the first going into firstText and the second
                // into secondText, which replaces the placeholder label.
                String[] formattedSize = AppInstallChecker.INSTANCE.formatSizeParts(totalSize.longValue(), true);
                getBinding().firstText.setText(formattedSize[0]);
                getBinding().secondText.setText(formattedSize[1]);
            }
        });
        getViewModel().getFileState().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String fileState) {
                // thirdText shows the latest file-state string reported by the scan.
                getBinding().thirdText.setText(fileState);
            }
        });
        getViewModel().getSelectedSize().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long selectedSize) {
            }
        });
        // All observers are registered before the scan starts, and the tracking event is sent
        // right after the start call returns.
        getViewModel().startScan();
        trackScanEvent();
    }

    /**
     * 创建一个可获取 GarbageScanFragment 的工厂类
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * Bit 1 of the mask forces a null bundle; for example, mask 1 gives newInstance(null)
         * whatever bundle is passed, and mask 0 keeps it.
         */
        public static GarbageScanFragment newInstanceWithDefaults$default(Factory factory, Bundle defaultBundle, int i, Object obj) {
            if ((i & 1) != 0) {
                defaultBundle = null;
            }
            return factory.newInstance(defaultBundle);
        }

        public final GarbageScanFragment newInstance(Bundle defaultBundle) {
            GarbageScanFragment wxClearingFragment = new GarbageScanFragment();
            wxClearingFragment.setArguments(defaultBundle);
            return wxClearingFragment;
        }
    }

    public final void trackScanEvent() {
        TrackHelper.INSTANCE.trackEvent("event_trash_clean_scan", null, null);
    }
}
