/*
 * Runs a list screen bound to LorreRenListViewModel and connects its events to the UI and to
 * navigation. Query changes, query submits, swipe-to-refresh and a "RefreshResult" fragment result
 * each start a view-model coroutine that reloads data. Expanding the floating actions menu fades
 * in a half-opaque overlay, and collapsing it fades the overlay out and then hides it. Error and
 * info events become snackbars, and resultLiveData is passed on as an "OrdersListRefreshResult"
 * fragment result. Back presses go to the view model, and its exit event opens the enter activity
 * and finishes this one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.getbase.floatingactionbutton.FloatingActionsMenu
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.base.EventObserver
import app.binding2.FragmentRouteSheetsBinding
import app.solvanex.HiltSolvaNexFragment
import app.solvanex.LorreRenListViewModel
import app.solvanex.SolvaNexClickListener
import app.solvanex.loadData
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import kotlinx.coroutines.launch

class SolvaNexFragment : HiltSolvaNexFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation while
     * binding is replaced in each onCreateView.
     */
    val viewModel: LorreRenListViewModel by viewModels()
    lateinit var binding: FragmentRouteSheetsBinding

    override fun onQueryChanged(query: String) {
        // viewModelScope ties the job to the view model's life, not to the view's. Each keystroke
        // starts its own refresh.
        viewModel.viewModelScope.launch {
            viewModel.refreshSolvaNex(query)
        }
    }

    override fun onQuerySubmitted(query: String) {
        viewModel.viewModelScope.launch {
            viewModel.refreshSolvaNex(query)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRouteSheetsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            this.viewModel = this@SolvaNexFragment.viewModel
            // With the view's lifecycle owner, binding observers stop when the view is destroyed,
            // even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        binding.actionsMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                // показываем оверлей и меняем прозрачность по анимации
                binding.overlay.visibility = View.VISIBLE
                // Fades from 0 to 0.5 over 250 ms. fillAfter keeps the 0.5 after the end, because
                // the animation changes drawing, not the view's alpha property.
                val anim = AlphaAnimation(0.0f, 0.5f).apply {
                    duration = 250
                    fillAfter = true
                }
                // The listener is dropped before clearing so that a collapse fade still running
                // cannot reach its end callback and set the overlay back to GONE.
                binding.overlay.animation?.setAnimationListener(null)
                binding.overlay.clearAnimation()
                binding.overlay.startAnimation(anim)
            }
            override fun onMenuCollapsed() {
                // убираем оверлей и меняем прозрачность по анимации
                val anim = AlphaAnimation(0.5f, 0.0f).apply {
                    duration = 250
                    fillAfter = true
                }
                // Replaces any expand fade still running, so the fade-out starts from 0.5 even if
                // the fade-in was cut short.
                binding.overlay.clearAnimation()
                binding.overlay.startAnimation(anim)
                // Setting the listener after startAnimation still works, because the animation
                // only begins on the next draw.
                anim.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {

                        // Clearing removes the filled 0 alpha, and GONE then hides the overlay, so
                        // the next expand starts from a plain view.
                        binding.overlay.clearAnimation()
                        binding.overlay.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })

            }
        })
        // клик на плавающей кнопке
        binding.primaryFab.setOnClickListener(
            SolvaNexClickListener(this, 0)
        )
        // клик на плавающей кнопке
        binding.secondaryFab.setOnClickListener(
            SolvaNexClickListener(this, 1)
        )
        // свайп на обновление
        binding.refreshLayout.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                // Swipe calls loadSolvaNex, while typing goes through refreshSolvaNex with the
                // query.
                viewModel.loadSolvaNex()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // обработка результата обновления
        setFragmentResultListener(
            "RefreshResult"
        ) { _, _ ->
            viewModel.viewModelScope.launch {
                // Runs whenever another screen posts "RefreshResult" to this fragment's manager,
                // and the bundle is ignored.
                viewModel.loadData()
            }
        }
        // наблюдатель ошибок
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver { activity?.showErrorSnackbar(it) }
        )
        // наблюдатель информационных сообщений
        viewModel.infoMessage.observe(
            viewLifecycleOwner,
            EventObserver { activity?.showMessageSnackbar(it) }
        )
        // наблюдатель события обновления списка заказов
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // The bundle is empty, so listeners react only to the key.
                setFragmentResult(
                    "OrdersListRefreshResult",
                    bundleOf()
                )
            }
        )
        // кнопка назад передаётся во вьюмодель
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Hilt fragments get a FragmentContextWrapper as context, and the cast relies
                    // on that.
                    context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
                }
            }
        )
        // наблюдатель события выхода из приложения
        viewModel.exitEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Opens the enter activity and then finishes this one, so back cannot return here.
                this@SolvaNexFragment.findNavController().navigate(
                    GlobalDirections.toEnterActivity()
                )
                requireActivity().finish()
            }
        )
    }
}
