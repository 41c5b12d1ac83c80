/*
 * Base that wires InterdictionOfAlcComDialog, a DialogFragment, into Hilt injection. Attaching
 * wraps the host Context a single time, then injects once through a component created on first
 * use. getContext, the layout inflater and the default ViewModel factory give out the wrapped or
 * Hilt-aware forms. The subclass must be InterdictionOfAlcComDialog and the component must
 * implement InterdictionOfAlcComDialogCallback, or injection throws a ClassCastException.
 */
package app.order.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.DialogFragment;

public abstract class InterdictionOfAlcComDialogBase extends DialogFragment implements GeneratedComponentManager {
	public ContextWrapper contextWrapper;

	public boolean usesParentContext;

	public volatile FragmentComponentManager componentManager;

	/**
	 * Guards creation of componentManager. It is final so every thread locks the same object.
	 */
	public final Object componentLock = new Object();

	public boolean injectionDone = false;

	@MainThread
	@Override
	@CallSuper
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Attaching to an Activity other than the one the existing wrapper was built for is
		// rejected, because the wrapper is not rebuilt here.
		Preconditions.checkArgument(contextWrapper == null
				|| FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
				+ "Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}

	@Override
	@CallSuper
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContextWrapper();
		inject();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read only when the wrapper is first built, so a later change is not seen by this
			// instance.
			usesParentContext = FragmentContextFix.readDisableFlag(super.getContext());
		}
	}

	@Override
	@Nullable
	public final Context getContext() {
		if (super.getContext() == null && !usesParentContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	@NonNull
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Each call builds a fresh wrapper around the inflater, unlike getContext, which reuses
		// the one from attach.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@NonNull
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hands the default factory to Hilt's fragment factory so that ViewModels of this dialog
		// can be provided through injection.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@NonNull
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	private void inject() {
		if (!injectionDone) {
			// The flag goes up before injecting, so a repeated attach skips injection even if this
			// one throws.
			injectionDone = true;
			InterdictionOfAlcComDialogCallback callback = (InterdictionOfAlcComDialogCallback) generatedComponent();
			// Fails fast when this base is not an InterdictionOfAlcComDialog.
			InterdictionOfAlcComDialog dialog = (InterdictionOfAlcComDialog) this;
			callback.injectInterdictionDialog();
		}
	}
}
