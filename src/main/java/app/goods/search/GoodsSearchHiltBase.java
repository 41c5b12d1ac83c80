/*
 * Base fragment for the goods search screen that ties it to a Hilt fragment component and injects
 * it on first attach. The component manager is created lazily and shared by generatedComponent and
 * both onAttach methods. The context wrapper is built once, on attach or on the first getContext
 * call, then returned by getContext and used for inflation. Both onAttach overloads inject behind
 * one shared flag, so injection runs once however the framework calls them.
 */
package app.goods.search;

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

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GoodsSearchHiltBase extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextWrapperReady;

    /**
     * Set before injecting and shared by both onAttach overloads. Fragment.onAttach(Context) calls
     * onAttach(Activity) when hosted by an activity, so that path injects inside the super call,
     * and the flag then stops the Context overload from injecting again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the raw host context. When the fix is disabled, the wrapper
            // counts as ready for the rest of the fragment's life.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, and after detach while the flag is off, the host context is null, so this
        // returns null instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected view models requested through this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    public GoodsSearchHiltBase() {
    }

    public GoodsSearchHiltBase(int layout) {
        super(layout);
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if an earlier attach built the wrapper for a different activity. The existing
        // wrapper and component belong to that activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            GoodsSearchEntryPoint entryPoint = (GoodsSearchEntryPoint) generatedComponent();
            // The cast checks that this is the expected fragment type before injecting.
            GoodsSearchFragment fragment = (GoodsSearchFragment) this;
            entryPoint.injectGoodsSearch();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            GoodsSearchEntryPoint entryPoint = (GoodsSearchEntryPoint) generatedComponent();
            // The cast checks that this is the expected fragment type before injecting.
            GoodsSearchFragment fragment = (GoodsSearchFragment) this;
            entryPoint.injectGoodsSearch();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views inflated for this fragment see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
