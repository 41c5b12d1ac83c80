/*
 * Shows the modifiers screen with view binding and gives it the theme that matches the current
 * receipt type. onCreateView looks up that theme through the view model's receiptType. It wraps
 * the context in the theme and passes a cloned inflater to the base class. Once the view exists,
 * onViewCreated connects the add button to an AddButtonResultListener.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.navigation.AddButtonResultListener
import androidx.navigation.fragment.navArgs
import app.binding2.FragmentModifiersBinding
import app.modifiers.nav.HiltViewBindingFragment
import app.modifiers.nav.ModifiersFragmentArgs
import app.modifiers.nav.ModifiersViewModel
import app.util.ReceiptTypeStyles

class ModifiersFragment :
    HiltViewBindingFragment<FragmentModifiersBinding>(FragmentModifiersBinding::inflate, false) {
    private val modifiersViewModel by viewModels<ModifiersViewModel>()
    private val navArgs by navArgs<ModifiersFragmentArgs>()

    companion object {
        const val DEFAULT_ID = 0

    }

    /**
     * Hands the lazily created view model to the base class, and onCreateView reads receiptType
     * through this same getter.
     */
    override val viewModel: ModifiersViewModel get() = modifiersViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = requireContext()
        // The screen is themed after the current receipt type
        val theme = ReceiptTypeStyles[viewModel.receiptType]
        // The cloned inflater resolves theme attributes against the wrapped context, so every view
        // the base class inflates takes on the receipt-type theme, not the activity's.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(ctx, theme))
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addButton.setOnClickListener(AddButtonResultListener(this, 18))
    }

}
