package app.features;

/**
 * Injection hook obtained from the features fragment's generated component.
 */
public interface ChooseBoxAction {
    void inject();
}
