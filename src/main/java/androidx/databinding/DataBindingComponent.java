package androidx.databinding;

/**
 * Holds the binding adapters' instances; the app's bindings use only static adapters, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
