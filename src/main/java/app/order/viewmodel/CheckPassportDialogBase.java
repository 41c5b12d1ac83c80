/*
 * Base that connects the passport-check dialog to Hilt injection on top of BaseDialogFragment.
 * Attaching wraps the host Context once, then injects once through a component built lazily under
 * a lock. getContext, the inflater and the default ViewModel factory return wrapped or Hilt-aware
 * objects. The concrete class must be CheckPassportDialog and the component must implement
 * CheckPassportDialogCallback, or inject throws a ClassCastException.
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

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.dialog.BaseDialogFragment;

public abstract class CheckPassportDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
	public ContextWrapper contextWrapper;

	public boolean usesParentContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injectionDone = false;

	@MainThread
	@Override
	@CallSuper
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// A retained dialog attached to a second Activity would keep a wrapper built for the
		// first, so that case fails here.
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
		// Built only on the first attach. Later attaches and getContext calls reuse the same
		// wrapper.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			usesParentContext = FragmentContextFix.readDisableFlag(super.getContext());
		}
	}

	@Override
	@Nullable
	public final Context getContext() {
		// With no host Context the dialog normally reports null. It keeps returning the old
		// wrapper only when the flag read at attach is set.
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
		// The inflater is cloned around a wrapper built from itself, so views inflated for this
		// dialog can reach the fragment's component.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@NonNull
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
			// Set before injecting, so a second onAttach overload running for the same attach does
			// nothing.
			injectionDone = true;
			CheckPassportDialogCallback callback = (CheckPassportDialogCallback) generatedComponent();
			// Fails fast when this base is not a CheckPassportDialog.
			CheckPassportDialog dialog = (CheckPassportDialog) this;
			callback.injectCheckPassportDialog();
		}
	}
}
