/*
 * Wraps one of seven DAO list operations as a one-argument function, so it can be passed on and
 * invoked later with a coroutine Continuation. classId chooses the operation, receiver is the DAO
 * it runs on, and items is the list it gets. invoke returns whatever that operation returns for
 * the continuation.
 */
package app.db.dao;

import java.util.List;

public final class InsertAllTransaction implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke: 0 CompositeGoodDaoImpl, 1 GoodDaoImpl, 2
     * PurchaseInvoiceItemDaoImpl, 3 ReceiptTemplatePictureDaoImpl, 4 RouteSheetDaoImpl, 5
     * UnitDaoImpl; any other value selects VatDaoImpl.
     */
    public final int classId;

    /**
     * Must be the DAO type that matches classId, otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final Object receiver;

    public final List items;

    public InsertAllTransaction(List list, int i, Object obj) {
        this.classId = i;
        this.receiver = obj;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Not every branch inserts: 3 calls replaceAll and 4 calls deleteByIds with the same list.
        switch (this.classId) {
            case 0:
                CompositeGoodDaoImpl compositeGoodDaoImpl = (CompositeGoodDaoImpl) this.receiver;
                // The argument must be a Continuation, since every branch casts it before passing
                // it on.
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                return CompositeGoodDao.DefaultImpls.insertAll(compositeGoodDaoImpl, this.items, continuation);
            case 1:
                GoodDaoImpl goodDaoImpl = (GoodDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj;
                // Branches 1 and 5 cast items to ArrayList, so a list of any other type throws
                // ClassCastException here.
                return GoodDao.DefaultImpls.insertAll(goodDaoImpl, (java.util.ArrayList) this.items, continuation2);
            case 2:
                PurchaseInvoiceItemDaoImpl purchaseInvoiceItemDaoImpl = (PurchaseInvoiceItemDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj;
                return PurchaseItemDao.DefaultImpls.insertAll(purchaseInvoiceItemDaoImpl, this.items, continuation3);
            case 3:
                ReceiptTemplatePictureDaoImpl receiptTemplatePictureDaoImpl = (ReceiptTemplatePictureDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) obj;
                return ReceiptTemplatePictureDao.DefaultImpls.replaceAll(receiptTemplatePictureDaoImpl, this.items, continuation4);
            case 4:
                RouteSheetDaoImpl routeSheetDaoImpl = (RouteSheetDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation5 = (kotlin.coroutines.Continuation) obj;
                return RouteSheetDao.DefaultImpls.deleteByIds(routeSheetDaoImpl, this.items, continuation5);
            case 5:
                UnitDaoImpl unitDaoImpl = (UnitDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation6 = (kotlin.coroutines.Continuation) obj;
                return UnitDao.DefaultImpls.insertAll(unitDaoImpl, (java.util.ArrayList) this.items, continuation6);
            default:
                VatDaoImpl vatDaoImpl = (VatDaoImpl) this.receiver;
                kotlin.coroutines.Continuation continuation7 = (kotlin.coroutines.Continuation) obj;
                return VatDao.DefaultImpls.insertAll(vatDaoImpl, this.items, continuation7);
        }
    }
}
