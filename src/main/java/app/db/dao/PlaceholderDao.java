package app.db.dao;

import androidx.room.Dao;

@Dao
public interface PlaceholderDao {
}
