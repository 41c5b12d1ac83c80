package app.ui.orders;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface OnlineOrdersComponent {

    void inject();
}
