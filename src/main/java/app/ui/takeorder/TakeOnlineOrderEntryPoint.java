/*
 * Cast target for HiltTakeOnlineOrderDialog's component; its method performs the injection and
 * takes no argument.
 */
package app.ui.takeorder;

public interface TakeOnlineOrderEntryPoint {
	void injectTakeOnlineOrder();
}
