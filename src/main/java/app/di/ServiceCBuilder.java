/*
 * Hilt builder for the service component: service() stores a non-null Service, and build() returns
 * a ShtrihServiceInjector made from the application component alone.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (ShtrihServiceInjector) over the app component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
  public final ApplicationComponent appComponent;

  public Service service;

  public ServiceCBuilder(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ServiceCBuilder service(Service service) {
    this.service = dagger.internal.Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ShtrihServiceInjector build() {
    // Throws IllegalStateException if service() was never called, even though build() does not
    // pass the service on.
    dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
    return new ShtrihServiceInjector(appComponent);
  }
}
