/*
 * Base fragment that wires a Hilt component into the fragment lifecycle. On attach it wraps the
 * host context, creates one FragmentComponentManager under lock, and has that component, cast to
 * FragmentInjector, inject the fragment at most once per instance. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt. The state these methods share is the wrapper, the flag read with it, the injected
 * flag and the lazily created manager.
 */
package app.formfields;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedBeerKegOpeningFragment extends Fragment
    implements GeneratedComponentManager {
    /**
     * Created on the first ensureContext from the attached context and reused afterward.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read at the same moment the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean contextFromParent;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Set before injecting, because super.onAttach(Context) can itself call the onAttach(Activity)
     * overload. The flag keeps both paths from injecting twice.
     */
    public boolean injected = false;

    public InjectedBeerKegOpeningFragment() {}

    public InjectedBeerKegOpeningFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag false, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so Hilt can supply ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so views inflated by this fragment resolve through
        // the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment) this));
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Builds the wrapper from the context just attached, before injection runs.
        ensureContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // FragmentInjector.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails if this is not the fragment the component injects.
            BeerKegOpeningFragment fragment = (BeerKegOpeningFragment) this;
            injector.injectFragment();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must resolve to this same activity. Attaching to a
        // different activity throws instead of keeping a stale context.
        Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BeerKegOpeningFragment fragment = (BeerKegOpeningFragment) this;
            injector.injectFragment();
        }
    }
}
