package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.SyncLinksForWorkplaceCall;
import app.evritor.InitCashlessLayoutContinuation;

@Dao
public interface TerminalSettingDao {

  @Query("SELECT * FROM terminal_settings WHERE id = :id")
  @Nullable
  Object getById(long id, @NotNull Continuation<? super TerminalSettingEntity> continuation);

  @Query("SELECT * FROM terminal_settings \n" +
      "         WHERE organization_id = :orgId")
  @Nullable
  Object getByOrganization(@NotNull String orgId,
      @NotNull Continuation<? super List<TerminalSettingEntity>> continuation);

  @Query("SELECT * FROM terminal_settings")
  @Nullable
  Object getAll(@NotNull ContinuationImpl continuation);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  Object insert(@NotNull TerminalSettingEntity entity,
      @NotNull ContinuationImpl continuation);

  @Update
  @Nullable
  Object update(@NotNull TerminalSettingEntity entity,
      @NotNull ContinuationImpl continuation);

  @Query("DELETE FROM terminal_settings WHERE id = :id")
  @Nullable
  Object deleteById(long id, @NotNull Continuation<? super Unit> continuation);

  /**
   * Sets is_default to 1 only on the row whose id matches and to 0 on every other terminal of the
   * organization, so at most one default remains.
   */
  @Query("UPDATE terminal_settings SET is_default = (id == :id) \n" +
      "         WHERE organization_id = :orgId")
  @Nullable
  Object setDefault(long id, @NotNull String orgId,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * Clears the flag on this row only without promoting another terminal.
   */
  @Query("UPDATE terminal_settings SET is_default = 0\n" +
      "         WHERE id = :id")
  @Nullable
  Object clearDefault(long id, @NotNull Continuation<? super Unit> continuation);

  /**
   * Both LIKE patterns must match the settings text; the caller builds them, including any %
   * wildcards. LIMIT 1 gives at most one row, or null when none match.
   */
  @Query("SELECT * FROM terminal_settings "
      + "WHERE workplaceId = :workplaceId "
      + "AND artifact_id = :artifactId "
      + "AND settings LIKE :qrTypePattern "
      + "AND settings LIKE :qrcIdPattern "
      + "LIMIT 1")
  @Nullable
  Object findByWorkplaceArtifactAndQr(long workplaceId, @NotNull String artifactId,
      @NotNull String qrTypePattern, @NotNull String qrcIdPattern,
      @NotNull SyncLinksForWorkplaceCall continuation);

  /**
   * Deletes terminals in the workplace and artifact group whose settings match the type pattern,
   * keeping those in retainedIds. With an empty retainedIds list, NOT IN matches every row, so the
   * whole group is removed.
   */
  @Query("DELETE FROM terminal_settings "
      + "WHERE workplaceId = :workplaceId "
      + "AND artifact_id = :artifactId "
      + "AND settings LIKE :qrTypePattern "
      + "AND id NOT IN (:retainedIds)")
  @Nullable
  Object deleteNotRetained(long workplaceId, @NotNull String artifactId,
      @NotNull String qrTypePattern, @NotNull List retainedIds,
      @NotNull SyncLinksForWorkplaceCall continuation);

  /**
   * Removes terminals in no-webserver mode that belong to no workplace; rows with a workplace are
   * never touched.
   */
  @Query("DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL")
  @Nullable
  Object deleteStandaloneTerminals(@NotNull StandaloneTerminalsCleanupContinuation continuation);

  @Query("SELECT * FROM terminal_settings WHERE workplaceId = :workplaceId AND artifact_id = :artifactId AND settings LIKE :qrTypePattern")
  @Nullable
  Object getByWorkplaceArtifactAndType(long workplaceId,
      @NotNull InitCashlessLayoutContinuation continuation);

  /**
   * Removes every terminal in the given workplace and artifact whose settings match the type
   * pattern.
   */
  @Query("DELETE FROM terminal_settings WHERE workplaceId = :workplaceId AND artifact_id = :artifactId AND settings LIKE :qrTypePattern")
  @Nullable
  Object deleteByWorkplaceArtifactAndType(long workplaceId, @NotNull String artifactId,
      @NotNull String qrTypePattern, @NotNull SyncLinksForWorkplaceCall continuation);
}
