/*
 * Base activity that gets Hilt-style injection. Both constructors register a
 * ContextAvailableListener, which injects once through the component from generatedComponent. That
 * component comes from an ActivityComponentManager created lazily with double-checked locking.
 * onCreate takes a SavedStateHandleHolder only when the application is itself a
 * GeneratedComponentManager, and onDestroy clears that holder if it was taken.
 */
package app.enter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseEnterActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null unless onCreate found a component-managing application, which is why onDestroy
     * checks for null.
     */
    public SavedStateHandleHolder injectedViewModel;
    /**
     * Read and set by ContextAvailableListener so injection happens only once.
     */
    public boolean injected;
    public BaseEnterActivity() {
        this.injected = false;
        // Registered in the constructor so injection happens as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultProviderFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // A second check under componentLock makes concurrent first calls share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check is skipped entirely for an application that is not a
        // GeneratedComponentManager, so no holder is fetched.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.injectedViewModel = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so it can supply saved-state
            // handles.
            if (injectedViewModel.isInvalid()) {
                injectedViewModel.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copied to a local before the null check and the clear call.
        SavedStateHandleHolder currentViewModel = this.injectedViewModel;
        if (currentViewModel != null) {
            currentViewModel.clear();
        }
    }

    /**
     * Same setup as the no-argument constructor, with a layout resource id passed to
     * AppCompatActivity.
     */
    public BaseEnterActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }
}
