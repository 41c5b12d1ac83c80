/*
 * Base binding for the scanner screen. It keeps the camera preview, two floating action buttons
 * from different libraries and a bindable receipt type view model whose setter each subclass must
 * implement.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.receipt.type.ReceiptTypeViewModel;

public abstract class ScannerBindingBase extends ViewDataBinding {
	public static final int DEFAULT_ID;

	@NonNull
	public final FloatingActionButton fab;
	/**
	 * Written out in full because its simple name clashes with the Material button imported above.
	 */
	@NonNull
	public final com.getbase.floatingactionbutton.FloatingActionButton secondaryFab;
	@NonNull
	public final PreviewView previewView;

	@Bindable
	public ReceiptTypeViewModel mViewModel;

	static {
		DEFAULT_ID = 0;
	}

	public ScannerBindingBase(Object _bindingComponent, View _root, FloatingActionButton fab,
			com.getbase.floatingactionbutton.FloatingActionButton secondaryFab, PreviewView previewView) {
		// Zero means this binding observes no local fields, so no field change listeners are set
		// up.
		super(_bindingComponent, _root, 0);
		this.fab = fab;
		this.secondaryFab = secondaryFab;
		this.previewView = previewView;
	}

	public abstract void setViewModel(@Nullable ReceiptTypeViewModel viewModel);
}
