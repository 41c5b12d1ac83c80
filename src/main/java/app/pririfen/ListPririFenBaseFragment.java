/*
 * Supplies a fragment base that hooks the pririfen list fragment into Hilt injection. It lazily
 * builds a FragmentComponentManager and injects through that component once on attach. It also
 * wraps the host context so that getContext and the layout inflater hand out contexts that can
 * reach the component. The fields contextWrapper, contextChecked and injected are set on the first
 * attach and kept afterwards. initContextWrapper runs after super.onAttach so that
 * super.getContext already returns the host. View models are created through Hilt's fragment
 * factory, which wraps the default one.
 */
package app.pririfen;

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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListPririFenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class ListPririFenBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The wrapped host context, created once by initContextWrapper and null until the first
     * attach; onAttach(Activity) also reads it to detect a reattach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the FragmentGetContextFix flag check; getContext reads it to decide
     * whether a missing host context yields null.
     */
    public boolean contextChecked;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by both onAttach overloads; it never goes back to false, so a later attach does
     * not inject again.
     */
    public boolean injected = false;

    public ListPririFenBaseFragment() {
        super();
    }

    public ListPririFenBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager, double-checked under the lock
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists whose activity differs from the new one, for example
        // a retained fragment attached again after its activity is recreated.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Inject only once, even though both onAttach variants run
        if (!this.injected) {
            this.injected = true;
            // The cast succeeds only if the component implements ListPririFenInjector; otherwise a
            // ClassCastException is thrown during attach.
            ListPririFenInjector injector = (ListPririFenInjector) this.generatedComponent();
            ListPririFenFragment fragment = (ListPririFenFragment) this;
            injector.injectListPririFenFragment();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListPririFenInjector injector = (ListPririFenInjector) this.generatedComponent();
            ListPririFenFragment fragment = (ListPririFenFragment) this;
            injector.injectListPririFenFragment();
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach there is no host context, so unless the flag set in initContextWrapper is
        // true, this returns null instead of building a wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return (Context) this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so that views inflated for this fragment can
        // reach the fragment's component.
        return inflater.cloneInContext((Context) FragmentComponentManager.createContextWrapper(inflater, (Fragment) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the fallback used alongside Hilt's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
