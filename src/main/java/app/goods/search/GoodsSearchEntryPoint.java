/*
 * Declares the injection hook that GoodsSearchHiltBase calls once, on first attach.
 */
package app.goods.search;

public interface GoodsSearchEntryPoint {
    void injectGoodsSearch();
}
