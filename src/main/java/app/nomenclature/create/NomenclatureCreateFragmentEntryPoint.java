package app.nomenclature.create;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment;

/**
 * Hilt implements this to inject the fragment's fields. It is called only from
 * HiltNomenclatureCreateFragment.onAttach.
 */
public interface NomenclatureCreateFragmentEntryPoint {
    void injectFragment(NomenclatureCreateFragment fragment);
}
