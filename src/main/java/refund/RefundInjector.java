package refund;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface RefundInjector {

    void inject();
}
