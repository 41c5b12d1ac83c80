package app.hilt.newpassword;

/** Called once when NewPasswordFragmentBase is attached. */
public interface NewPasswordInjector {
    /**
     * Runs after the injected flag is set, so it is called at most once per fragment instance.
     */
    void injectMembers();
}
