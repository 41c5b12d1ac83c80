/*
 * Hilt base for the report dialog fragment. generatedComponent creates one
 * FragmentComponentManager on demand. The fragment's context and layout inflater are wrapped so
 * that lookups go through that component, and view models are built through Hilt's fragment
 * factory. On the first attach, through either onAttach overload, the component is cast to
 * ValvotraReportCallback and onInjected runs once, guarded by injectionDone. A wrapper created for
 * one activity may not be reused with another.
 */
package valvotra.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ValvotraReportDialogBase extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;

    public ValvotraReportDialogBase() {
    }

    public ValvotraReportDialogBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile, so a manager created under componentLock is seen fully built by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked creation: the unlocked test keeps later calls cheap, and the locked test
     * makes sure racing first calls build only one manager.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the isHiltContext flag
     * are set together, once.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * While the base context is null, this returns null unless isHiltContext is true; otherwise it
     * returns the wrapper, creating it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!isHiltContext)
                return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater uses a component context wrapper, so inflated views resolve that
        // context rather than the plain one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if a wrapper already exists and was built for a
        // different activity than this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // Both overloads run on one attach, because androidx Fragment.onAttach(Context) calls the
        // Activity overload, so this flag makes the callback fire only the first time.
        if (!injectionDone) {
            injectionDone = true;

            ValvotraReportCallback callback = (ValvotraReportCallback) this.generatedComponent();
            // This cast throws ClassCastException unless the instance is a
            // ValvotraReportDialogFragment, although the result is unused.
            ValvotraReportDialogFragment fragment = (ValvotraReportDialogFragment) this;
            callback.onInjected();
        }


    }

    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;

            ValvotraReportCallback callback = (ValvotraReportCallback) this.generatedComponent();
            ValvotraReportDialogFragment fragment = (ValvotraReportDialogFragment) this;
            callback.onInjected();
        }
    }
    /**
     * Never reset, so the callback runs at most once per fragment instance.
     */
    public boolean injectionDone = false;
}
