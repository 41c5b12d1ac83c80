/*
 * Shows a dashboard screen whose layout is bound to an EdoDashboardViewModel and whose
 * pull-to-refresh gesture asks that view model to reload. Once the view exists, the screen shows
 * the view model's error and info messages as snackbars. It also redraws the graph whenever
 * uiState changes. Each state picks one card from the view model and turns its week-ago, yesterday
 * and today values into three graph sections, in that order, with 0 for any missing value.
 * onCreateView must run first, because it sets the binding that the uiState observer draws into.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import com.melrinia.cashdesk.android.activity.R
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.EdoDashboardBinding
import app.hilt.fragment.HiltFragment
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class DashBoardFragment : HiltFragment() {
    /**
     * The view model is scoped to this fragment, so it and its cards outlive view recreation while
     * binding does not.
     */
    private val viewModel: EdoDashboardViewModel by viewModels()

    private lateinit var binding: EdoDashboardBinding

    companion object {
        /**
         * Zero is drawn in place of any missing card value.
         */
        private const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edo_dashboard, container, false)
        binding.dashboard = viewModel
        // Ties the layout's bindings to the view lifecycle, so they update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // refresh() starts the reload, and the result comes back through uiState and the message
        // events observed below.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The snackbar is skipped if the fragment is no longer attached to an activity when the
        // event arrives.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { it.showErrorSnackbar(message) }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { it.showMessageSnackbar(message) }
        })

        // Each state only chooses a card and a section type; the numbers are read from the view
        // model's card at that moment, not from the state object.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.graphView.run {

                when (state) {
                    is EdoDashboardViewModel.DashboardState.EmptyState -> {
                        // For example, a receiptsCard of 3, null, 7 gives the sections 3, 0, 7.
                        viewModel.receiptsCard.let {
                            val sections = listOf(
                                GraphicView.SectionValue(it.weekAgoFirst ?: DEFAULT_STATE),
                                GraphicView.SectionValue(it.yesterdayFirst ?: DEFAULT_STATE),
                                GraphicView.SectionValue(it.todayFirst ?: DEFAULT_STATE)

                            )

                            // SINGLE sections each carry one value.
                            setSections(sections, GraphicView.SectionType.SINGLE)
                        }
                    }
                    is EdoDashboardViewModel.DashboardState.IdleState -> {
                        // The idle state draws averageReceiptCard the same way the empty state
                        // draws receiptsCard.
                        viewModel.averageReceiptCard.let {
                            val sections = listOf(
                                GraphicView.SectionValue(it.weekAgoFirst ?: DEFAULT_STATE),
                                GraphicView.SectionValue(it.yesterdayFirst ?: DEFAULT_STATE),
                                GraphicView.SectionValue(it.todayFirst ?: DEFAULT_STATE)

                            )

                            setSections(sections, GraphicView.SectionType.SINGLE)
                        }
                    }

                    is EdoDashboardViewModel.DashboardState.LoadedState -> {
                        // For example, a weekAgoFirst of 5 with a weekAgoSecond of null gives a
                        // week-ago section of 0, 0, and the 5 is not shown.
                        viewModel.revenueCard.let {
                            // A section shows zeros unless both of its values are present
                            val sections = listOf(
                                if (it.weekAgoFirst != null && it.weekAgoSecond != null) {
                                    GraphicView.SectionValue(
                                        it.weekAgoFirst!!,
                                        it.weekAgoSecond!!
                                    )
                                } else {
                                    GraphicView.SectionValue(DEFAULT_STATE, DEFAULT_STATE)
                                },
                                if (it.yesterdayFirst != null && it.yesterdaySecond != null) {
                                    GraphicView.SectionValue(
                                        it.yesterdayFirst!!,
                                        it.yesterdaySecond!!
                                    )
                                } else {
                                    GraphicView.SectionValue(DEFAULT_STATE, DEFAULT_STATE)
                                },
                                if (it.todayFirst != null && it.todaySecond != null) {
                                    GraphicView.SectionValue(
                                        it.todayFirst!!,
                                        it.todaySecond!!
                                    )
                                } else {
                                    GraphicView.SectionValue(DEFAULT_STATE, DEFAULT_STATE)
                                }
                            )

                            // DOUBLE pairs with the two-value sections built above.
                            setSections(sections, GraphicView.SectionType.DOUBLE)
                        }
                    }
                }
            }
        }
    }
}
