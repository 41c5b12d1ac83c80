/*
 * Injection hook that the loyalty scan base fragment calls once on attach, passing itself.
 */
package scan.loyalty;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment;

public interface ScanLoyaltyEntryPoint {
    void inject(ScanLoyaltyFragment scanLoyaltyFragment);
}
