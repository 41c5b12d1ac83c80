package app.onlineorders;

/**
 * Supplied by the generated component; inject is called once, from onAttach.
 */
public interface OnlineOrdersGoogleMapFragmentInjector {
    void inject();

}
