/*
 * Single inject hook the loyalty clients fragment's generated component must implement.
 */
package app.loyalty.clients;

public interface LoyaltyClientsEntryPoint
{
	void inject();
}
