/*
 * Declares the single injection call ChooseOrderSubStatusBaseDialog makes on attach.
 */
package app.ui.radio;

public interface ChooseSubStatusEntryPoint {
	
  void injectChooseSubStatus();
}
