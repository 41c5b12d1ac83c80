/*
 * Declares one no-argument inject call, which the Hilt fragment base makes on its first attach.
 */
package users;

public interface FragmentInjector {

    void inject();
}
