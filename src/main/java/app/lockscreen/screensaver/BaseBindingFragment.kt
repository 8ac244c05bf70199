/*
 * Keeps the inflated binding in a nullable field and hands it out as T through an unchecked cast.
 * onCreateView fills the field before onViewCreated calls setupViews, so subclasses can use
 * binding there.
 */
package app.lockscreen.screensaver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the lock screen's panels: inflates [getLayoutId] as a data-binding layout and calls
 * [setupViews] once the view exists.
 */
abstract class BaseBindingFragment<T : ViewDataBinding?> : Fragment() {
    private var viewBinding: T? = null

    /**
     * Nothing is checked here: read before onCreateView, this hands back null despite its type.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = viewBinding as T

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The false leaves the root unattached, since the fragment manager adds the returned view
        // to container itself.
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as T
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
