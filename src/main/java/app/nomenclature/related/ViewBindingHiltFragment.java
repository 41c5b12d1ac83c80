/*
 * Abstract view-binding fragment base that connects Hilt to RelatedGoodsFragment. It lazily builds
 * a FragmentComponentManager and wraps the fragment's context and layout inflater so Hilt can
 * resolve the fragment's component. It also routes view models through Hilt's fragment factory.
 * Injection happens once, in whichever onAttach overload runs first, by casting the component to
 * RelatedGoodsInjector. initContext captures the wrapped context and the disable flag together,
 * and getContext reuses both afterwards.
 */
package app.nomenclature.related;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
    implements GeneratedComponentManager {

  /**
   * Created once in initContext and kept from then on; onAttach(Activity) also uses it to detect
   * re-attachment to a different activity.
   */
  public ContextWrapper fragmentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * published under componentLock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards against injecting twice when both onAttach overloads run.
   */
  public boolean injected = false;

  public ViewBindingHiltFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflyUnMe,
      boolean hideActiveTabs) {
    // Passes the binding inflater function and the tab flag straight to the base class.
    super(inflyUnMe, hideActiveTabs);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller that finds the field null creates the manager,
    // and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (fragmentContext == null) {
      // Wraps the base context on the first call only, and reads the disable flag from that same
      // context, so both stay fixed afterwards.
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  // Once detached, returns null unless the getContext fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return fragmentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a context wrapper tied to this fragment
    // instead of the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      RelatedGoodsInjector injector = (RelatedGoodsInjector) generatedComponent();
      // Fails fast if this base class is extended by another fragment.
      RelatedGoodsFragment fragment = (RelatedGoodsFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = fragmentContext;
    // A stored wrapper must resolve to the same activity, or the check fails with the message
    // below; a null wrapper means this is the first attach, so the check passes.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      RelatedGoodsInjector injector = (RelatedGoodsInjector) generatedComponent();
      // Fails fast if this base class is extended by another fragment.
      RelatedGoodsFragment fragment = (RelatedGoodsFragment) this;
      injector.inject();
    }
  }

}
