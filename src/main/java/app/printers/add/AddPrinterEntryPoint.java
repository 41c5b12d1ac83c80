/*
 * Declares the single injection call AddPrinterBaseFragment makes on attach.
 */
package app.printers.add;

public interface AddPrinterEntryPoint {
	
  void injectAddPrinter();
}
