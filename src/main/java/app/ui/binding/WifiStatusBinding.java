/*
 * Binds a layout rooted in an XFrameLayout with sixteen id'd views, among them a CommonButton, two
 * XLinearLayouts, four ImageViews, two plain Views and seven TextViews. The first constructor has
 * mapBindings fill a 17-slot array. The second constructor casts slots 1 to 16 into
 * ItemDetailBinding's parameters, keeps slot 0 as mRoot, attaches the binding to root and requests
 * the first rebind. There are no variables or observable fields, so mDirtyFlags is the only state
 * and executeBindings just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WifiStatusBinding extends ItemDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 16 in the order the ids are listed; slot 0 is the root, so
        // mapBindings needs 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.top_bg, 1);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ic_close, 2);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.wifi_title, 3);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ll_ad_logo, 4);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ic_wifi, 5);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.wifi_link, 6);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.wifi_link_name, 7);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ic_signal, 8);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.signal_strong, 9);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.signal_level, 10);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ic_speed, 11);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.average_sped, 12);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.net_speed, 13);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ad_container, 14);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.bottom_place_view, 15);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.acc_btn, 16);
    }
    @NonNull
    public final com.fendelia.server.ctslink.widget.XFrameLayout mRoot;

    public WifiStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public WifiStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ItemDetailBinding's parameters, starting with slot 16 and ending with
        // slot 3. The two plain-View slots, 15 and 1, accept any view class, while the other casts
        // throw ClassCastException if the layout's view classes change.
        super(bindingComponent, root, 0
            , (com.jalritec.ui.widget.CommonButton) bindings[16]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
        // mRoot is read from slot 0 and must be non-null for setTag to succeed; its tag is cleared
        // before setRootTag stores this binding on root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stays set until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
