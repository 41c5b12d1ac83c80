/*
 * Declares the no-argument injection hook that the terminals fragment base casts its component to.
 */
package app.terminals;

public interface TerminalsEntryPoint {

    void inject();

}
