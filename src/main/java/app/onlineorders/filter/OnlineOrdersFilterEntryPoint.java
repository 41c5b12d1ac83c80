/*
 * Single inject hook that the online orders filter fragment's component implements.
 */
package app.onlineorders.filter;

public interface OnlineOrdersFilterEntryPoint
{
	void inject();
}
