/*
 * Hilt base for the route sheet find dialog. It lazily builds one fragment component, wraps the
 * host context so lookups reach that component, and injects the dialog on the first attach only.
 * getContext, both onAttach overloads and onGetLayoutInflater share the one wrapper that
 * ensureContextWrapper creates, and the injected flag stops the two onAttach overloads from
 * injecting twice.
 */
package app.lorreren.find;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.find.FindLorreRenDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FindRouteSheetFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInitialized;
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. When it is true, getContext keeps returning
            // the wrapper even after the host context is gone.
            contextInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, there is no context to wrap, so
        // this returns null as a plain Fragment would.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt view models can be built, and other requests fall
        // through to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper keeps the first activity. A fragment reattached to another activity would
        // still point at the old one, so the check fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // AndroidX calls onAttach(Activity) from onAttach(Context), so both overloads can run on
        // one attach. The flag limits injection to once.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // fails fast when this base is not the route sheet dialog
            FindLorreRenDialog dialog = (FindLorreRenDialog) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // fails fast when this base is not the route sheet dialog
            FindLorreRenDialog dialog = (FindLorreRenDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
