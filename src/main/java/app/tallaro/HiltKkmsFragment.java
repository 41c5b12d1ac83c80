/*
 * Base fragment that gives KkmsFragment its Hilt component and injects it once on attach. Attach
 * wraps the host context in a component-aware ContextWrapper, which getContext and the layout
 * inflater then expose so that child views see that context. The component manager is created
 * lazily under a lock and cached, and the injected flag keeps the two onAttach overloads from
 * injecting twice.
 */
package app.tallaro;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltKkmsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * volatile, so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean disableGetContext;
   public boolean injected;

   public HiltKkmsFragment() {
      this.injected = false;
   }

   public HiltKkmsFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   /**
    * Builds the wrapper only on first use; later calls keep the same wrapper and the flag value
    * read at that time.
    */
   public final void injectIfNecessary() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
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
   public final Context getContext() {
      // Before attach the base context is null, so null is returned unless the context fix is
      // disabled, in which case injectIfNecessary runs and the wrapper is returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.injectIfNecessary();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models requested by this fragment go through Hilt's
      // factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         KkmsFragmentInjector injector = (KkmsFragmentInjector) this.generatedComponent();
         // the concrete fragment must be a KkmsFragment
         KkmsFragment fragment = (KkmsFragment) this;
         injector.inject();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with the component wrapper as its context, so views inflated here can
      // reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Fails if a wrapper already exists for a different activity, for example when the fragment
      // is reattached elsewhere.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         KkmsFragmentInjector injector = (KkmsFragmentInjector) this.generatedComponent();
         // the concrete fragment must be a KkmsFragment
         KkmsFragment fragment = (KkmsFragment) this;
         injector.inject();
      }

   }
}
