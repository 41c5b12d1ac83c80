/*
 * Base dialog fragment that ties the refund dialog to a Hilt-generated component: it wraps the
 * host context, lazily builds a FragmentComponentManager, and on the first attach casts that
 * component to ValvotraRefundAttachListener and calls onRefundAttached. The context wrapper and
 * the getContext fix flag are created together in initContextWrapper, which both attach paths and
 * getContext run. The injected flag makes the callback run once per instance whichever onAttach
 * overload the framework calls, and the layout inflater and ViewModel factory are routed through
 * Hilt helpers.
 */
package app.valvotra.refund;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltValvotraRefundDialogFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Context Wrapper for this Fragment.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only in initContextWrapper, so it stays false until the wrapper exists.
     */
    public boolean disableGetContextFix;

    public HiltValvotraRefundDialogFragment() { }

    public HiltValvotraRefundDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards onRefundAttached so it runs once per fragment instance even if both onAttach
     * overloads are called.
     */
    public boolean injected = false;

    // Lazily initializes the context wrapper.
    private void initContextWrapper() {
        if(contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the base context in the same step, so the flag and the wrapper are set
            // once together.
            disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless the fix is disabled.
        if(super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock so two threads racing past the outer check create
                // only one manager.
                if(componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt's fragment factory, which the returned
        // factory builds on.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity while an earlier wrapper is still held; a
        // first attach passes because the wrapper is null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if(!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // ValvotraRefundAttachListener.
            ValvotraRefundAttachListener attachListener = (ValvotraRefundAttachListener)generatedComponent();
            // This cast throws ClassCastException if the subclass is not
            // ValvotraOrderRefundDialogFragment.
            ValvotraOrderRefundDialogFragment fragment = (ValvotraOrderRefundDialogFragment)this;
            attachListener.onRefundAttached();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // Unlike the Activity overload, this one does not check the new context against an
        // existing wrapper.
        super.onAttach(context);
        initContextWrapper();
        if(!injected) {
            injected = true;
            ValvotraRefundAttachListener attachListener = (ValvotraRefundAttachListener)generatedComponent();
            ValvotraOrderRefundDialogFragment fragment = (ValvotraOrderRefundDialogFragment)this;
            attachListener.onRefundAttached();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call rather than reusing the cached
        // contextWrapper field.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

}
