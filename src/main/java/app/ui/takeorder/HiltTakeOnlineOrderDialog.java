/*
 * Gives a BaseDialogFragment subclass a Hilt fragment component and a one-time injection through
 * TakeOnlineOrderEntryPoint. The component manager is created lazily under a lock, and the context
 * wrapper is cached on first use. getContext and the layout inflater expose that wrapper instead
 * of the host context. Both onAttach overloads share the injected flag, so whichever runs first
 * does the injection.
 */
package app.ui.takeorder;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dialog.BaseDialogFragment;

public abstract class HiltTakeOnlineOrderDialog extends BaseDialogFragment
		implements GeneratedComponentManager {

	public ContextWrapper componentContextWrapper;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean contextWrapperReady;
	/**
	 * Set before the entry point is fetched, so injection is attempted at most once per instance.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if ( componentManager == null ) {
			synchronized ( componentLock ) {
				// Second null check under componentLock, so concurrent first calls still create a
				// single manager.
				if ( componentManager == null ) {
					componentManager = new FragmentComponentManager( this );
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void ensureComponentContext() {
		if ( componentContextWrapper == null ) {
			componentContextWrapper = FragmentComponentManager.createContextWrapper( super.getContext(), this );
			contextWrapperReady = FragmentContextFix.readDisableFlag( super.getContext() );
		}
	}

	@Override
	public final Context getContext() {
		// Null only while no host context is available and no wrapper was built with the flag set.
		if ( super.getContext() == null && !contextWrapperReady ) {
			return null;
		}
		ensureComponentContext();
		return componentContextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's DefaultViewModelFactories receives the superclass factory as its delegate.
		return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach( context );
		ensureComponentContext();
		if ( !injected ) {
			injected = true;
			// Class.cast throws ClassCastException if the generated component lacks
			// TakeOnlineOrderEntryPoint.
			TakeOnlineOrderEntryPoint hiltEntryPoint = TakeOnlineOrderEntryPoint.class.cast( generatedComponent() );
			// fails fast when this base is not extended by TakeOnlineOrderDialog
			TakeOnlineOrderDialog dialog = (TakeOnlineOrderDialog) this;
			hiltEntryPoint.injectTakeOnlineOrder();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
		// Cloning leaves the superclass inflater untouched while the copy uses a wrapper tied to
		// this dialog.
		return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater, this ) );
	}

	@CallSuper
	@MainThread
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach( activity );
		ContextWrapper wrapperToCheck = componentContextWrapper;
		// A wrapper left from an earlier attach must resolve to the same Activity; otherwise
		// IllegalStateException is thrown with the message below.
		Preconditions.checkState(
				wrapperToCheck == null
						|| FragmentComponentManager.findActivity( wrapperToCheck ) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);
		ensureComponentContext();
		if ( !injected ) {
			injected = true;
			TakeOnlineOrderEntryPoint hiltEntryPoint = TakeOnlineOrderEntryPoint.class.cast( generatedComponent() );
			// fails fast when this base is not extended by TakeOnlineOrderDialog
			TakeOnlineOrderDialog dialog = (TakeOnlineOrderDialog) this;
			hiltEntryPoint.injectTakeOnlineOrder();
		}
	}
}
