/*
 * Declares the no-argument injection hook that the fragment base casts its component to.
 */
package app.receipts.remove;

public interface RemoveInvalidItemsEntryPoint {

    void inject();

}
