/*
 * Abstract Hilt base for the splash fragment. On first attach it wraps the host context, creates
 * the FragmentComponentManager on demand, and passes this fragment, cast to SplashFragment, to the
 * component's SplashInjector.inject. getContext returns the wrapped context, and the layout
 * inflater is cloned with it, so lookups and inflated views reach the fragment's component. The
 * ViewModel factory goes through Hilt's defaults. Subclasses must be SplashFragment, or the attach
 * cast fails.
 */
package splash;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSplashFragment extends Fragment implements GeneratedComponentManager{

    /**
     * Built once by injectIfNeeded from the host context and kept for the life of the instance,
     * across any later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Stays false until injectIfNeeded runs; while false, getContext returns null whenever the
     * host context is null.
     */
    public boolean contextInitialized;

    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager built by one thread is visible to other threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards against injecting twice when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public HiltSplashFragment() {}

    public HiltSplashFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent(){
        // Lazy creation under double-checked locking; the inner test stops a second manager from
        // being built by a thread that waited on the lock.
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Wraps the host context once and reads the flag that lets getContext() pass through a null host context.
    public final void injectIfNeeded(){
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects re-attaching to another activity, since the kept wrapper still points at the
        // first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        injectIfNeeded();

        // Only on the first attach is the component cast to SplashInjector and handed this
        // fragment; a component lacking that interface throws ClassCastException.
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashFragment) this);
        }

    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The shared injected flag stops a repeat when the Activity overload has already injected.
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag read in injectIfNeeded was set; once the
        // wrapper exists, the same instance is returned on every call.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater keeps its settings but inflates views with a context wrapper tied to
        // this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
