package app.nomenclature.related;

/**
 * Injection entry point for RelatedGoodsFragment, implemented by its generated component.
 */
public interface RelatedGoodsInjector {
    /**
     * Called once per fragment instance from onAttach.
     */
    void inject();
}
