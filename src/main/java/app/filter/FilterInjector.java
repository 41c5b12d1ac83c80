/*
 * Component contract the filter fragment base casts to; inject takes no target.
 */
package app.filter;

public interface FilterInjector {
    void inject();
}
