package app.hilt.newpassword;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for a Hilt-injected fragment: it owns the fragment's component, the context wrapper and the
 * one-time member injection. Every lifecycle hook it overrides is final.
 */
public abstract class NewPasswordFragmentBase extends Fragment implements GeneratedComponentManager {

    /** Manages the generated component of this fragment. */
    public volatile FragmentComponentManager componentManager;

    /** The lock for the component. */
    public final Object componentLock = new Object();

    /**
     * This is set to true once the injection has been performed to prevent multiple attempts to
     * inject into the same instance of the fragment.
     */
    public boolean injected = false;

    /**
     * Set once by ensureContextWrapper and kept for the fragment's lifetime, so a later attach
     * must come from the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from FragmentContextFix along with the wrapper. When true, getContext keeps returning
     * the wrapper after the base context goes away.
     */
    public boolean hasContextWrapperInjected;

    public NewPasswordFragmentBase() {
    }

    public NewPasswordFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes sure a thread that sees a non-null
        // manager also sees it fully built, and the lock makes sure only one manager is ever
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper once, from the base context.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is read only on the call that creates the wrapper, so later changes to the flag
            // do not affect this instance.
            hasContextWrapperInjected = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        // The framework attach has to run first so that super.getContext() is non-null when the
        // wrapper is built from it.
        super.onAttach(activity);
        // An existing wrapper must belong to the activity being attached.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        // The wrapper is needed before injection, because the component is built from this
        // fragment and its context.
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so a second onAttach on the same instance skips
            // injection even if the first attempt threw.
            injected = true;
            NewPasswordInjector injector = (NewPasswordInjector) generatedComponent();
            // Fails when this base is extended by another fragment class.
            NewPasswordFragment fragment = (NewPasswordFragment) this;
            injector.injectMembers();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check that the wrapper belongs to the
        // current context.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            NewPasswordInjector injector = (NewPasswordInjector) generatedComponent();
            // Fails when this base is extended by another fragment class.
            NewPasswordFragment fragment = (NewPasswordFragment) this;
            injector.injectMembers();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the flag keeps the wrapper. Without the flag, callers
        // see no context after detach, as with a plain Fragment.
        if (super.getContext() == null && !hasContextWrapperInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper of the inflater's context, so
        // view-level injection can find this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
