package devicelist;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface DeviceListInjector {

    void inject();
}
