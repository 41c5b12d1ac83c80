package norlevio;

/**
 * Cast target for the generated component in HiltNorleVioFragment.
 */
public interface NorleVioEntryPoint {
    void injectNorleVio();
}
