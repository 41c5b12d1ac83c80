package app.db.dao;

import androidx.room.Dao;
import androidx.room.Upsert;

import com.melrinia.cashdesk.android.db.entity.EmployeeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room generates the implementation of this interface.
 */
@Dao
public interface EmployeeDao {
    /**
     * Inserts the employee, or updates the existing row when the primary key already exists. The
     * result arrives through the continuation.
     */
    @Upsert
    @Nullable
    Object upsert(@NotNull EmployeeEntity employee, @NotNull UpsertContinuation continuation);
}
