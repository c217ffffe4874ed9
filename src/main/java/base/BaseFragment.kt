/*
 * Holds a fragment's view binding for exactly the view's lifetime and runs the subclass hooks in a
 * fixed order. onCreateView creates the binding and onDestroyView drops it. onViewCreated calls
 * the hooks. Subclasses override either binding factory and any hooks they need. The class also
 * offers a toast helper and a shortcut to the premium offer.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixdelio.water.reminder.R
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Base of the app's fragments: owns the view binding and calls the subclass hooks once the view
 * exists. Subclasses name their binding factory inflateBinding() or createBinding(), and their
 * hooks initViews()/setupListeners()/onViewCreated() and initCollectors()/setupObservers().
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Null outside onCreateView–onDestroyView; the nullable backing field lets the binding be
     * released while the fragment instance lives on.
     */
    private var _binding: VB? = null

    /**
     * Reading binding after onDestroyView throws IllegalStateException instead of returning views
     * that are no longer shown.
     */
    val binding: VB
        get() = checkNotNull(_binding) { "The binding exists only while the view does" }

    val appContext: Context
        get() = requireContext().applicationContext

    fun requireBinding(): VB = binding

    /**
     * By default delegates to createBinding, so a subclass overrides either one; overriding
     * neither throws when the view is created.
     */
    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB = throw UnsupportedOperationException("${javaClass.simpleName} has no binding")

    open fun initViews() {}

    open fun setupListeners() {}

    open fun onViewCreated() {}

    open fun initCollectors() {}

    open fun setupObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hook order is fixed: views, listeners, the no-argument onViewCreated, then
        // collectors and observers, so collectors see fully set-up views.
        initViews()
        setupListeners()
        onViewCreated()
        initCollectors()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive with the fragment.
        _binding = null
    }

    fun showToast(message: String? = null) {
        // A null message falls back to the generic something_went_wrong text.
        Toast.makeText(requireContext(), message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    /** Opens the premium offer (paywall) from this screen. */
    fun openPremium() {
        PremiumHelper.getInstance().showPremiumOffering(requireActivity(), "home", -1)
    }

    companion object {
        /**
         * Lets Java callers call this without the companion reference, passing the fragment
         * explicitly.
         */
        @JvmStatic
        fun showToast(fragment: BaseFragment<*>, message: String?) = fragment.showToast(message)
    }
}
