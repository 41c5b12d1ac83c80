/*
 * Shows the box-receiving screen, bound to BoxesViewModel through data binding, with three
 * floating buttons that each get a BoxesClickHandler carrying their own index. Expanding or
 * collapsing the floating menu fades a divider overlay in or out. Once the view exists, the
 * fragment sets the action bar title and listens for results from other screens: scanned barcodes,
 * confirm, delete and back. It forwards those results to the view model and shows the view model's
 * messages as snackbars. Both the toolbar home button and the system back press go through
 * viewModel.onBackClicked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.gson
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.gson.reflect.TypeToken
import app.base.EventObserver
import app.binding2.FragmentBoxesBinding
import app.solvanex.boxes.BoxesClickHandler
import app.solvanex.boxes.done
import app.solvanex.boxes.BoxesFragmentBase
import app.solvanex.boxes.BoxesViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class BoxesFragment : BoxesFragmentBase() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: FragmentBoxesBinding

    val viewModel: BoxesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar home click.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boxes, container, false)
        binding.setViewModel(viewModel)
        // Binding to the view lifecycle lets LiveData in the layout update while the view lives
        // and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                binding.divider.visibility = View.VISIBLE
                // The divider fades from 0 to 0.5 alpha over 250 ms, and fillAfter holds it at 0.5
                // instead of snapping back to full opacity.
                val animation = AlphaAnimation(0.0f, 0.5f)
                animation.duration = 250
                animation.fillAfter = true
                // Cancels any fade still running, so a quick toggle starts cleanly.
                binding.divider.clearAnimation()
                binding.divider.startAnimation(animation)
            }

            override fun onMenuCollapsed() {
                val animation = AlphaAnimation(0.5f, 0.0f)
                animation.duration = 250
                animation.fillAfter = true
                binding.divider.clearAnimation()
                binding.divider.startAnimation(animation)

                // Hide the overlay once the fade-out has finished
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.divider.clearAnimation()
                        // Hiding only after the fade ends keeps the fade-out visible; setting GONE
                        // at once would cut it short.
                        binding.divider.visibility = View.GONE
                    }
                })
            }
        })

        // Indices 0, 1 and 2 are passed to BoxesClickHandler for the three buttons.
        binding.fabSecond.setOnClickListener(BoxesClickHandler(this, defaultIndex))
        binding.button.setOnClickListener(BoxesClickHandler(this, 1))
        binding.fabThird.setOnClickListener(BoxesClickHandler(this, 2))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The view is null after onDestroyView, and then nothing is forwarded, yet the click
            // still counts as handled.
            view?.let { viewModel.onBackClicked(it) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ab = (activity as AppCompatActivity).supportActionBar
        ab?.let { it.title = getString(R.string.receive_boxes) }

        // The result must hold "barcodes" as a JSON array of strings, or the !! throws. TypeToken
        // supplies List<String> because generics are erased at runtime.
        setFragmentResultListener("BoxScanFragmentResult") { _, bundle ->
            val barcodes = gson.fromJson<List<String>>(
                bundle.getString("barcodes")!!,
                TypeToken.getParameterized(List::class.java, String::class.java).type
            )
            // An empty scan leaves the selection alone and skips the refresh.
            if (barcodes.isNotEmpty()) {
                // The ids are added first so that refreshAllSelected works from the updated set.
                viewModel.selection.keptBoxIds.addAll(barcodes)
                viewModel.refreshAllSelected()
            }
        }

        setFragmentResultListener("CONFIRM_KEY") { _, _ ->
            viewModel.done(view)
        }

        setFragmentResultListener("DELETE_KEY") { _, _ ->
            viewModel.deleteBoxes()
        }
        // Pops this screen directly, without going through onBackClicked.
        setFragmentResultListener("BACK_KEY") { _, _ ->
            findNavController().popBackStack()
        }

        // The activity?. calls drop the message when the fragment is no longer attached.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        // Enabled from the start, so every back press goes to the view model. It is registered
        // against viewLifecycleOwner, which removes it when the view is destroyed so a recreated
        // view does not stack a second callback.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackClicked(view)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
