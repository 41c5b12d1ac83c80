/*
 * Declares the single injection call made on the fragment's component.
 */
package app.displacement;

public interface DisplacementDocumentsInjector {
    void injectDisplacementFragment();
}
