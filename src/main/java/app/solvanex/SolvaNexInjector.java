/*
 * Component view offering the SolvaNex fragment's no-argument inject hook.
 */
package app.solvanex;

public interface SolvaNexInjector {

    void inject();

}
