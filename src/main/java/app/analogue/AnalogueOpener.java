package app.analogue;

// Component entry point called once when the fragment is first attached.
public interface AnalogueOpener {
  /**
   * Runs on the first attach of the owning fragment only.
   */
  void openAnalogue();
}
