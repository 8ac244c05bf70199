/*
 * Keeps a generated data binding next to its root view, so list adapters can reach the binding's
 * child views from a recycled holder.
 */
package app.pellania.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** 通用的 ViewHolder
 *
 * @param <T> 绑定的 DataBinding
 */
public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(View view, T binding) {
        super(view);
        this.binding = binding;
    }

    public final T getBinding() {
        return binding;
    }
}
