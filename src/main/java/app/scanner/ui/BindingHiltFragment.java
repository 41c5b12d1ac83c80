/*
 * Base for a view-binding fragment that gives it a dependency-injection component.
 * generatedComponent lazily builds one FragmentComponentManager, getContext returns a wrapper of
 * the base context, and onGetLayoutInflater clones the inflater onto a wrapper so inflated views
 * see the component. Each onAttach overload creates the wrapper through initializeComponentContext
 * and then injects through ScannerConnectionFragmentInjector. The shared injected flag keeps
 * injection to a single run. The Activity overload also checks that a wrapper left from an earlier
 * attach belongs to the same activity.
 */
package app.scanner.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Passes the binding inflater, which takes the inflater, the parent and the attach flag,
     * together with the action-bar flag, straight to BaseBindingFragment.
     */
    public BindingHiltFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateBinding,
            boolean hideActionBar
    ) {
        super(inflateBinding, hideActionBar);
    }

    @Override
    public final Object generatedComponent() {
        // The second null test under the lock keeps two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first initialization the flag is false, so with no base context this returns
        // null rather than building a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs once. After the first call componentContext is non-null, so later calls keep both the
     * wrapper and the flag read at that time.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Setting the flag first makes a repeated attach skip injection. The casts throw
        // ClassCastException unless the component and the fragment have the expected types.
        if (!injected) {
            injected = true;
            ScannerConnectionFragmentInjector injector = (ScannerConnectionFragmentInjector) this.generatedComponent();
            ScannerConnectionFragment fragment = (ScannerConnectionFragment) this;
            injector.injectScannerConnectionFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater bound to the wrapper and leaves the original
        // inflater unchanged.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Throws with this message when a wrapper from an earlier attach points at a different
        // activity.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ScannerConnectionFragmentInjector injector = (ScannerConnectionFragmentInjector) this.generatedComponent();
            ScannerConnectionFragment fragment = (ScannerConnectionFragment) this;
            injector.injectScannerConnectionFragment();
        }
    }
}
