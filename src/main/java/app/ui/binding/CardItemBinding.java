/*
 * Binds a card item layout that declares no variables. Three view ids map to slots 1–3, slot 0 is
 * the CardView root, and IconTitleBaseBinding receives the icon and the two text views. The only
 * state is dirtyFlags, which invalidateAll sets to 1 and executeBindings resets to 0 under the
 * object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class CardItemBinding extends IconTitleBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_size, 2);
        viewIdMap.put(R.id.ic_more, 3);
    }
    @NonNull
    public final CardView rootLayout;
    public long dirtyFlags;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 4 is one more than the highest mapped slot (3, ic_more), so every mapped
        // view has a place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set. The invalidateAll call at the end of the constructor narrows
        // the value to 1 and requests the first rebind.
        dirtyFlags = -1;
        this.rootLayout = (CardView) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, so a caller that sets a variable
        // always sees success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
