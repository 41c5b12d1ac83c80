/*
 * On click, reads the current selection from the opening fragment's view model and stores it as a
 * string in a Bundle. It publishes that Bundle as a fragment result on the parent fragment
 * manager, under a key the earlier screen listens for, and then navigates up. The kind field
 * chooses which fragment cast, bundle key and result key are used.
 */
package androidx.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.modifiers.nav.ModifiersViewModel;
import app.nomenclature.related.RelatedGoodsViewModel;
import app.repository.NomenclatureRepository;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment;
import com.melrinia.cashdesk.android.core.ExtensionsKt;

/**
 * Add-button listener of the modifiers (kind 18) and related-goods (kind 19) screens: hands the
 * chosen quantities back to the screen that opened them as a fragment result and returns there.
 */
public final class AddButtonResultListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public AddButtonResultListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Any kind other than 18 takes the related-goods branch, so the fragment must then be a
        // RelatedGoodsFragment or the cast throws ClassCastException.
        if (kind == 18) {
            ModifiersViewModel viewModel = ((ModifiersFragment) fragment).getViewModel();
            bundle.putString("MODIFIER_BUNDLE", viewModel.serialize());
            // The result goes to the parent fragment manager, so only a listener registered on
            // that manager under MODIFIER_RESULT receives it.
            fragment.getParentFragmentManager().setFragmentResult("MODIFIER_RESULT", bundle);
        } else {
            RelatedGoodsViewModel viewModel = (RelatedGoodsViewModel) ((RelatedGoodsFragment) fragment).getViewModel();
            bundle.putString("RELATED_GOODS_BUNDLE", ExtensionsKt.toJson(new NomenclatureRepository.ReceiptRequest(
                    viewModel.getNomenclatureData(), viewModel.getRelatedQuantities())));
            fragment.getParentFragmentManager().setFragmentResult("RELATED_GOODS_RESULT", bundle);
        }
        // The result is set before navigating up, so it is already stored when the previous screen
        // comes back.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
