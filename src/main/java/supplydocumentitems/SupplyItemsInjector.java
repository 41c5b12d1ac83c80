package supplydocumentitems;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface SupplyItemsInjector {

    void inject();
}
