/*
 * Keeps the view binding only between onCreateView and onDestroyView. createBinding fills it,
 * onViewCreated then runs initViews before initCollectors, and onDestroyView clears it so the
 * dialog holds no views after they are gone.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: owns the view binding and calls the subclass hooks once the view
 * exists, as base.BaseFragment does for the screens.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null

    /**
     * Reading binding outside that window throws IllegalStateException from checkNotNull.
     */
    val binding: VB
        get() = checkNotNull(_binding) { "The binding exists only while the view does" }

    abstract fun createBinding(): VB

    abstract fun initViews()

    abstract fun initCollectors()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first, so collectors start on views that are already set up.
        initViews()
        initCollectors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
