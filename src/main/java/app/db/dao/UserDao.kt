/*
 * Room access to the users table: lookups by id or login, a listing that leaves out one login,
 * whole-row insert and update, deletion, and single-column writes of the refresh token and PIN.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.UserEntity

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE id = :userId")
    suspend fun getById(userId: Long): UserEntity?

    @Query("SELECT * FROM users WHERE login != :demoLogin")
    suspend fun getAllExcludingLogin(demoLogin: String): List<UserEntity>

    @Query("SELECT * FROM users WHERE login = :login")
    suspend fun getByLogin(login: String): UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity)

    @Update
    suspend fun update(user: UserEntity)

    @Query("DELETE FROM users WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Changes only refresh_token; an id with no row changes nothing and raises no error.
     */
    @Query("UPDATE users SET refresh_token = :token WHERE id = :id")
    suspend fun updateRefreshToken(id: Long, token: String)

    @Query("UPDATE users SET pin = :pin WHERE id = :id")
    suspend fun updatePin(id: Long, pin: String)
}
