package app.ui.base2;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface NotificationWebViewComponent {

    void inject();
}
