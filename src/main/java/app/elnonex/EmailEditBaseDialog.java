/*
 * Gives an abstract DialogFragment Hilt-style wiring. A lazily built FragmentComponentManager
 * supplies the component, and getContext and the layout inflater hand out context wrappers bound
 * to this fragment. The default ViewModel factory is wrapped by Hilt. On attach, the wrapper is
 * built once from the host context; then the component is cast to EmailEditCallback and its
 * onEmailEdited is called, guarded by a flag so it runs at most once per instance. The Activity
 * overload of onAttach also checks that a re-attach targets the same activity as the existing
 * wrapper.
 */
package app.elnonex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EmailEditBaseDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach from the host context and kept afterwards, because no method here
     * resets it.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EmailEditBaseDialog() {}

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two racing threads create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, both the host context and the flag are unset, so this returns
        // null. Once the wrapper exists and the flag is true, a detached dialog still gets the old
        // wrapper back.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The flag is set before the call, so a second onAttach through either overload skips the
        // callback.
        if (!this.injected) {
            this.injected = true;
            EmailEditCallback injector = (EmailEditCallback) this.generatedComponent();
            // fails if this is not the EmailEditDialog being injected
            EmailEditDialog dialog = (EmailEditDialog) this;
            injector.onEmailEdited();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public EmailEditBaseDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with this message when a wrapper already exists for a different activity; a first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            EmailEditCallback injector = (EmailEditCallback) this.generatedComponent();
            // fails if this is not the EmailEditDialog being injected
            EmailEditDialog dialog = (EmailEditDialog) this;
            injector.onEmailEdited();
        }
    }
}
