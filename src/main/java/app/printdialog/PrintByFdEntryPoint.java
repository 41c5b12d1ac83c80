/*
 * Declares the no-argument injection hook that the dialog base casts its component to.
 */
package app.printdialog;

public interface PrintByFdEntryPoint {

    void inject();

}
