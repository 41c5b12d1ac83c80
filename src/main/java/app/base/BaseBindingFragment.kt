/*
 * Inflates a view binding through a function passed to the constructor and exposes it only while
 * the fragment's view exists. For data bindings it also attaches the view lifecycle and the view
 * model, and it can hide the host's action bar. After the view is created it runs the subclass
 * hooks in a fixed order. The default observeViewModel turns the view model's event streams into
 * snackbars and confirm dialogs.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util.showConfirmDialog
import app.util.showErrorSnackbar
import app.util.showErrorTypeSnackbar
import app.util.showMessageSnackbar

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: VB get() = _binding!!

    protected open fun setupViews() {}
    protected open fun setupListeners() {}
    /**
     * Subclasses that override this should call super, or the four event streams lose their
     * snackbars and dialogs. Because of EventObserver, each posted event is shown at most once,
     * even after the view is recreated.
     */
    protected open fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            showErrorSnackbar(requireActivity(), errorMessage)
        })
        viewModel.errorSnack.observe(viewLifecycleOwner, EventObserver { error ->
            showErrorTypeSnackbar(
                activity = requireActivity(),
                message = error.message,
                type = error.type
            )
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { infoMessage ->
            showMessageSnackbar(requireActivity(), infoMessage)
        })
        viewModel.dialogData.observe(
            viewLifecycleOwner,
            EventObserver { data ->
                showConfirmDialog(requireActivity(), data)
            })
    }
    protected open fun onViewReady() {}
    protected open fun registerBackPressCallback() {}
    protected open fun registerResultListener() {}

    abstract val viewModel: BaseViewModel

    private val hidesActionBar: Boolean



    constructor(
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        hidesActionBar: Boolean ) : super() {
        this.inflate = inflate
        this.hidesActionBar = hidesActionBar

    }


    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment manager; onCreateView only
        // returns the root.
        _binding = inflate(inflater, container, false)
        (_binding as? ViewDataBinding)?.apply {
            // Tying data binding to the view lifecycle stops LiveData-bound expressions when the
            // view is destroyed, not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            // binding variable id 617 receives the view model
            setVariable(617, viewModel)
        }
        // The host activity must be an AppCompatActivity here, or the cast throws.
        if (hidesActionBar) {
            (activity as AppCompatActivity).supportActionBar?.hide()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding and its views do not outlive the fragment's view.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back-press and result listeners are registered first; views, listeners and observers
        // follow, and onViewReady runs last, when everything is wired.
        registerBackPressCallback()
        registerResultListener()
        setupViews()
        setupListeners()
        observeViewModel()
        onViewReady()
    }
}
