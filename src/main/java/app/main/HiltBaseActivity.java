/*
 * Base activity that wires Hilt by hand. Each constructor registers a listener that injects the
 * activity once its context is available. A lazily created component manager supplies both the
 * generated component and the saved-state holder. onCreate takes that holder only when the
 * application itself is a component manager, and onDestroy clears it.
 */
package app.main;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import java.util.Map;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
	public volatile ActivityComponentManager cachedComponentManager;
	public final Object lock = new Object();

	public boolean injected = false;
	public SavedStateHandleHolder componentManager;

	public HiltBaseActivity() {
		super();
		// Registering in the constructor means injection runs when super.onCreate dispatches the
		// context, before the rest of onCreate uses injected fields.
		addOnContextAvailableListener(new ContextAvailableListener(this));
	}

	@Override public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
	}

	/**
	 * Returns the generated Activity component manager.
	 */
	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking on the volatile field means at most one manager is ever built,
		// even when several threads call this at once.
		if (cachedComponentManager == null) {
			synchronized (lock) {
				if (cachedComponentManager == null) {
					cachedComponentManager = new ActivityComponentManager(this);
				}
			}
		}
		return cachedComponentManager;
	}

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getApplication() instanceof GeneratedComponentManager) {
			// Takes the retained holder and gives it creation extras once
			componentManager = getComponentManager().getSavedStateHandleHolder();
			if (componentManager.isInvalid()) {
				componentManager.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stays null when the application is not a component manager, because onCreate then never
		// assigns it.
		if (componentManager != null) {
			componentManager.clear();
		}
	}

	public HiltBaseActivity(int contentLayoutId) {
		super(contentLayoutId);
		addOnContextAvailableListener(new ContextAvailableListener(this));
	}
}
