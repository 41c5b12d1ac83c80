/*
 * Supplies Hilt setup for a DialogFragment whose concrete subclass is OpenedTalvoZo. The first
 * attach wraps the host context, lazily creates the component manager, and calls openBeerKeg on
 * the component through BeerKegOpener. The wrapper is reused by getContext and by the cloned
 * layout inflater, and view models come from Hilt's factory over the framework default.
 */
package app.talvozo;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedTalvoZo;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class OpenedTalvoZoBase extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Creates the component manager on first use and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // Double-checked: most calls read the volatile field and return without locking. The re-check
    // under the lock prevents a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Created on first need and kept, so each reattach and each getContext call shares the same
   * wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Only set after the wrapper is built, so a true value guarantees getContext has something to
   * return.
   */
  public boolean contextIsHilt;

  /**
   * Flipped before openBeerKeg, which limits that call to one per instance, even if it throws.
   */
  public boolean injected = false;

  public OpenedTalvoZoBase() {
    super();
  }

  public OpenedTalvoZoBase(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Without a host context this returns null, unless the flag was set when the wrapper was
    // built. In that case the existing wrapper is returned.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity fails the state check, because the wrapper is bound
    // to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the generated component implements BeerKegOpener.
      BeerKegOpener _generatedComponent = (BeerKegOpener) generatedComponent();
      // A subclass other than OpenedTalvoZo fails here with ClassCastException.
      OpenedTalvoZo _parent = (OpenedTalvoZo) this;
      _generatedComponent.openBeerKeg();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // When the framework forwards this call to onAttach(Activity), the opener has already run and
    // the flag check skips it.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BeerKegOpener _generatedComponent = (BeerKegOpener) generatedComponent();
      OpenedTalvoZo _parent = (OpenedTalvoZo) this;
      _generatedComponent.openBeerKeg();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this dialog, so inflated views resolve against
    // it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the framework default and uses it as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
