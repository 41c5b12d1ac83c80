/*
 * Shows a calculation form bound to a NomenclatureFactorViewModel and themed by the receipt type.
 * When the view model publishes a nomenclature result, the fragment returns it to the previous
 * screen through the fragment result API, hides the keyboard and navigates up. The viewModels()
 * delegate scopes the view model to this fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.binding2.FragmentNomenclatureCalculateBinding
import app.nomenclature2.InjectedFragment
import app.nomenclature2.NomenclatureFactorViewModel
import app.util.hideKeyboard
import app.util.ReceiptTypeStyles

import com.melrinia.cashdesk.android.activity.R

class NomenclatureCalculateFragment : InjectedFragment() {
    private val activityViewModel: NomenclatureFactorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The layout is themed by the receipt type
        val themedInflater =
            inflater.cloneInContext(
                ContextThemeWrapper(context, ReceiptTypeStyles[activityViewModel.receiptType])
            )

        val viewBinding = FragmentNomenclatureCalculateBinding.inflate(
            themedInflater,
            container,
            false
        )

        viewBinding.setItem(activityViewModel)

        // Without a lifecycle owner, LiveData used in the binding's expressions would not update
        // the views.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById returns null when the activity has no toolbar, so the title is set only
        // when one is found.
        requireActivity()
            .findViewById<Toolbar>(R.id.toolbar).also { toolbar ->
                toolbar?.title = activityViewModel.formState.titleText
            }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        activityViewModel.nomenclatureResult.observe(viewLifecycleOwner) { nomenclatureData ->
            val bundle = bundleOf(
                Pair("CALCULATION_BUNDLE", nomenclatureData)
            )

            // A listener registered for "CALCULATION_RESULT" reads the data under
            // "CALCULATION_BUNDLE".
            setFragmentResult("CALCULATION_RESULT", bundle)

            requireActivity().hideKeyboard()

            findNavController().navigateUp()
        }
    }
}
