/*
 * Hilt base for RalbeVoFragment: getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, generatedComponent builds that manager lazily, and the onAttach
 * overloads inject through RalbeVoFragmentInjector. ensureContext must run before injection, so
 * the wrapper and the contextReady value read from the base context are in place when injected
 * code runs.
 */
package app.ralbevo;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same attach, injection and context rules as the pin base, applied to RalbeVoFragment.
 * Injection runs once per instance, on whichever onAttach overload arrives first.
 */
public abstract class RalbeVoFragmentBase extends Fragment
    implements GeneratedComponentManager
{

    public RalbeVoFragmentBase()
    {
        componentLock = new Object();
        injected = false;
    }

    public RalbeVoFragmentBase(int contentLayoutId)
    {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public final void ensureContext()
    {
        if(contextWrapper == null)
        {
            // Built from the base context on the first call and then reused; the contextReady
            // value read next is fixed at the same moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // The unlocked check avoids locking once the manager exists; volatile makes that read see
        // a complete object, and the check inside the lock keeps a single manager.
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
        // With no base context, null is returned unless contextReady is true; in that case the
        // existing wrapper is still returned.
        if(super.getContext() == null && !contextReady)
            return null;
        else
            ensureContext();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's fragment factory wraps the default one, so ViewModels obtained through this
        // fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Runs after super.onAttach, once the base context is available, and before injection.
        ensureContext();
        if(!injected)
        {
            injected = true;
            ((RalbeVoFragmentInjector)generatedComponent()).injectFragment((RalbeVoFragment)this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean flag;
        // A wrapper left from an earlier attach must point to the same activity; otherwise
        // checkState fails with the message below.
        if(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)
            flag = true;
        else
            flag = false;
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if(!injected)
        {
            injected = true;
            ((RalbeVoFragmentInjector)generatedComponent()).injectFragment((RalbeVoFragment)this);
        }
    }

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
}
