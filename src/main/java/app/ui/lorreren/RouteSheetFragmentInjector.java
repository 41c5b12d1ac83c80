/*
 * RouteSheetFragmentBase casts its component to this type and calls injectFragment once per
 * attach.
 */
package app.ui.lorreren;

public interface RouteSheetFragmentInjector {
    void injectFragment();
}
