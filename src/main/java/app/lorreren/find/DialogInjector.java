/*
 * Declares one no-argument callback, inject, that takes no input and returns nothing.
 */
package app.lorreren.find;

public interface DialogInjector {

    void inject();
}
