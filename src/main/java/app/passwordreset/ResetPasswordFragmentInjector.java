package app.passwordreset;

// Component that injects the reset password fragment
public interface ResetPasswordFragmentInjector {
    /**
     * Called once per fragment, from onAttach.
     */
    void inject();
}
