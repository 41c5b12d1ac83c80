package app.bradaRia;

// Component entry point called once when the dialog is first attached.
public interface BradaRiaOpener {
  /**
   * Runs on the first attach of the owning dialog only.
   */
  void openBradaRia();
}
