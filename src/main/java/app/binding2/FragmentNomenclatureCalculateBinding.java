/*
 * Declares typed handles for four views of the fragment_nomenclature_calculate layout and a
 * bindable view-model slot, and leaves setItem and the bind pass to a subclass. A caller gets an
 * instance from inflate. inflate has DataBindingUtil inflate the layout and return its binding,
 * whose constructor stores the views passed to it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.nomenclature2.NomenclatureFactorViewModel;

public abstract class FragmentNomenclatureCalculateBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	/**
	 * Starts null and changes only through the subclass's setItem, so any reader must allow for
	 * null.
	 */
	@Bindable
	public NomenclatureFactorViewModel item;
	@NonNull
	public final TextInputEditText emailInput;
	@NonNull
	public final TextInputLayout emailLayout;
	@NonNull
	public final Button submitButton;
	@NonNull
	public final TextInputEditText passwordInput;

	/**
	 * Parameter order differs from field order and puts the binding component last, so arguments
	 * must be matched by name.
	 */
	public FragmentNomenclatureCalculateBinding(View _root, Button submitButton, TextInputEditText emailInput,
	                             TextInputEditText passwordInput, TextInputLayout emailLayout,
	                             Object _bindingComponent) {
		// One observable slot is reserved for the subclass.
		super(_bindingComponent, _root, 1);
		// Each view field is final and set only here, so the handles never change after
		// construction.
		this.emailInput = emailInput;
		this.emailLayout = emailLayout;
		this.submitButton = submitButton;
		this.passwordInput = passwordInput;
	}

	/**
	 * The item may be null.
	 */
	public abstract void setItem(@Nullable NomenclatureFactorViewModel item);

  @NonNull
  public static FragmentNomenclatureCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root, which suits a fragment that
    // attaches its view itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_nomenclature_calculate, root, attachToRoot);
  }
}
