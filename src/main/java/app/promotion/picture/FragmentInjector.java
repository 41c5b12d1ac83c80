/*
 * HiltFragment casts its generated component to this and calls inject once.
 */
package app.promotion.picture;

public interface FragmentInjector {
    void inject();
}
