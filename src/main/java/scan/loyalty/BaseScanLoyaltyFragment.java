/*
 * Hilt-style base that gives the loyalty scan screen, a barcode scan fragment, its wrapped context
 * and its injection. On the first attach it builds a context wrapper and lazily creates the
 * component manager. It then passes itself, cast to ScanLoyaltyFragment, to ScanLoyaltyEntryPoint.
 * The layout inflater, getContext and the default ViewModel factory all go through Hilt's
 * wrappers, so the screen and its views see the component.
 */
package scan.loyalty;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.scan.BarcodeScanFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseScanLoyaltyFragment extends BarcodeScanFragment implements
        GeneratedComponentManager{

    public volatile FragmentComponentManager componentManager;

    /**
     * Runs at most once in effect: the null check keeps the first wrapper, and contextReady is
     * captured alongside it from the same super context.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean contextReady;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if an already wrapped fragment is attached to a different activity, since the
        // wrapper still resolves to the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads can fire for one attach; the flag, set before the inject call,
        // limits injection to the first.
        if (!injected) {
            injected = true;
            ((ScanLoyaltyEntryPoint) generatedComponent()).inject(((ScanLoyaltyFragment) this));
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ScanLoyaltyEntryPoint) generatedComponent()).inject(((ScanLoyaltyFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null before attach unless contextReady was already set. After that it always returns the
        // single cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation with double-checked locking on componentLock; the volatile field makes the
        // published manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the same manager, so repeated calls share one component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
