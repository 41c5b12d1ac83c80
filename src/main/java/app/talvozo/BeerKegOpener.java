package app.talvozo;

// Component entry point called once when the dialog is first attached.
public interface BeerKegOpener {
  /**
   * Runs on the first attach of the owning dialog only.
   */
  void openBeerKeg();
}
