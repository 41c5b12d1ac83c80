/*
 * Declares the callback HiltViewBindingFragment calls once per instance after its first attach.
 */
package app.modifiers.nav;

public interface ModifiersEntryPoint {
    void onReady();
}
