package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for workplace templates; insert replaces a row with the same key.
 */
@Dao
public interface WorkplaceTemplateDao {

    /**
     * REPLACE deletes and re-inserts a conflicting row instead of failing.
     */
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull WorkplaceTemplateEntity workplaceTemplateEntity,
                  @NotNull Continuation<? super Unit> $completion);
    @Nullable
    @Update
    Object update(@NotNull WorkplaceTemplateEntity workplaceTemplateEntity,
                  @NotNull Continuation<? super Unit> $completion);
    /**
     * Returns the template with that id, resolved through the given continuation.
     */
    @Nullable
    @Query("SELECT * FROM workplace_templates WHERE id = :workplaceTemplateId")
    Object getById(long workplaceTemplateId,
                   @NotNull WorkplaceTemplateContinuation $completion);
    /**
     * Deleting an id that is not present changes nothing.
     */
    @Nullable
    @Query("DELETE FROM workplace_templates WHERE id = :workplaceTemplateId")
    Object deleteById(long workplaceTemplateId,
                      @NotNull Continuation<? super Unit> $completion);
}
