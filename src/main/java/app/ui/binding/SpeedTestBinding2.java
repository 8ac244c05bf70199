/*
 * Concrete binding for a speed-test screen. Fifteen view ids map to slots 1 to 15, and mapBindings
 * fills a 16-slot array with the root in slot 0. The views are cast and passed to
 * WeatherCardBinding2 in that class's parameter order, and the root is also kept here as
 * rootLayout. There are no variables to bind, so the rebind cycle only sets and clears a dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class SpeedTestBinding2 extends WeatherCardBinding2 {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * The slot numbers here decide the casts below: slots 3 and 4 must be LottieAnimationViews,
     * slots 1, 7, 10 and 13 ImageViews, and slot 5 an XConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final XConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.ic_back, 1);
        viewsWithIds.put(R.id.speed_title, 2);
        viewsWithIds.put(R.id.testing_anim, 3);
        viewsWithIds.put(R.id.progress_anim, 4);
        viewsWithIds.put(R.id.info_layout, 5);
        viewsWithIds.put(R.id.net_delay, 6);
        viewsWithIds.put(R.id.loading_delay, 7);
        viewsWithIds.put(R.id.delay_val, 8);
        viewsWithIds.put(R.id.download_speed, 9);
        viewsWithIds.put(R.id.loading_download, 10);
        viewsWithIds.put(R.id.download_val, 11);
        viewsWithIds.put(R.id.upload_speed, 12);
        viewsWithIds.put(R.id.loading_upload, 13);
        viewsWithIds.put(R.id.upload_val, 14);
        viewsWithIds.put(R.id.start_testing, 15);
    }

    public SpeedTestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    public SpeedTestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: delay_val (slot 8) comes first
        // and testing_anim (slot 3) is thirteenth.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (XConstraintLayout) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (TextView) bindings[6]
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (LottieAnimationView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
        );
        // Slot 0 is the root view that mapBindings places first; it is cast to XConstraintLayout,
        // so the layout's root must be one.
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under this object's lock, the same lock that hasPendingBindings and
            // executeBindings take; requestRebind is called after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
