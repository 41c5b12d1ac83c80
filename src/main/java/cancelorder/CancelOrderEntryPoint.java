/*
 * Declares the single call HiltCancelOnlineOrderDialog makes on the component at first attach.
 */
package cancelorder;

public interface CancelOrderEntryPoint {
  void cancel();
}
