/*
 * Maps AlfaBoxedKkmEntity objects onto the alfa_boxed_kkm table through Room adapters. The
 * constructor builds an insert adapter, an update adapter and a delete-all statement, all bound to
 * the given RoomDatabase. Both adapters bind the entity fields to the same eight columns in the
 * same order. Both also send the connection type through connectionTypeToString, the one place
 * where an AppConnectionType becomes stored text.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType;
import com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity;

public final class AlfaBoxedKkmDaoImpl implements PlaceholderDao {

    /**
     * Converts the enum to the exact text stored in the connection type column. Null gives null,
     * but the binders never reach that case because they bind NULL first. WIFI and MODEM give
     * their own names. Any other constant throws IllegalArgumentException, so adding an enum
     * constant without a case here makes every insert or update of such an entity fail.
     */
    public static String connectionTypeToString(AlfaBoxedKkmDaoImpl _this, AppConnectionType appConnectionType) {
        // Dereferences _this, so a null _this throws NullPointerException before the argument is
        // looked at.
        _this.getClass();
        if (appConnectionType == null) {
            return null;
        }
        switch(appConnectionType) {
            case WIFI: {
                return "WIFI";
            }
            case MODEM: {
                return "MODEM";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + appConnectionType);
            }
        }
    }

    public AlfaBoxedKkmDaoImpl(RoomDatabase __db) {
        // Positions 1 to 8 in bind must follow the column list in createQuery; reordering one
        // without the other stores values in the wrong columns.
        EntityInsertionAdapter<AlfaBoxedKkmEntity> __insertionAdapterOfAlfaBoxedKkmEntity = new EntityInsertionAdapter<AlfaBoxedKkmEntity>(__db) {
            // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing.
            // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted with a
            // NULL id, while id 7 is written as 7.
            @Override
            public String createQuery() {
                // the connection type column name is spelled with a Cyrillic "\u0441"
                return "INSERT OR REPLACE INTO `alfa_boxed_kkm` (`id`,`organization_id`,`trade_object_id`,`token`,`login`,`app_\u0441onnection_type`,`wifi_ssid`,`wifi_password`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Each nullable text field is bound as NULL when absent rather than passed to
            // bindString; the id is a primitive long and is bound directly.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AlfaBoxedKkmEntity alfaBoxedKkmEntity) {
                supportSQLiteStatement.bindLong(1, alfaBoxedKkmEntity.getId());

                if (alfaBoxedKkmEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alfaBoxedKkmEntity.getOrganizationId());
                }

                // getEvneVexId fills the trade_object_id column at position 3.
                if (alfaBoxedKkmEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alfaBoxedKkmEntity.getEvneVexId());
                }

                if (alfaBoxedKkmEntity.getToken() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alfaBoxedKkmEntity.getToken());
                }

                if (alfaBoxedKkmEntity.getLogin() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, alfaBoxedKkmEntity.getLogin());
                }

                // The connection type is stored as the text from connectionTypeToString, not as an
                // enum ordinal.
                if (alfaBoxedKkmEntity.getAppConnectionType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, AlfaBoxedKkmDaoImpl.connectionTypeToString(AlfaBoxedKkmDaoImpl.this, alfaBoxedKkmEntity.getAppConnectionType()));
                }

                if (alfaBoxedKkmEntity.getWifiSsid() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, alfaBoxedKkmEntity.getWifiSsid());
                }

                if (alfaBoxedKkmEntity.getWifiPassword() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, alfaBoxedKkmEntity.getWifiPassword());
                }
            }
        };
        EntityDeletionOrUpdateAdapter<AlfaBoxedKkmEntity> __updateAdapterOfAlfaBoxedKkmEntity = new EntityDeletionOrUpdateAdapter<AlfaBoxedKkmEntity>(__db) {
            // UPDATE OR REPLACE removes another row that would clash on a unique key instead of
            // failing the update; the WHERE placeholder is the ninth parameter.
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `alfa_boxed_kkm` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`token` = ?,`login` = ?,`app_\u0441onnection_type` = ?,`wifi_ssid` = ?,`wifi_password` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AlfaBoxedKkmEntity alfaBoxedKkmEntity) {
                supportSQLiteStatement.bindLong(1, alfaBoxedKkmEntity.getId());

                if (alfaBoxedKkmEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alfaBoxedKkmEntity.getOrganizationId());
                }

                if (alfaBoxedKkmEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alfaBoxedKkmEntity.getEvneVexId());
                }

                if (alfaBoxedKkmEntity.getToken() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alfaBoxedKkmEntity.getToken());
                }

                if (alfaBoxedKkmEntity.getLogin() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, alfaBoxedKkmEntity.getLogin());
                }

                if (alfaBoxedKkmEntity.getAppConnectionType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, AlfaBoxedKkmDaoImpl.connectionTypeToString(AlfaBoxedKkmDaoImpl.this, alfaBoxedKkmEntity.getAppConnectionType()));
                }

                if (alfaBoxedKkmEntity.getWifiSsid() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, alfaBoxedKkmEntity.getWifiSsid());
                }

                if (alfaBoxedKkmEntity.getWifiPassword() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, alfaBoxedKkmEntity.getWifiPassword());
                }

                // The id is bound twice, as the new value at position 1 and as the WHERE key here,
                // so an update never changes a row's id; for example, entity id 7 runs SET id = 7
                // ... WHERE id = 7.
                supportSQLiteStatement.bindLong(9, alfaBoxedKkmEntity.getId());
            }
        };
        // Prepares the parameterless statement that empties the table.
        AlfaBoxedKkmDeleteAllStatement __preparedStmtOfDeleteAll = new AlfaBoxedKkmDeleteAllStatement(__db);
    }
}
