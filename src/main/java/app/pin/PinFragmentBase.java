/*
 * Hilt base for PinFragment: it wraps the fragment's context and layout inflater with
 * FragmentComponentManager's wrapper, builds the component manager lazily, and injects the
 * fragment through PinFragmentInjector on the first onAttach. Both onAttach overloads call
 * ensureContext before injecting, so the wrapper exists before injected code runs, and the
 * injected flag limits injection to once per instance.
 */
package app.pin;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PinFragmentBase extends Fragment
    implements GeneratedComponentManager
{

    public PinFragmentBase()
    {
        componentLock = new Object();
        injected = false;
    }

    public PinFragmentBase(int contentLayoutId)
    {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    /**
     * Creates the wrapper only on the first call; later calls keep that wrapper and the
     * contextReady value read beside it, even if the base context changes.
     */
    public final void ensureContext()
    {
        if(contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if(componentManager == null)
            synchronized(componentLock)
            {
                if(componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Returns null only while there is no base context and contextReady is false; otherwise
        // the cached wrapper is returned, built first if needed.
        if(super.getContext() == null && !contextReady)
            return null;
        else
            ensureContext();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context gives views inflated for this fragment the component
        // context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContext();
        if(!injected)
        {
            // The flag is set before injecting, so any later onAttach skips injection; the cast to
            // PinFragment requires this instance to be one.
            injected = true;
            ((PinFragmentInjector)generatedComponent()).injectFragment((PinFragment)this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean flag;
        // Passes when no wrapper exists yet or the existing wrapper still resolves to this
        // activity; a different activity fails the check below.
        if(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)
            flag = true;
        else
            flag = false;
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if(!injected)
        {
            injected = true;
            ((PinFragmentInjector)generatedComponent()).injectFragment((PinFragment)this);
        }
    }

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
}
