/*
 * Declares a Room DAO interface with no queries or other operations.
 */
package app.db.dao

import androidx.room.Dao

@Dao
interface PlaceholderDao {

}
