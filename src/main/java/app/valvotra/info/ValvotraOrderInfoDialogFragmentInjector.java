package app.valvotra.info;

// Injects the dependencies of a ValvotraOrderInfoDialogFragment
public interface ValvotraOrderInfoDialogFragmentInjector {
  /**
   * Takes no argument, so the fragment itself is not passed in.
   */
  void inject();

}
