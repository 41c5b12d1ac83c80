/*
 * Shows a tabbed pager of pages and handles a shared view model's messages and exit event. The
 * view is inflated first and the pager's scroll glow is turned off; once the view exists, the
 * adapter, tab titles, observers and back handler are attached. Back presses go to the view model
 * instead of leaving the screen. When it signals exit, the fragment navigates to the enter screen
 * and closes its activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentEdoBinding
import com.melrinia.cashdesk.android.activity.R
import app.edo.navigation.EdoPagerAdapter
import app.edo.navigation.HiltEdoFragmentBase
import app.edo.navigation.UserViewModel
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class EdoFragment : HiltEdoFragmentBase() {

    companion object {
        private const val ZERO = 0
    }

    private lateinit var binding: FragmentEdoBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view's lifecycle owner lets its LiveData expressions update only
        // while the view is alive.
        binding = DataBindingUtil.inflate<FragmentEdoBinding>(inflater, R.layout.fragment_edo, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        // ViewPager2 hosts its pages in an inner RecyclerView at child index 0, so the overscroll
        // glow is turned off there.
        binding.pager.getChildAt(ZERO).let {
            if (it is RecyclerView)
                it.overScrollMode =
                    RecyclerView.OVER_SCROLL_NEVER
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.adapter = EdoPagerAdapter(this)
        binding.pager.offscreenPageLimit = 4

        // Titles come from EdoRoute.ROUTE_ORDER by page position, so that list needs an entry for
        // every page the adapter reports.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, pos ->
            tab.text = EdoRoute.ROUTE_ORDER[pos].tabTitle
        }.attach()

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            activity?.showMessageSnackbar(msg)
        })
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
        // The callback is enabled from the start and tied to the view lifecycle, so it catches
        // each back press until the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A null context means nothing happens; a context of any other type makes the
                    // cast throw.
                    context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
                }
            })
    }

}
