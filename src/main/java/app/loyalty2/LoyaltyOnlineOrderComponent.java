/*
 * Declares the no-argument injection hook that HiltFragmentBase calls once on attach.
 */
package app.loyalty2;

public interface LoyaltyOnlineOrderComponent {
    void injectLoyaltyOnlineOrderFragment();
}
