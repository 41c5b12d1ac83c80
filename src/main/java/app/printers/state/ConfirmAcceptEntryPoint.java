package app.printers.state;

/**
 * Entry point obtained from the generated component to inject the confirm-accept dialog.
 */
public interface ConfirmAcceptEntryPoint {
	
  void injectConfirmAccept();
}
