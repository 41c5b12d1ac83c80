/*
 * Holds one Activation and one Parcel fixed at construction and exposes them as two Kotlin
 * function values: the no-argument form writes the activation into the parcel, and the
 * one-argument form reads it back.
 */
package support;

import android.os.Parcel;

import com.obmeto.toph.kassa_api.entity.SharedEntities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Body of a versioned parcel block of SharedEntities.Activation: written by invoke(), read by invoke(version).
 */
public final class ActionNomenclatureDao implements Function0<Unit>, Function1<Integer, Unit> {
    public final SharedEntities.Activation activation;
    public final Parcel parcel;

    public ActionNomenclatureDao(SharedEntities.Activation activation, Parcel parcel) {
        this.activation = activation;
        this.parcel = parcel;
    }

    @Override
    public Unit invoke() {
        SharedEntities.Activation.writeContents(activation, parcel);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Integer version) {
        // The caller's version is passed unchanged to readContents.
        SharedEntities.Activation.readContents(activation, parcel, version);
        return Unit.INSTANCE;
    }
}
