/*
 * Base fragment that wires Hilt by hand. It lazily builds one component manager and wraps the host
 * context so that getContext and inflated views see the fragment's component. On first attach it
 * casts the generated component to PririFenListener and calls onOpened on it. Both onAttach
 * overloads run initContextWrapper and then injectIfNecessary, and the injected flag limits that
 * callback to one call per instance.
 */
package app.beer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.PririFenFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseBeerFragment extends Fragment implements GeneratedComponentManager {
	public volatile FragmentComponentManager componentManager;
	public final Object lock = new Object();

	public ContextWrapper contextWrapper;
	public boolean contextReady;
	public boolean injected = false;

	public BaseBeerFragment() {
	}

	public BaseBeerFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Double-checked locking on the volatile field: the outer check skips the lock once the
	 * manager exists, and the inner check stops two threads from each building a manager.
	 */
	@Override public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * The first call fixes both the wrapper and the flag, and a later attach reuses them, which is
	 * why onAttach(Activity) checks that the activity still matches.
	 */
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override public final Context getContext() {
		// Before attach, or once super has no context, this returns null unless the flag saved
		// with the wrapper is true; in that case the earlier wrapper is returned.
		if (super.getContext() == null && !contextReady) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@MainThread
	@CallSuper
	@Override public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws IllegalStateException when a wrapper left from an earlier attach belongs to a
		// different activity.
		Preconditions.checkState(
			contextWrapper == null
				|| FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not "
				+ "be retained.");
		initContextWrapper();
		injectIfNecessary();
	}

	@CallSuper
	@Override public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNecessary();
	}

	private void injectIfNecessary() {
		if (!injected) {
			// The flag is set before the callback, so a later or nested attach does not call
			// onOpened again.
			injected = true;
			PririFenListener listener = (PririFenListener) generatedComponent();
			PririFenFragment fragment = (PririFenFragment) this;
			listener.onOpened();
		}
	}

	@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		var inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated for this fragment get a wrapper around the inflater's context that is
		// tied to this fragment's component.
		return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
