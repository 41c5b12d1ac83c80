/*
 * Hosts a tabbed pager of pages for one receipt, themed by that receipt's type. onCreateView picks
 * a theme from the view model's receipt type before the base class inflates the layout.
 * setupListeners then configures the toolbar and builds the pager from the navigation arguments.
 * observeViewModel leaves the screen when the view model emits a result, and the clear menu action
 * asks the view model to remove the customer info.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentAddCustomerInfoBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.customerinfo.AddCustomerInfoFragmentArgs
import app.customerinfo.AddCustomerInfoViewModel
import app.customerinfo.BaseViewBindingFragment
import app.customerinfo.CustomerInfoTabListener as CustomerInfoListener
import app.customerinfo.ReceiptPagerAdapter
import receipt.ReceiptTypeSwitch

class AddCustomerInfoFragment : BaseViewBindingFragment<FragmentAddCustomerInfoBinding>(FragmentAddCustomerInfoBinding::inflate, false) {

    /**
     * Supplies the receiptId and ffdVersion that are handed to the pager adapter.
     */
    private val navArgs: AddCustomerInfoFragmentArgs by navArgs()
    override val viewModel: AddCustomerInfoViewModel by viewModels()

    override fun setupListeners() {
        with(binding) {
            toolbar?.apply {
                title = getString(R.string.buyer)
                navigationIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close_white_24dp
                )
                // The close icon pops only this screen, while a view model result returns further
                // back.
                setNavigationOnClickListener { findNavController().popBackStack() }
                inflateMenu(R.menu.menu_customer_info)
                setOnMenuItemClickListener(CustomerInfoListener(this@AddCustomerInfoFragment))
            }

            // The receipt type comes from the view model rather than the navigation arguments, so
            // the pages and the theme use the same source.
            pager.adapter = ReceiptPagerAdapter(
                fragment = this@AddCustomerInfoFragment,
                receiptId = navArgs.receiptId,
                ffdVersion = navArgs.ffdVersion,
                receiptType = viewModel.receiptType
            )
            // Keeps up to two pages on each side of the current one created, so switching tabs
            // does not rebuild them.
            pager.offscreenPageLimit = 2
            TabLayoutMediator(tabLayout, pager, CustomerInfoListener(this@AddCustomerInfoFragment)).attach()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // With inclusive set to false, every destination above receiptsRetailFragment is
            // removed and that screen stays on top.
            findNavController().popBackStack(R.id.receiptsRetailFragment, false)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected
        // callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_customer_info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val receiptType = viewModel.receiptType
        // Case numbers come from the shared receipt type switch mapping
        val themeId = when(if (receiptType == null) -1 else ReceiptTypeSwitch.Mapping.ordinalCases[receiptType.ordinal]) {
            3, 4 -> R.style.AppThemeOrange
            5 -> R.style.AppThemeBlue
            6 -> R.style.AppThemeRed
            7, 8 -> R.style.AppThemeGreen
            else -> R.style.AppThemeAccent
        }
        // The theme must be applied to the inflater before the base class inflates the binding,
        // since views take their theme at inflation.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, themeId))
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            // Returning true marks the click as handled, so the call to super is skipped.
            R.id.action_clear -> {
                viewModel.askRemoveCustomerInfo()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
