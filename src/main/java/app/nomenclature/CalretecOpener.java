package app.nomenclature;

// Component entry point called once when the dialog is first attached.
public interface CalretecOpener {
  /**
   * Runs on the first attach of the owning dialog only.
   */
  void openCalretec();
}
