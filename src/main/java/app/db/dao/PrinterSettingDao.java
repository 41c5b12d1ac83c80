package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.SavePrinterContinuation;

@Dao
public interface PrinterSettingDao {

  @Query("SELECT * FROM printer_settings WHERE id = :id")
  @Nullable
  Object getById(long id, @NotNull GetPrinterSettingContinuation continuation);

  /**
   * Returns every printer setting of the organization, or an empty list when it has none.
   */
  @Query("SELECT * FROM printer_settings \n" +
      "         WHERE organization_id = :orgId")
  @Nullable
  Object getByOrganization(@NotNull String orgId,
      @NotNull Continuation<? super List<PrinterSettingEntity>> continuation);

  /**
   * REPLACE overwrites a setting that has the same primary key.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  Object insert(@NotNull PrinterSettingEntity entity,
      @NotNull SavePrinterContinuation continuation);

  @Query("DELETE FROM printer_settings WHERE id = :id")
  @Nullable
  Object deleteById(long id, @NotNull Continuation<? super Unit> continuation);

  /**
   * Sets is_default to 1 for the matching id and to 0 for the rest of the organization in one
   * statement, so at most one default remains. An id from another organization clears them all.
   */
  @Query("UPDATE printer_settings SET is_default = (id == :id) \n" +
      "         WHERE organization_id = :orgId")
  @Nullable
  Object setDefault(long id, @NotNull String orgId,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * Clears only this row's flag; no other printer becomes default.
   */
  @Query("UPDATE printer_settings SET is_default = 0\n" +
      "         WHERE id = :id")
  @Nullable
  Object clearDefault(long id, @NotNull Continuation<? super Unit> continuation);
}
