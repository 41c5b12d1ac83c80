/*
 * Supplies Hilt dependency injection for DisplacementDocumentCommentDialog on top of
 * BaseDialogFragment. The component manager is built lazily under a lock. Each attach callback
 * builds a context wrapper bound to it once, and on the first attach the component, cast to
 * DisplacementCommentInjector, has its no-argument inject called. getContext and the layout
 * inflater return contexts wrapped by FragmentComponentManager.
 */
package app.ui.dialogs;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the displacement comment dialog: wraps its context and injects it on the first attach.
 */
public abstract class HiltDialogBase extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Volatile for the double-checked locking in generatedComponent, so no thread sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Common to both onAttach overloads, which keeps injection to one call per instance.
     */
    public boolean injected = false;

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

    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFix together with the wrapper; it lets getContext keep answering
     * with the wrapper after the dialog's own context is gone.
     */
    public boolean contextInjected;

    public final void initializeContext() {
        // Built only on the first call and reused afterwards, so the wrapper stays tied to the
        // first context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // No context and no flag means the dialog is detached, so null is returned. The flag is
        // only ever set alongside the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // Set before injecting, so an exception from inject is not followed by another attempt
            // on a later attach.
            injected = true;
            DisplacementCommentInjector injector = (DisplacementCommentInjector) generatedComponent();
            // the cast checks that this is the displacement comment dialog
            DisplacementDocumentCommentDialog dialog = (DisplacementDocumentCommentDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by the dialog see the component-aware context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to an activity other than the one the existing wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            DisplacementCommentInjector injector = (DisplacementCommentInjector) generatedComponent();
            // the cast checks that this is the displacement comment dialog
            DisplacementDocumentCommentDialog dialog = (DisplacementDocumentCommentDialog) this;
            injector.inject();
        }
    }
}
