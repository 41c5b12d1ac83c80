/*
 * Base for a printers screen fragment that hooks it into Hilt dependency injection. On attach it
 * wraps the host Context once, then asks a lazily built fragment component to inject, with a guard
 * so this happens only once per instance. getContext, the layout inflater and the default
 * ViewModel factory all hand out the wrapped or Hilt-aware versions instead of the plain ones. The
 * concrete class must be a PrintersFragment and the component must implement
 * PrintersFragmentCallback, or inject throws a ClassCastException.
 */
package app.navigation.printers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrintersFragmentBase extends Fragment implements GeneratedComponentManager {
	public ContextWrapper contextWrapper;

	public boolean usesParentContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injectionDone = false;

	public PrintersFragmentBase() {
		super();
	}

	public PrintersFragmentBase(int i) {
		super(i);
	}

	@MainThread
	@Override
	@CallSuper
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Rejects reattaching to a different Activity, since the wrapper kept from the first
		// attach would still point at the old one.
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
			// Read once, together with the wrapper. getContext uses it to decide whether to keep
			// returning the wrapper after the fragment has lost its host Context.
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
		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second check stops two racing threads from each creating a manager.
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
		// Both onAttach overloads call this, so the flag, which is set before injecting, keeps
		// members from being injected twice.
		if (!injectionDone) {
			injectionDone = true;
			PrintersFragmentCallback callback = (PrintersFragmentCallback) generatedComponent();
			// Fails fast when this base is not a PrintersFragment.
			PrintersFragment fragment = (PrintersFragment) this;
			callback.injectPrintersFragment();
		}
	}
}
