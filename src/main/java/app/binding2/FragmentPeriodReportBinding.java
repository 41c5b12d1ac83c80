/*
 * Declares the typed binding for a period report form: five view references set once in the
 * constructor, plus a bindable PeriodReportViewModel. A generated subclass supplies setModel and
 * the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel;

public abstract class FragmentPeriodReportBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final Button saveButton;
	@NonNull
	public final LinearLayout formLayout;
	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final TextInputEditText nameInput;
	@NonNull
	public final TextInputEditText codeInput;

	@Bindable
	public PeriodReportViewModel mModel;

	static {
		DEFAULT_ID = 0;
	}

	public FragmentPeriodReportBinding(Object _bindingComponent, View _root, Button saveButton, LinearLayout formLayout,
			TextInputLayout inputLayout, TextInputEditText nameInput, TextInputEditText codeInput) {
		// The 2 tells ViewDataBinding how many observable slots a subclass can register through
		// updateRegistration.
		super(_bindingComponent, _root, 2);
		this.saveButton = saveButton;
		this.formLayout = formLayout;
		this.inputLayout = inputLayout;
		this.nameInput = nameInput;
		this.codeInput = codeInput;
	}

	/**
	 * Implemented by the subclass, which stores the model and schedules a rebind.
	 */
	public abstract void setModel(@Nullable PeriodReportViewModel model);
}
