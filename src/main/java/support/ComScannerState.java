/*
 * Holds one Transaction and one Parcel fixed at construction and exposes them as two Kotlin
 * function values: the no-argument form writes the transaction into the parcel, and the
 * one-argument form reads it back.
 */
package support;

import android.os.Parcel;

import com.obmeto.toph.kassa_api.entity.SharedEntities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Body of a versioned parcel block of SharedEntities.Transaction: written by invoke(), read by invoke(version).
 */
public final class ComScannerState implements Function0<Unit>, Function1<Integer, Unit> {
    public final SharedEntities.Transaction transaction;
    public final Parcel parcel;

    public ComScannerState(SharedEntities.Transaction transaction, Parcel parcel) {
        this.transaction = transaction;
        this.parcel = parcel;
    }

    @Override
    public Unit invoke() {
        SharedEntities.Transaction.writeContents(transaction, parcel);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Integer version) {
        // The caller's version is passed unchanged to readContents.
        SharedEntities.Transaction.readContents(transaction, parcel, version);
        return Unit.INSTANCE;
    }
}
