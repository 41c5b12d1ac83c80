/*
 * Component view offering a no-argument inject hook, called on first attach.
 */
package app.nav.searchorders;

public interface SearchOrdersInjector {

    void inject();

}
