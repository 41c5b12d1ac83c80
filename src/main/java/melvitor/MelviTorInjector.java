/*
 * Injection hook the MelviTor dialog base casts its generated component to; takes no argument.
 */
package melvitor;

public interface MelviTorInjector {

    void injectMelviTor();
}
