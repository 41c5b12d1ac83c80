/*
 * Shows the related goods screen the same way. The receipt type held by RelatedGoodsViewModel
 * chooses a theme, and the base class inflates the layout with an inflater cloned into that themed
 * context. Once the view exists, the add button gets an AddButtonResultListener.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.navigation.AddButtonResultListener
import app.base.BaseViewModel
import app.binding2.FragmentRelatedGoodsBinding
import app.nomenclature.related.RelatedGoodsViewModel
import app.nomenclature.related.ViewBindingHiltFragment
import app.util.ReceiptTypeStyles

class RelatedGoodsFragment :
    ViewBindingHiltFragment<FragmentRelatedGoodsBinding>(FragmentRelatedGoodsBinding::inflate, false) {

    private val relatedGoodsViewModel by viewModels<RelatedGoodsViewModel>()

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The base class sees only a BaseViewModel, so onCreateView reads receiptType from the typed
     * relatedGoodsViewModel property instead of this getter.
     */
    override val viewModel: BaseViewModel get() = relatedGoodsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = requireContext()
        // The screen is themed after the current receipt type
        val theme = ReceiptTypeStyles[relatedGoodsViewModel.receiptType]
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(ctx, theme))
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addButton.setOnClickListener(AddButtonResultListener(this, 19))
    }

}
