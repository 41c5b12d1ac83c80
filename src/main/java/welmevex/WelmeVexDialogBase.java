/*
 * Hilt-pattern base for SupplyDocumentCommentDialog. It lazily creates a FragmentComponentManager,
 * hands out a context and layout inflater wrapped around it, and runs the WelmeVexInjector from
 * the generated component once on attach. Attachment must come first, because it builds the
 * wrapper and reads the disable flag that getContext later depends on.
 */
package welmevex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WelmeVexDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  /**
   * Set only together with the wrapper, so it is false whenever contextWrapper is null.
   */
  public boolean disableFlag;
  
  /**
   * Volatile so the unlocked null check sees the manager once another thread has created it under
   * componentLock.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  @Override
  public final Object generatedComponent() {
    // The fast path skips locking after the first call; the locked recheck keeps exactly one
    // manager.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  public final void initContextWrapper() {
    // The wrapper is built from the context present at first call and then reused.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableFlag = FragmentContextFix.readDisableFlag(super.getContext());
    } 
  }
  
  @Override
  public final Context getContext() {
    // While detached this returns null, except when the flag was set, in which case the earlier
    // wrapper is returned.
    if (super.getContext() == null && !this.disableFlag)
      return null; 
    initContextWrapper();
    return this.contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one so injected view models can be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The marker is set before injecting, so the second onAttach overload or a later reattach does
    // not inject again.
    if (!this.injected) {
      this.injected = true;
      WelmeVexInjector injector = (WelmeVexInjector)generatedComponent();
      // the cast checks that this instance is the dialog being injected
      SupplyDocumentCommentDialog dialog = (SupplyDocumentCommentDialog)this;
      injector.injectWelmeVex();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so inflated views resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity than the one now attaching.
    Preconditions.checkArgument((this.contextWrapper == null || 
      FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      WelmeVexInjector injector = (WelmeVexInjector)generatedComponent();
      // the cast checks that this instance is the dialog being injected
      SupplyDocumentCommentDialog dialog = (SupplyDocumentCommentDialog)this;
      injector.injectWelmeVex();
    } 
  }
}
