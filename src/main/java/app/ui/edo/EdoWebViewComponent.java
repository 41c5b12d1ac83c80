package app.ui.edo;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface EdoWebViewComponent {

    void inject();
}
