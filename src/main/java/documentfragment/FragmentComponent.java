package documentfragment;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface FragmentComponent {

    void inject();
}
