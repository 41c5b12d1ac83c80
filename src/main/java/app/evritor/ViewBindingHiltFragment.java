/*
 * Base fragment that connects a view-binding payment fragment to Hilt injection. The first call to
 * generatedComponent creates a FragmentComponentManager. onAttach builds a context wrapper and
 * then, once per instance, casts the component to ResultCallback and calls onResult. getContext
 * and onGetLayoutInflater return contexts wrapped by FragmentComponentManager, and the default
 * view-model factory is routed through Hilt's fragment factory.
 */
package app.evritor;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2Fragment;

import app.payment.ui.BasePaymentFragment;
import kotlin.jvm.functions.Function3;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BasePaymentFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once before the first injection and never cleared here, so a later attach does not
     * inject again.
     */
    public boolean injected = false;
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;

    public ViewBindingHiltFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater
    ) {
        super(inflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, like a plain fragment. If the flag read in initContext is
        // true, the wrapper made at an earlier attach is still returned after super's context is
        // gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's fragment factory, so view models from the
        // default provider go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Its body runs only while contextWrapper is null. Nothing in this class resets the
        // wrapper, so calls after the first do nothing and the flag is read only once.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can reach this point during one attach, and the flag makes only
        // the first of them inject.
        if (!this.injected) {
            injected = true;
            // If the component does not implement ResultCallback, this cast throws
            // ClassCastException before onResult runs.
            ResultCallback callback = (ResultCallback) this.generatedComponent();
            // the cast checks that this is the concrete fragment before injecting
            EvriTorV2Fragment fragment = (EvriTorV2Fragment) this;
            callback.onResult();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inherited inflater bound to a wrapper built from it and this
        // fragment; the inflater from super is not changed.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; a different
        // activity fails this check with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the check compares against the wrapper from the previous
        // attach, not a new one.
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ResultCallback callback = (ResultCallback) this.generatedComponent();
            // the cast checks that this is the concrete fragment before injecting
            EvriTorV2Fragment fragment = (EvriTorV2Fragment) this;
            callback.onResult();
        }
    }
}
