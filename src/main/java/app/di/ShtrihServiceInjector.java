/*
 * Fills the Shtrih background service's fields from application-level providers; it needs no
 * activity component, so it holds only the ApplicationComponent.
 */
package app.di;

import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;

import app.repository.ShtrihReceiptsRepository;

public final class ShtrihServiceInjector extends BaseHostC {
  public final ApplicationComponent appComponent;

  public ShtrihServiceInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void injectShtrihService(ShtrihBackgroundService shtrihBackgroundService) {
    // A fresh ShtrihReceiptsRepository is built on every injection from the preferences, user
    // context, receipt DAO and context store.
    shtrihBackgroundService.shtrihRepository = new ShtrihReceiptsRepository(appComponent.preferencesProvider.get(), appComponent.userContext.get(), ApplicationComponent.receiptDao(appComponent), appComponent.contextStore.get());
    shtrihBackgroundService.userContext = appComponent.userContext.get();
    shtrihBackgroundService.setLogger(appComponent.shtrihEmulatorLogProvider.get());
  }
}
