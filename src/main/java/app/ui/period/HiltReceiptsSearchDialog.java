/*
 * Abstract DialogFragment base that hooks Hilt injection into attachment. Attaching creates a
 * per-fragment context wrapper, builds a single FragmentComponentManager on first use, and calls
 * the component's injection method once. The same wrapper backs getContext and the cloned layout
 * inflater, and view models get Hilt's default factory layered over the fragment's own.
 */
package app.ui.period;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltReceiptsSearchDialog extends DialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * The framework may deliver both attach overloads; whichever comes first injects, and the flag
   * makes the second skip it.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ReceiptsSearchDialogComponent component = (ReceiptsSearchDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      ReceiptsSearchDialog dialog = (ReceiptsSearchDialog) this;
      component.injectReceiptsSearchDialog();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Passes on a first attach, when no wrapper exists yet; fails if the existing wrapper belongs
    // to another activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ReceiptsSearchDialogComponent component = (ReceiptsSearchDialogComponent) generatedComponent();
      // The cast fails fast when this base is used by an unexpected subclass
      ReceiptsSearchDialog dialog = (ReceiptsSearchDialog) this;
      component.injectReceiptsSearchDialog();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the context flag was set, in which case the wrapper built
    // earlier is still returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the recheck inside the lock ensure only one manager is created, even
    // under concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext because the overridden getContext calls this method again.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only when the wrapper is first built and is not refreshed on later
      // attaches.
      contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory() );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterInner.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
  }

  public ContextWrapper contextWrapper;

  public boolean contextInjected;

  public boolean injected = false;

  public HiltReceiptsSearchDialog() {
  }

  /**
   * Passes the layout id to DialogFragment, which inflates it as the dialog's content view.
   */
  public HiltReceiptsSearchDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
