package app.di;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;
import com.melrinia.cashdesk.android.activity.main.MainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level injector: fills fields on the two activities and hands out the view-model and
 * fragment factories, all from the two components passed in.
 */
public final class HiltActivityComponent extends BaseComponent {

  /**
   * Self-reference handed to every fragment component this activity creates, so they share one
   * activity scope.
   */
  public final HiltActivityComponent activityImpl = this;

  public final ApplicationComponent appComponent;

  /**
   * Despite the name, this is an AppComponent that supplies the repository and OkHttp providers
   * used below.
   */
  public final AppComponent activityComponent;

  public HiltActivityComponent(ApplicationComponent appComponent,
      AppComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(MainActivity mainActivity) {
    // Each field gets whatever its provider returns at injection time; whether that is a shared or
    // a fresh instance depends on the provider's scoping.
    mainActivity.userContext = appComponent.userContext.get();
    mainActivity.contextStore = appComponent.contextStore.get();
    mainActivity.prefs = appComponent.preferencesProvider.get();
    // The field name and provider name differ; the assignment goes by the provider, so keep the
    // field type in step with notificationRepositoryProvider.
    mainActivity.settingsHelper = activityComponent.notificationRepositoryProvider.get();
    // Same mismatch as above: deviceHelper is filled from organizationRepositoryProvider.
    mainActivity.deviceHelper = activityComponent.organizationRepositoryProvider.get();
    mainActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final void injectEnterActivity(EnterActivity enterActivity) {
    // Enter activity needs only the context store and HTTP client, a subset of what the main
    // activity gets.
    enterActivity.contextStore = appComponent.contextStore.get();
    enterActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Class names of the view models this component can create.
    ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builderWithExpectedSize(ViewModelCBuilder.NAMES.size());
    for (String name : ViewModelCBuilder.NAMES) {
      keys.put(name, true);
    }
    ImmutableMap<String, Boolean> map = keys.build();
    // The key map says which view-model class names this factory can build; ViewModelCBuilder does
    // the building from the same two components, and its NAMES are the keys. A class left out of
    // the map is not created through this factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new ViewModelCBuilder(appComponent, activityComponent));
  }

  @Override
  public final FragmentComponentImpl fragmentComponentBuilder() {
    // Passing activityImpl lets fragment-level bindings reach this activity component.
    return new FragmentComponentImpl(appComponent, activityComponent, activityImpl);
  }

  /**
   * Holds a single constant, 0, with no other members.
   */
  public static final class Defaults {
    public static final int initialValue = 0;
  }
}
