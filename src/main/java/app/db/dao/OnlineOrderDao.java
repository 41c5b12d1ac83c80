package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.UnlockContinuation;

@Dao
public interface OnlineOrderDao {
    @Delete
    @Nullable
    Object delete(@NotNull OnlineOrderEntity onlineOrderEntity, @NotNull OnlineOrderDeleteContinuation continuation);

    @Query("DELETE FROM online_orders WHERE  id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> continuation);

    /**
     * 'false' is compared as text, so only rows whose edited column holds that exact string are
     * deleted.
     */
    @Query("DELETE FROM online_orders WHERE organization_id = :orgId AND edited = 'false'")
    @Nullable
    Object deleteEditedByOrganization(@NotNull String orgId, @NotNull UnlockContinuation continuation);

    @Query("SELECT * FROM online_orders WHERE organization_id = :orgId")
    @Nullable
    Object getByOrganization(@NotNull String orgId, @NotNull ContinuationImpl continuation);

    @Query("SELECT * FROM online_orders WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull Continuation<? super OnlineOrderEntity> continuation);

    /**
     * onConflict = 1 is Room's REPLACE: a row with the same primary key is deleted and the new one
     * inserted.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull OnlineOrderEntity onlineOrderEntity, @NotNull Continuation<? super Unit> continuation);

    /**
     * Same REPLACE rule for each element; the list is raw, so element type is not checked at
     * compile time.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertAll(@NotNull List list, @NotNull ContinuationImpl continuation);

    /**
     * Updates the stored row whose primary key matches the entity; no row matching means no
     * change.
     */
    @Update
    @Nullable
    Object update(@NotNull OnlineOrderEntity onlineOrderEntity, @NotNull ContinuationImpl continuation);
}
