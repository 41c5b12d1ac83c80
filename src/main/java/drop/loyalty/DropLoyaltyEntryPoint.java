/*
 * Parameterless injection hook that the drop-loyalty dialog base calls once on attach.
 */
package drop.loyalty;

public interface DropLoyaltyEntryPoint {
    void inject();
}
