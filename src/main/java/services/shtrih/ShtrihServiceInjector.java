/*
 * Component interface through which the service base passes itself in to be injected.
 */
package services.shtrih;

import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;

public interface ShtrihServiceInjector {
   void injectShtrihService(ShtrihBackgroundService service);
}
