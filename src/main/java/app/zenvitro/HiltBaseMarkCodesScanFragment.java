/*
 * Gives ElteTecScanFragment Hilt dependency support. On attach it wraps the host context, creates
 * the component manager on first demand and runs injectMarkCodesScanFragment once. Layout
 * inflaters and the default ViewModel factory are wrapped so that views and view models created
 * here can also reach the component. inject casts this object to ElteTecScanFragment, so any other
 * subclass fails on the first attach.
 */
package app.zenvitro;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import app.scan.BarcodeScanFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.ElteTecScanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for ElteTecScanFragment; the context wrapper, lazy component and one-time injection
 * work as in ViewBindingHiltFragment.
 */
public abstract class HiltBaseMarkCodesScanFragment extends BarcodeScanFragment implements GeneratedComponentManager {
    /**
     * Null until initContextWrapper first runs. It is then set once and never cleared here.
     */
    public ContextWrapper contextWrapper ;
    // The component manager for this hilt fragment.
    public volatile FragmentComponentManager componentManager ;
    // The lock for the component manager.
    public final Object componentLock = new Object ();
    /**
     * Set before the injection call, so a second attach does not inject again.
     */
    public boolean injected = false ;
    /**
     * Read only when the wrapper is created, so it can be true only while a wrapper already
     * exists.
     */
    public boolean fragmentContextFlag ;

    @Override
    public final Object generatedComponent () {
        // Double-checked locking. Because the field is volatile, the unlocked read sees a fully
        // built manager.
        if (componentManager == null ) {
            synchronized (componentLock) {
                if (componentManager == null ) { componentManager = new FragmentComponentManager ( this ); }
            }
        }
        return componentManager . generatedComponent ();
    }

    @Override
    public final Context getContext () {
        // Before attach, with the flag false, this returns null like a plain Fragment would.
        if (super . getContext () == null && ! fragmentContextFlag) {
            return null ;
        }
        // When super.getContext() is null but the flag is true, the wrapper already exists, so
        // this returns it unchanged.
        initContextWrapper ();
        return contextWrapper ;
    }

    @Override
    public final ViewModelProvider . Factory getDefaultViewModelProviderFactory () {
        // Hilt-aware factory wrapping the default one.
        return DefaultViewModelFactories . getFragmentFactory ( this, super . getDefaultViewModelProviderFactory ());
    }

    public final void initContextWrapper () {
        if (contextWrapper == null ) {
            // super.getContext() is used rather than getContext(), which would call back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super . getContext (), this );
            fragmentContextFlag  = FragmentContextFix.readDisableFlag (super.getContext ());
        }
    }

    /**
     * Fragment.onAttach(Context) also calls the Activity overload when the host is an activity, so
     * both run. The injected flag keeps injection to one pass.
     */
    @CallSuper
    @Override
    public final void onAttach (Context context) {
        super . onAttach (context);
        initContextWrapper ();
        inject ();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater (Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super . onGetLayoutInflater (savedInstanceState);
        // Create a new LayoutInflater with the component context so that views created from inside this fragment have access to dependencies.
        return layoutInflater . cloneInContext ( FragmentComponentManager.createContextWrapper(layoutInflater, this ));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach (Activity activity) {
        super . onAttach (activity);
        // The first attach always passes because the wrapper is still null. A later attach must
        // come from the activity the wrapper was built on.
        Preconditions.checkArgument (
                contextWrapper == null
                        || FragmentComponentManager . findActivity ( contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        initContextWrapper ();
        inject ();
    }

    // Inject dependencies into the current Fragment.
    private void inject () {
        if (!injected) {
            injected = true ;
            ((MarkCodesScanFragmentInjector) generatedComponent ()).injectMarkCodesScanFragment ( (ElteTecScanFragment) this );
        }
    }
}
