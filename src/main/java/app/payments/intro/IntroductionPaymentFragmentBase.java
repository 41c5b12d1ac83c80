/*
 * Supplies the Hilt plumbing for the introduction-payment fragment. The first attach wraps the
 * host context and lazily creates one component manager behind a lock. It then casts the component
 * to IntroductionPaymentInjector to fill the subclass's fields, once per instance. Contexts, the
 * layout inflater and the ViewModel factory handed out afterwards all go through Hilt.
 */
package app.payments.intro;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.payments.intro.IntroductionPaymentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class IntroductionPaymentFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so a manager created by one thread is seen by the unlocked null check in another.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public IntroductionPaymentFragmentBase() {
    }

    /**
     * Passes a layout resource id up to Fragment, which inflates it as this fragment's view.
     */
    public IntroductionPaymentFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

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

    public boolean hiltContextFlag;

    @Override
    public final Context getContext() {
        // Gives null before attach unless the flag read in ensureContextWrapper is true; otherwise
        // returns the wrapper built from the host context.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's factory over the default one so Hilt-injected ViewModels can be built for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the same host context as the wrapper; it keeps its value while the
            // wrapper exists.
            hiltContextFlag = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Needed because both onAttach overloads may run during one attach; without it the fields
        // would be injected twice.
        if (!injected) {
            // Throws ClassCastException unless the component implements
            // IntroductionPaymentInjector and this is an IntroductionPaymentFragment.
            injected = true;
            ((IntroductionPaymentInjector) generatedComponent()).injectIntroductionPaymentFragment((IntroductionPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper, so views inflated for this fragment resolve against
        // its component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Rejects, with IllegalArgumentException, a second attach whose activity differs from the
        // one behind the existing wrapper.
        Preconditions.checkArgument(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((IntroductionPaymentInjector) generatedComponent()).injectIntroductionPaymentFragment((IntroductionPaymentFragment) this);
        }
    }
}
