/*
 * Shows the finished-orders list and reloads it on pull-to-refresh. The view is built from a
 * data-binding layout tied to FinishedOrdersViewModel, which loads once when created and again on
 * each refresh. Once the view exists, the fragment shows the view model's error and info messages
 * as snackbars on the host activity.
 */
package app.hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.FragmentFinishedOrdersBinding
import app.main.MainViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class FinishedOrdersFragment : HiltBaseFragment() {

    val finishedOrdersViewModel by viewModels<FinishedOrdersViewModel>()
    private val sharedViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentFinishedOrdersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFinishedOrdersBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setListState(finishedOrdersViewModel)
            // Without a lifecycle owner, LiveData used in the layout's expressions would not
            // update the views; the view's owner stops those updates when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Each swipe calls sync, which starts a new load on the IO dispatcher.
            refreshLayout.setOnRefreshListener { finishedOrdersViewModel.sync() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(finishedOrdersViewModel) {
            // These observers follow the view lifecycle, so they are removed with the view; if no
            // activity is attached, the message is skipped.
            errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
            infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
