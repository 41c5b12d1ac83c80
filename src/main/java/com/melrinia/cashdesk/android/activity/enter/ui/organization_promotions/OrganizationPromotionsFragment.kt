/*
 * Builds the promotions pager from the view model's evneVex data, with one horizontal progress bar
 * per promotion. Clicks on three areas go to PagerNavClickListener, whose index argument tells
 * them apart. The pager's own swiping is turned off, so pages change through those listeners
 * rather than by swiping.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding2.FragmentOrganizationPromotionsBinding
import app.promotions.HiltFragment
import app.promotions.PagerNavClickListener
import app.promotions.PromotionsPagerAdapter
import app.promotions.PromotionsViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/**
 * Pages through the organization's promotions, one progress bar per page; the left and right halves
 * turn the page, the logo goes on to the main screen.
 */
class OrganizationPromotionsFragment : HiltFragment() {

    lateinit var userContext: UserContext

    val viewModel: PromotionsViewModel by viewModels()

    lateinit var binding: FragmentOrganizationPromotionsBinding

    val progressBars = mutableListOf<ProgressBar>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_organization_promotions, container, false)
        // FragmentOrganizationPromotionsBindingImpl puts leftLL in dotsLayout and progressesLL in leftContainer.
        val data = viewModel.evneVex
        binding.viewPager.adapter = PromotionsPagerAdapter(this, data.organizationPromotions, data.promotions)
        binding.viewPager.isUserInputEnabled = false
        // Cleared first, since a view recreated in the same fragment instance would otherwise keep
        // the old view's bars.
        progressBars.clear()
        data.promotions.forEach { _ ->
            val bar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
            // Width 0 with weight 1 shares the row equally: three promotions give three bars of a
            // third each.
            binding.leftContainer.addView(bar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            progressBars.add(bar)
        }
        // Only the first bar starts full. With no promotions there is no bar and nothing is set.
        progressBars.firstOrNull()?.progress = 100
        binding.dotsLayout.setOnClickListener(PagerNavClickListener(this, 0))
        binding.rightContainer.setOnClickListener(PagerNavClickListener(this, 1))
        binding.logoImage.setOnClickListener(PagerNavClickListener(this, 2))
        return binding.root
    }
}
