/*
 * Callback that the dialog base calls once, on the first attach, after obtaining its component.
 */
package seldevo;

public interface SeldeVoCallback {

    public void onReturnConfirmed();

}
