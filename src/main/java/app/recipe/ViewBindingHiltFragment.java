package app.recipe;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import kotlin.jvm.functions.Function3;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt-enabled base fragment with ViewBinding.
 *
 * @param <VB> view binding
 */
public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Passes the binding inflater and the action-bar setting unchanged to the base class.
     */
    public ViewBindingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, boolean hideActionBar) {
        super(inflater, hideActionBar);
    }

    /**
     * The context wrapper for the component manager. This will be {@code null} until it is first created from
     * {@code super.getContext()}.
     */
    public ContextWrapper contextWrapper ;

    // The component manager for this hilt fragment.
    public volatile FragmentComponentManager componentManager ;

    // The lock for the component manager.
    public final Object componentLock = new Object ();

    // When set, getContext() returns the wrapper even if super.getContext() is null.
    public boolean fragmentContextFlag ;

    // True once dependencies have been injected.
    public boolean injected = false ;

    @Override
    public final Object generatedComponent () {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the second check under the lock keeps two threads from creating two
        // managers.
        if (componentManager == null ) {
            synchronized (componentLock) {
                if (componentManager == null ) { componentManager = new FragmentComponentManager ( this ); }
            }
        }

        return componentManager . generatedComponent ();
    }

    @Override
    public final Context getContext () {
        // Returns null while detached unless the flag read at wrapper creation says to keep
        // returning the wrapper.
        if (super . getContext () == null && ! fragmentContextFlag) {
            return null ;
        }

        // The wrapper is created at most once, so every later call returns the same context even
        // if the fragment is detached.
        initContextWrapper ();
        return contextWrapper ;
    }

    @Override
    public final ViewModelProvider . Factory getDefaultViewModelProviderFactory () {
        // Hilt-aware factory wrapping the default one.
        return DefaultViewModelFactories . getFragmentFactory ( this, super . getDefaultViewModelProviderFactory ());
    }

    /**
     * Runs only once; the flag is read from the same base context the wrapper was built on.
     */
    public final void initContextWrapper () {
        if (contextWrapper == null ) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super . getContext (), this );
            fragmentContextFlag  = FragmentContextFix.readDisableFlag (super.getContext ());
        }
    }

    @CallSuper
    @Override
    public final void onAttach (Context context) {
        // The base attach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super . onAttach (context);
        initContextWrapper ();
        inject ();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater (Bundle savedInstanceState) {
        // The wrapper wraps the inflater from the base class, so its settings carry over into the
        // clone.
        LayoutInflater layoutInflater = super . onGetLayoutInflater (savedInstanceState);
        // Create a new LayoutInflater with the component context so that views created from inside this fragment have access to dependencies.
        return layoutInflater . cloneInContext ( FragmentComponentManager.createContextWrapper(layoutInflater, this ));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach (Activity activity) {
        // Re-attaching to a different activity would leave the wrapper and its injected component
        // bound to the old one, so that case is rejected.
        super . onAttach (activity);
        Preconditions.checkArgument (
                contextWrapper == null
                        || FragmentComponentManager . findActivity ( contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        initContextWrapper ();
        inject ();
    }

    // Inject dependencies into the current Fragment.
    private void inject () {
        // Both onAttach overloads call this, and the flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true ;
            // The cast throws ClassCastException if the generated component does not implement
            // this injector.
            RecipeEnterFragmentInjector injector = (RecipeEnterFragmentInjector) generatedComponent ();
            // Fails fast if this base class is used by anything but RecipeEnterFragment.
            RecipeEnterFragment fragment = (RecipeEnterFragment) this ;
            injector.injectRecipeEnterFragment ();
        }
    }
}
