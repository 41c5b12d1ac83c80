/*
 * Collects prescription details for a receipt item, showing the item's name as a hint and enabling
 * error display on four input fields. The view model's save result closes the screen. Back presses
 * go through a callback that may first ask whether to sell the drug without a recipe. The activity
 * toolbar's navigation icon is switched to a close icon before the layout is inflated.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentRecipeEnterBinding
import app.recipe.DecimalInputFilter
import app.recipe.RecipeEnterViewModel
import app.recipe.ViewBindingHiltFragment

class RecipeEnterFragment : ViewBindingHiltFragment<FragmentRecipeEnterBinding>(
    FragmentRecipeEnterBinding::inflate, false
) {

    override val viewModel:RecipeEnterViewModel by viewModels()

    override fun observeViewModel() {
        // Each delivered save event pops this screen off the navigation back stack.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver{
            findNavController().popBackStack()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe call: if the activity has no toolbar with this id, nothing changes.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.apply {
            navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close_white_24dp
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintText.text = viewModel.receiptItem.name

        // Assigning the array replaces any filters already on the second field, which alone is
        // limited to decimal input.
        binding.secondInputLayout.editText?.filters = arrayOf<InputFilter>(DecimalInputFilter())

        binding.firstInputLayout.isErrorEnabled = true
        binding.thirdInputLayout.isErrorEnabled = true
        binding.fourthInputLayout.isErrorEnabled = true
        binding.secondInputLayout.isErrorEnabled = true

        observeViewModel()

        // The callback is tied to the view lifecycle, so it is removed with the view. It is
        // enabled from the start, so it intercepts every back press while the screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val dialogBuilder = AlertDialog.Builder(requireContext()).apply {

                        setMessage(getString(R.string.sell_prescription_drug_request))

                        // Choosing to enter the recipe only dismisses the dialog, leaving the user
                        // on this screen.
                        setNegativeButton(getString(R.string.enter_recipe)) { dialog, _ ->
                            dialog.dismiss()
                        }

                        // Confirming closes the dialog and leaves without saving a recipe.
                        setPositiveButton(getString(R.string.yes)) { dialog, _ ->

                            dialog.dismiss()
                            findNavController().popBackStack()
                        }

                    }

                    // An item without industry requisites makes back ask for confirmation before
                    // closing the screen; otherwise back simply closes it.
                    if (viewModel.receiptItem.industryRequisites == null) {
                        dialogBuilder.show()
                        return
                    }

                    findNavController().popBackStack()
                }
            })

    }

}
