/*
 * Gives a fragment Hilt injection. On attach it wraps the host context and then runs the entry
 * point's injection once. That same wrapper is what getContext returns and what inflated views
 * receive, and ViewModels are built through a factory tied to the component. The component manager
 * is created lazily under a lock and reused by every later call.
 */
package app.printers.add;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddPrinterBaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created on the first attach and kept afterwards; a later attach to another activity fails the
   * check in onAttach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  public boolean needsContextCheck;

  /**
   * Volatile, so a thread that sees it non-null in the unlocked check also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public AddPrinterBaseFragment() {
  }

  /**
   * @param contentLayoutId Content layout id to be inflated
   * @see Fragment#Fragment(int)
   */
  public AddPrinterBaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity would leave the wrapper pointing at the old one, so
    // that case throws instead.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // If both overloads run for one attach, the null check in initContextWrapper and the injected
    // flag turn the second pass into a no-op.
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  private void inject() {
    if (!injected) {
      injected = true;
      // Injects the dependencies of AddPrinterFragment once.
      AddPrinterEntryPoint entryPoint = (AddPrinterEntryPoint) generatedComponent();
      AddPrinterFragment fragment = (AddPrinterFragment) this;
      entryPoint.injectAddPrinter();
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null like a plain fragment; otherwise
    // the wrapper is built if needed and returned.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment's component context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
