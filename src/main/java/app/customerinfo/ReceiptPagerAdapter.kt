/*
 * Supplies the pages of a ViewPager2: a private-customer page at position 0 and a legal-customer
 * page for every other position. Both pages receive the same three arguments: the receipt id,
 * ffdVersion and the receipt type.
 */
package app.customerinfo

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.hilt.fragment2.LegalCustomerInfoFragment
import app.receipts.customerinfo.PrivateCustomerInfoFragment
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ReceiptPagerAdapter(fragment: Fragment,
                          private val receiptId: Long,
                          private val ffdVersion: String?,
                          private val receiptType: ReceiptType
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Fixed at two pages, which matches the two tab labels set by CustomerInfoTabListener.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Passed as fragment arguments, which the system keeps when it recreates the
                // fragment; "receiptId" and "receiptType" are the same key names
                // AddCustomerInfoViewModel reads from its saved state.
                val bundle = bundleOf(
                    "receiptId" to receiptId,
                    "ffdVersion" to ffdVersion,
                    "receiptType" to receiptType)

                PrivateCustomerInfoFragment().apply {
                    arguments = bundle
                }
            }
            else -> {
                val bundle = bundleOf(
                    "receiptId" to receiptId,
                    "ffdVersion" to ffdVersion,
                    "receiptType" to receiptType)

                // Each call builds a new fragment with its own bundle.
                LegalCustomerInfoFragment().apply {
                    arguments = bundle
                }
            }
        }
    }
}
