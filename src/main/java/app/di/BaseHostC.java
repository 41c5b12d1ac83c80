/*
 * Service component type that adds the imported service-injector interface.
 */
package app.di;

import services.shtrih.ShtrihServiceInjector;

public abstract class BaseHostC implements ShtrihServiceInjector, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
}
