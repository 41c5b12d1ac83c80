/*
 * Builds one ActionEntity per ActionContainer by copying every field of its action, keeping the
 * input order. The static mapper needs no instance, and the ActionDao passed to the constructor is
 * only stored.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.ActionContainer;
import com.melrinia.cashdesk.android.db.entity.ActionEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.db.dao.ActionDao;
import kotlin.collections.CollectionsKt;

public final class ActionEntityMapper {
    @NotNull
    public final ActionDao source;

    public ActionEntityMapper(@NotNull ActionDao source) {
        this.source = source;
    }

    @NotNull
    public static ArrayList toActionEntities(@NotNull List containers) {
        // Capacity equals the list size, because collectionSizeOrDefault uses 10 only for
        // iterables that are not Collections; 3 containers give a capacity of 3.
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) containers, 10));
        for (ActionContainer container : (Iterable<ActionContainer>) containers) {
            // A null element or a null action throws here. The created and changed values are
            // boxed to Long.
            ActionEntity entity = new ActionEntity(container.getAction().getId(), container.getAction().getOrganizationId(),
                    container.getAction().getName(), container.getAction().getType(),
                    container.getAction().getLoyaltyId(), container.getAction().getTimeConditions(),
                    container.getAction().getStatus(), Long.valueOf(container.getAction().getCreated()),
                    Long.valueOf(container.getAction().getChanged()), container.getAction().getDiscountType(),
                    container.getAction().getFixedPrice());
            entities.add(entity);
        }
        return entities;
    }
}
