package app.ui.evvevex;

/**
 * Cast target for the generated component in HiltEvveVexFragment.
 */
public interface EvveVexEntryPoint {
    void injectEvveVex();
}
