package app.repository;

import com.melrinia.cashdesk.android.context.UserContext;

import org.jetbrains.annotations.NotNull;

import app.db.dao.SoldMarkCodeDao;

public final class PurchaseInvoiceItemDao {
    @NotNull
    public final SoldMarkCodeDao soldMarkCodeDao;
    
    /**
     * Only the sold mark code DAO is kept; the user context argument is accepted but not stored.
     */
    public PurchaseInvoiceItemDao(@NotNull UserContext config, @NotNull SoldMarkCodeDao soldMarkCodeDao) {
        this.soldMarkCodeDao = soldMarkCodeDao;
    }
}
