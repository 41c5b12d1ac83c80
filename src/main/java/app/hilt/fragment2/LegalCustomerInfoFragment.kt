/*
 * Shows the legal-customer form themed by receipt type and binds it to LegalCustomerInfoViewModel
 * as the screen state. When a save completes, it posts an UPDATED ReceiptEvent with the loaded
 * receipt to the activity-scoped MainViewModel and returns to the receipts screen. A text watcher
 * on the third input runs the organization lookup when the text reaches 10 or 12 characters and
 * shows the address fields. At other lengths it hides them, but only while the sync bar or button
 * row is visible. Input filters keep that field at most 12 characters long.
 */
package app.hilt.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import app.main.MainViewModel
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentAddLegalCustomerInfoBinding
import app.filters.DecimalSeparatorFilter
import app.filters.MaxLengthInputFilter
import app.ui.text.NoOpTextWatcher
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalCustomerInfoFragment : HiltFragment() {

    /**
     * Scoped to this fragment, so the form and loaded receipt live as long as this screen's
     * back-stack entry.
     */
    private val viewModel: LegalCustomerInfoViewModel by viewModels()

    /**
     * Activity-scoped, so the receipts screen reads the same sessionStatus value this fragment
     * writes.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentAddLegalCustomerInfoBinding

    /**
     * Text lengths that trigger the organization lookup; 12 also matches the MaxLengthInputFilter
     * cap below.
     */
    private val innLongLength = 12
    private val innShortLength = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // the theme colour follows the receipt type
        val themedContext = ContextThemeWrapper(context, ReceiptTypeStyles.get(viewModel.receiptType))
        val themedInflater = inflater.cloneInContext(themedContext)
        // Inflating with the themed inflater makes theme attributes in the layout use the
        // receipt-type style; attachToRoot is false because the fragment manager attaches the
        // returned root.
        binding = FragmentAddLegalCustomerInfoBinding.inflate(themedInflater, container, false)
        binding.screenState = viewModel
        // Needed so LiveData read by binding expressions updates the views, and stops when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveStatus.observe(viewLifecycleOwner, EventObserver { success ->
            // The receipts screen saves its session's copy of the receipt again when it comes back.
            mainViewModel.sessionStatus.value = ReceiptEvent(viewModel.receiptLiveData.value!!, ReceiptEventActionType.UPDATED)
            // The inclusive flag is false, so every entry above the receipts screen is removed and
            // the receipts screen itself stays on top.
            findNavController().popBackStack(R.id.receiptsRetailFragment, false)
        })

        binding.thirdInputLayout.editText?.addTextChangedListener(object : NoOpTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // At 12 characters, moving down from the first input goes to the email field;
                // nothing in this watcher restores the old focus target when the text gets
                // shorter.
                if (s!!.length == innLongLength) {
                    binding.firstInputLayout.nextFocusDownId = R.id.edit_text_email
                }
                // 400 and 277 are the binding ids of showAddressFields and showHint
                if (s.length == innShortLength || s.length == innLongLength) {
                    // For example, typing the tenth character of "1234567890" sends that whole
                    // string to the lookup and shows the address fields with the hint hidden.
                    viewModel.searchAndFillOrganizationInfo(s.toString())
                    viewModel.form.showAddressFields = true
                    viewModel.form.notifyPropertyChanged(400)
                    viewModel.form.showHint = false
                    viewModel.form.notifyPropertyChanged(277)
                } else {
                    // When neither bar is visible, the flags keep their current values, so fields
                    // already shown stay shown.
                    if (binding.syncBar.visibility == VISIBLE || binding.buttonRow.visibility == VISIBLE) {
                        viewModel.form.showAddressFields = false
                        viewModel.form.notifyPropertyChanged(400)
                        viewModel.form.showHint = false
                        viewModel.form.notifyPropertyChanged(277)
                    }
                }
            }
        })

        // Assigning the array replaces any filters set in the layout, so the 12-character cap here
        // is the one that applies.
        binding.thirdInputLayout.editText?.filters = arrayOf(
            DecimalSeparatorFilter(1),
            MaxLengthInputFilter(12)
        )
    }
}
