/*
 * Links a dialog fragment to a Hilt fragment component and injects it once. generatedComponent
 * builds the FragmentComponentManager on first request, and ensureComponentContext caches a
 * context wrapper tied to this fragment. getContext and onGetLayoutInflater hand that wrapper out
 * in place of the plain host context. Each onAttach overload creates the wrapper before it injects
 * through RemainderWarningEntryPoint, and the shared injected flag lets only the first of them
 * inject.
 */
package app.ui.confirm;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRemainderWarningDialog extends DialogFragment implements GeneratedComponentManager {

    /**
     * Set once by ensureComponentContext and never cleared, so a re-attached instance keeps its
     * first wrapper, which onAttach(Activity) checks against the new Activity.
     */
    public ContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stores what FragmentContextFix.readDisableFlag returned for the first context; when true,
     * getContext returns the cached wrapper even after the superclass context is null.
     */
    public boolean contextWrapperReady;
    public boolean injected = false;

    public HiltRemainderWarningDialog() {}

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // repeat check inside the lock keeps two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Before the first wrapper exists the flag is false, so an unattached fragment yields null
        // here.
        if (super.getContext() == null && !contextWrapperReady) { return null; }
        ensureComponentContext();
        return componentContextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public final void onAttach(Context context) { super.onAttach(context);
        ensureComponentContext();
          if (!injected) {
              injected = true;
              // The cast throws ClassCastException when the component does not implement
              // RemainderWarningEntryPoint; the inject call passes no reference to this fragment.
              RemainderWarningEntryPoint hiltEntryPoint = (RemainderWarningEntryPoint)generatedComponent();
            // fails fast when this base is not extended by RemainderWarningDialog
            RemainderWarningDialog dialog = (RemainderWarningDialog) this;
            hiltEntryPoint.injectRemainderWarning();
          } }
    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltRemainderWarningDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperToCheck = componentContextWrapper;
        // First attach passes because no wrapper exists yet; on a later attach the cached wrapper
        // must unwrap to this same Activity, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapperToCheck == null
            || FragmentComponentManager.findActivity(wrapperToCheck) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            RemainderWarningEntryPoint hiltEntryPoint = (RemainderWarningEntryPoint)generatedComponent();
            // fails fast when this base is not extended by RemainderWarningDialog
            RemainderWarningDialog dialog = (RemainderWarningDialog) this;
            hiltEntryPoint.injectRemainderWarning();
        }
    }

}
