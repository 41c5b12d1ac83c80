/*
 * Base class for the route-sheet delete dialog that builds one FragmentComponentManager on first
 * use, wraps the dialog's context and layout inflater around it, and runs injection on first
 * attach. Either onAttach overload calls ensureContextWrapper. Then, guarded by the injected flag,
 * it casts generatedComponent() to DeleteRouteSheetEntryPoint and calls deleteRouteSheet once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code running in this dialog
 * reaches the component through them. The Activity overload also checks that a wrapper already
 * kept belongs to the activity being attached.
 */
package ui.solvanex.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.flags.FragmentContextFix;

/**
 * Only a DeleteLorreRenDialog may extend this; onAttach casts to it and fails otherwise.
 */
public abstract class BaseDeleteRouteSheetDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager; it is
     * created at most once, under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper and never reset here, so the flag read on the first
     * wrap decides getContext's behaviour while detached.
     */
    public boolean hasBaseContext;
    public boolean injected;

    public BaseDeleteRouteSheetDialog() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: two threads that both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Does nothing once contextWrapper exists, so the wrapper made on the first attach is kept for
     * the instance's life.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Stays null while detached unless the flag read in ensureContextWrapper is set
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the fragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads share this flag, and it is set before the call, so injection
        // runs once per instance even if both overloads run or the dialog attaches again.
        if (!injected) {
            injected = true;
            DeleteRouteSheetEntryPoint entryPoint = (DeleteRouteSheetEntryPoint) generatedComponent();
            // Only a DeleteLorreRenDialog may use this base class
            DeleteLorreRenDialog dialog = (DeleteLorreRenDialog) this;
            entryPoint.deleteRouteSheet();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A kept wrapper built over a different activity makes checkState throw
        // IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DeleteRouteSheetEntryPoint entryPoint = (DeleteRouteSheetEntryPoint) generatedComponent();
            DeleteLorreRenDialog dialog = (DeleteLorreRenDialog) this;
            entryPoint.deleteRouteSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper over the inflater's context, so views this dialog
        // inflates reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
