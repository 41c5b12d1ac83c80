/*
 * Abstract binding for the nomenclature selection dialog, holding its RecyclerView and the bound
 * NomenclatureSelectViewModel. inflate returns the concrete binding for dialog_calretec_list
 * through DataBindingUtil. The one observable slot reserved here is the one the concrete binding
 * uses for the view model's items LiveData.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nomenclature.NomenclatureSelectViewModel;

/**
 * Holds the list of a nomenclature selection screen.
 */
public abstract class DialogCalretecListBinding extends ViewDataBinding {

    /**
     * Because this is assigned in the static block rather than inline, it is not a compile-time
     * constant.
     */
    public static final int NONE;
    @NonNull
    public final RecyclerView itemList;
    @Bindable
    public NomenclatureSelectViewModel mViewModel;

    static {
        NONE = 0;
    }

    /**
     * Note the view and component come in a different order from the superclass constructor.
     */
    public DialogCalretecListBinding(View _root, RecyclerView itemList, Object _bindingComponent) {
        // The count of 1 gives slot 0, where DialogCalretecListBindingImpl registers the items
        // LiveData; a count of 0 would leave no slot for it.
        super(_bindingComponent, _root, 1);
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable NomenclatureSelectViewModel viewModel);

  @NonNull
  public static DialogCalretecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_calretec_list, root, attachToRoot);
  }
}
