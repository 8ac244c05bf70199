/*
 * Builds the clean screen from the GarbageCleanManager singleton's scan data. Categories become
 * the expandable list's groups, and each category's garbage groups become its children. A tap on a
 * child flips that GarbageGroup's selection and writes the manager's selectedSize into the view
 * model's LiveData, which relabels the button. The button reads selectedSize from the manager
 * again to choose between a toast and handing the host the result fragment.
 */
package clean.garbage.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.torsavio.library.function.clean.CleanViewModel;
import com.torsavio.library.function.clean.garbage.GarbageCleanManager;

import java.util.List;

import app.core.ui.base.BaseViewModelFragment;
import app.library.core.common.util.AppInstallChecker;
import app.library.core.data.garbage.group.GarbageCategory;
import app.library.core.data.garbage.group.GarbageGroup;
import app.ui.binding.ExpandableListBinding;
import app.ui.binding.ImageTextBaseBinding;
import app.ui.binding.ImageTextBaseBinding2;

/**
 * 垃圾列表界面：按类别列出扫描到的垃圾，勾选后切换到清理界面；什么也没找到时打开推荐页
 */
public final class GarbageListFragment extends BaseViewModelFragment<CleanViewModel, ExpandableListBinding> {
    public static final Factory Companion = new Factory();

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_fragment_clean_display;
    }

    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    @Override
    public void initView() {
        GarbageCleanManager manager = GarbageCleanManager.instance();
        // With no scan data, the other page opens and the host finishes; the return stops initView
        // before it reads sizes and categories from an empty manager.
        if (!manager.hasData()) {
            // The same page the launcher opens within the clean's cooldown.
            WifiGarbageCleanActivity.Companion.openNoGarbagePage(requireContext());
            requireActivity().finish();
            return;
        }
        // The formatted total is split in two: total[0] goes to the title and total[1] to the
        // subtitle, so formatSizeParts must return at least two entries.
        String[] total = AppInstallChecker.formatSizeParts(manager.totalSize(), true);
        getBinding().titleView.setText(total[0]);
        getBinding().subtitleView.setText(total[1]);
        List<GarbageCategory> categories = manager.categories();
        getBinding().expandableList.setAdapter(new CategoryAdapter(categories));
        // Every category starts expanded, so all children show at once.
        for (int i = 0; i < categories.size(); i++) {
            getBinding().expandableList.expandGroup(i);
        }
        // A value already in the LiveData is delivered at once; later values come from child taps
        // in getChildView.
        getViewModel().getSelectedSize().observe(this, size -> getBinding().button.setText(getString(R.string.clean_selected_size, AppInstallChecker.formatSize(size, true))));
        getBinding().button.setOnClickListener(v -> {
            // getActivity is null once detached, and instanceof null is false, so a nonzero
            // selection then does nothing.
            FragmentActivity activity = getActivity();
            // Reads the manager rather than the LiveData, so the check holds even before any tap
            // has set a value.
            if (manager.selectedSize() == 0L) {
                Toast.makeText(requireContext(), "尚未选中垃圾", Toast.LENGTH_SHORT).show();
            } else if (activity instanceof WifiGarbageCleanActivity) {
                ((WifiGarbageCleanActivity) activity).showFragment(GarbageCleanResultFragment.Companion.newInstance(null));
            }
        });
    }

    /** 类别为组，每类找到的垃圾为子项；点子项勾选或取消 */
    private final class CategoryAdapter extends BaseExpandableListAdapter {
        private final List<GarbageCategory> categories;

        CategoryAdapter(List<GarbageCategory> categories) {
            this.categories = categories;
        }

        @Override
        public int getGroupCount() {
            return categories.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return categories.get(groupPosition).getGroups().size();
        }

        @Override
        public GarbageCategory getGroup(int groupPosition) {
            return categories.get(groupPosition);
        }

        @Override
        public GarbageGroup getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getGroups().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // convertView is never reused: each call inflates a new row, so every
            // notifyDataSetChanged inflates all visible rows again.
            ImageTextBaseBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lbesec_clean_item_layout, parent, false);
            GarbageCategory category = getGroup(groupPosition);
            row.titleText.setText(category.getTitleRes());
            row.descText.setText(AppInstallChecker.formatSize(category.getSize(), true));
            // Checked only when the whole category is selected. For example, 30 of 50 shows
            // unchecked and 50 of 50 checked, while a size-0 category compares 0 == 0 and shows
            // checked.
            row.brightnessThumb.setImageResource(checkIcon(category.getSelectedSize() == category.getSize()));
            return row.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ImageTextBaseBinding2 row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lbesec_item_clean_expand_item_view, parent, false);
            GarbageGroup group = getChild(groupPosition, childPosition);
            row.mSecondText.setText(group.getName());
            row.mFirstText.setText(AppInstallChecker.formatSize(group.getSize(), true));
            row.mSecondImage.setImageResource(checkIcon(group.isSelected()));
            row.getRoot().setOnClickListener(v -> {
                group.setSelected(!group.isSelected());
                // Read after the toggle, so the LiveData gets the new total. For example,
                // selecting a group of 20 when 30 was selected sets 50.
                getViewModel().getSelectedSize().setValue(GarbageCleanManager.instance().selectedSize());
                // Redraws all rows, so the parent category's check icon follows the child's
                // change.
                notifyDataSetChanged();
            });
            return row.getRoot();
        }

        private int checkIcon(boolean selected) {
            return selected ? R.drawable.ic_check_square_tv_color_primary : R.drawable.ic_uncheck_common_button_bg;
        }
    }

    /**
     * 创建一个可获取 GarbageListFragment 的工厂类
     */
    public static final class Factory {
        public Factory() {
        }

        /** Bit 0 of i set means the bundle argument is replaced by null. */
        public static GarbageListFragment newInstanceWithDefaults$default(Factory factory, Bundle defaultBundle, int i, Object obj) {
            // With i = 1 this is newInstance(null) whatever bundle is passed; with i = 0 the
            // bundle passes through. obj is not read.
            if ((i & 1) != 0) {
                defaultBundle = null;
            }
            return factory.newInstance(defaultBundle);
        }

        public final GarbageListFragment newInstance(Bundle defaultBundle) {
            GarbageListFragment fragment = new GarbageListFragment();
            // A null bundle leaves the fragment without arguments, which initView never reads.
            fragment.setArguments(defaultBundle);
            return fragment;
        }
    }
}
