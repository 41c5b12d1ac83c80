/*
 * Holds one PagedTransactions value with its parcel and write flags, so that one object can serve
 * as both directions of a versioned parcel block. The no-argument call writes the contents using
 * the stored flags, and the one-argument call reads into the same transactions object using the
 * version the caller passes in.
 */
package androidx.camera.camera2.interop;

import android.os.Parcel;

import com.obmeto.toph.kassa_api.entity.SharedEntities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Body of a versioned parcel block of SharedEntities.PagedTransactions: written by invoke(), read by invoke(version).
 */
public final class PagedTransactionsParcelBlock implements Function0<Unit>, Function1<Integer, Unit> {
    /**
     * Used only by the write path; reading ignores it.
     */
    public final int flags;
    public final SharedEntities.PagedTransactions transactions;
    public final Parcel parcel;

    public PagedTransactionsParcelBlock(int flags, SharedEntities.PagedTransactions transactions, Parcel parcel) {
        this.flags = flags;
        this.transactions = transactions;
        this.parcel = parcel;
    }

    @Override
    public Unit invoke() {
        SharedEntities.PagedTransactions.writeContents(transactions, parcel, flags);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Integer version) {
        // Fills the existing transactions object in place rather than creating a new one, so the
        // instance given to the constructor receives the data.
        SharedEntities.PagedTransactions.readContents(transactions, parcel, version);
        return Unit.INSTANCE;
    }
}
