/*
 * Hilt-pattern base for MelviTorDialog that owns a lazily created FragmentComponentManager, a
 * wrapped context and a one-shot injection marker. On attach it builds the context wrapper, reads
 * the disable flag, checks that the instance casts to MelviTorDialog and calls the
 * MelviTorInjector taken from the generated component. getContext, onGetLayoutInflater and the
 * view-model factory all route through that component, so dependents resolve against this
 * fragment's scope.
 */
package melvitor;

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

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.MelviTorDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedDialog
        extends BaseDialogFragment
        implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean disableFlag;
    /**
     * Written at most once under componentLock; volatile makes that write visible to the unlocked
     * read in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are set together, once, from the context present at that
        // moment.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableFlag = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when detached and the flag is false; with the flag true, the
        // wrapper built earlier is returned instead.
        if (super.getContext() == null && !disableFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so view models for this fragment get their
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads reach this block; marking injected before injecting makes the
        // second one skip it.
        if (!injected) {
            injected = true;
            MelviTorInjector injector = (MelviTorInjector) generatedComponent();
            // the cast checks that this instance is the dialog being injected
            MelviTorDialog dialog = (MelviTorDialog) this;
            injector.injectMelviTor();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's wrapped context lets views inflated here resolve against this fragment's
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an earlier attach built a wrapper for a different activity.
        Preconditions.checkArgument(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            MelviTorInjector injector = (MelviTorInjector) generatedComponent();
            // the cast checks that this instance is the dialog being injected
            MelviTorDialog dialog = (MelviTorDialog) this;
            injector.injectMelviTor();
        }
    }
}
