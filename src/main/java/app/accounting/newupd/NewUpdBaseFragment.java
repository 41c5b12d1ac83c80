/*
 * Makes a Fragment the holder of a Hilt component, routing its context, layout inflater and
 * ViewModel factory through a FragmentComponentManager. On attach, the host context is wrapped
 * once and cached. The component is then obtained and the NewUpdEntryPoint hook initNewUpd is
 * called a single time. getContext and onGetLayoutInflater hand out wrapped contexts, so anything
 * resolved from them sees this fragment's component. The manager itself is created on the first
 * generatedComponent call.
 */
package app.accounting.newupd;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class NewUpdBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

   /**
    * Written once under componentManagerLock; volatile so the unlocked null check in
    * generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   /**
    * Set only inside initContextWrapper, so it can be true only once the wrapper exists.
    */
   public boolean contextReady;

   public NewUpdBaseFragment() {
      super();
   }

   public NewUpdBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public ContextWrapper componentManagerContext;

   /**
    * Builds the wrapper on the first call only. Later attaches reuse it, which is why
    * onAttach(Activity) checks that the activity still matches.
    */
   public final void initContextWrapper() {
      if (componentManagerContext == null) {
         Context context = super.getContext();
         componentManagerContext = FragmentComponentManager.createContextWrapper(context, this);
         contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With the fix enabled, contextReady stays false, so a detached fragment reports null like a
      // plain Fragment. With it disabled, the cached wrapper is still returned.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      initContextWrapper();
      return componentManagerContext;
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A wrapper created earlier must belong to the activity being attached
      ContextWrapper wrappedContext = componentManagerContext;
      Preconditions.checkState(wrappedContext == null
               || FragmentComponentManager.findActivity(wrappedContext) == activity,
               "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
      initContextWrapper();
      // The injected flag makes the later call from onAttach(Context) a no-op, because both
      // overloads can run for one attach.
      inject();
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
   }

   private void inject() {
      // Setting the flag before the call keeps the hook at one run even if a second onAttach
      // arrives.
      if (!injected) {
         injected = true;
         NewUpdEntryPoint entryPoint = ((NewUpdEntryPoint) generatedComponent());
         // This cast throws ClassCastException unless the concrete instance is a NewUpdFragment.
         NewUpdFragment fragment = (NewUpdFragment) this;
         entryPoint.initNewUpd();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here get a context that wraps this fragment's component rather than only
      // the activity's.
      return inflater.cloneInContext(
               FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while the manager is still null.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public boolean injected = false;

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands Hilt the framework's default factory as the delegate for ViewModels it does not
      // provide itself.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
               this, super.getDefaultViewModelProviderFactory());
   }
}
