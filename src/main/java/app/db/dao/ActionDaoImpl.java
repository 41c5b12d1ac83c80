/*
 * Gives Room-backed access to the `actions` table by writing entities and reading them back by
 * status and trade object. The constructor builds an insertion adapter whose `bind` turns each
 * `ActionEntity` into the 11 columns of an `INSERT OR REPLACE` statement, mapping enums to their
 * constant names, time conditions to JSON and the fixed price to text. `statusToString` is shared
 * by that adapter and by the status query, so stored and searched status strings match. Both
 * public operations hand their work to `CoroutinesRoom.execute`, reads outside a transaction and
 * inserts inside one.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.TimeCondition;
import com.melrinia.cashdesk.android.core.enums.ActionDiscountType;
import com.melrinia.cashdesk.android.core.enums.ActionStatus;
import com.melrinia.cashdesk.android.core.enums.ActionType;
import com.melrinia.cashdesk.android.db.entity.ActionEntity;

import java.util.ArrayList;
import java.util.List;


public final class ActionDaoImpl implements ActionDao {

    /**
     * Database passed to the insertion adapter and to every `CoroutinesRoom.execute` call.
     */
    public final RoomDatabase database;

    /**
     * Adapter for `ActionEntity` rows; `INSERT OR REPLACE` means a row that hits a unique
     * constraint, such as an existing id, replaces the stored one instead of failing.
     */
    public final EntityInsertionAdapter insertAdapter;

    public final DatabaseConverters jsonConverter = new DatabaseConverters(23);

    /**
     * Converter used by `bind` to turn `fixedPrice` into the text stored in column 11.
     */
    public final DatabaseConverters decimalConverter = new DatabaseConverters(0);

    /**
     * Builds the insertion adapter here so its `bind` can reach `decimalConverter` through
     * `ActionDaoImpl.this`.
     */
    public ActionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `actions` (`id`,`organization_id`,`name`,`type`,`loyaltyId`,`timeConditions`,`status`,`created`,`changed`,`discountType`,`fixedPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entityObj) {
                ActionEntity actionEntity = (ActionEntity) entityObj;
                supportSQLiteStatement.bindLong(1, actionEntity.getId());
                if (actionEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, actionEntity.getOrganizationId());
                }
                if (actionEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, actionEntity.getName());
                }
                // The type is stored as the enum constant's name, so `COMBINED` becomes
                // "COMBINED"; a constant not listed in the switch throws instead of binding
                // anything.
                if (actionEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    ActionType type = actionEntity.getType();
                    String _tmp;
                    if (type == null) {
                        _tmp = null;
                    } else {
                        switch (type) {
                            case DISCOUNT:
                                _tmp = "DISCOUNT";
                                break;
                            case N_PLUS_M:
                                _tmp = "N_PLUS_M";
                                break;
                            case COMBINED:
                                _tmp = "COMBINED";
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                        + type);
                        }
                    }
                    supportSQLiteStatement.bindString(4, _tmp);
                }
                if (actionEntity.getLoyaltyId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, actionEntity.getLoyaltyId());
                }
                // Time conditions are written as a JSON string made by `toJson`; a null list binds
                // SQL NULL rather than an empty JSON array.
                List<TimeCondition> timeConditions = actionEntity.getTimeConditions();
                String _tmp2 = timeConditions != null ? ExtensionsKt.toJson(timeConditions) : null;
                if (_tmp2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, _tmp2);
                }
                if (actionEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // Uses the same `statusToString` mapping as the status query so a stored row
                    // can later be found by that status.
                    supportSQLiteStatement.bindString(7, ActionDaoImpl.statusToString(actionEntity.getStatus()));
                }
                if (actionEntity.getCreated() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, actionEntity.getCreated().longValue());
                }
                if (actionEntity.getChanged() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, actionEntity.getChanged().longValue());
                }
                // Discount type follows the same name-for-name mapping as the action type, for
                // example `PERCENT` becomes "PERCENT".
                if (actionEntity.getDiscountType() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    ActionDiscountType discountType = actionEntity.getDiscountType();
                    String _tmp3 = null;
                    if (discountType != null) {
                        switch (discountType) {
                            case FIXED:
                                _tmp3 = "FIXED";
                                break;
                            case PERCENT:
                                _tmp3 = "PERCENT";
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                        + discountType);
                        }
                    }
                    supportSQLiteStatement.bindString(10, _tmp3);
                }
                // A null result from the converter binds NULL, so column 11 is NULL whenever the
                // converter yields null for the price.
                String _tmp4 = ActionDaoImpl.this.decimalConverter.bigDecimalToString(actionEntity.getFixedPrice());
                if (_tmp4 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, _tmp4);
                }
            }
        };
    }

    /**
     * Maps a status to the text kept in the `status` column, for example `NOT_ACTIVE` to
     * "NOT_ACTIVE"; null maps to null, and a constant without a case throws
     * `IllegalArgumentException`.
     */
    public static String statusToString(ActionStatus status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case ACTIVE:
                return "ACTIVE";
            case NOT_ACTIVE:
                return "NOT_ACTIVE";
            case DELETED:
                return "DELETED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    @Override
    public final Object getActionsByStatusAndTradeObject(ActionStatus status, String organizationId, String evneVexId, Continuation<? super List<ActionEntity>> actionsContinuation) {
        // Joins actions to trade objects through `action_trade_object`, keeping rows with the
        // given status, organization and trade object id, most recently changed first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT a.* FROM actions a JOIN action_trade_object ato ON a.id = ato.action_id JOIN trade_objects t ON ato.trade_object_id = t.id WHERE a.status = ? AND t.organization_id = ? AND ato.trade_object_id = ? ORDER BY a.changed DESC", 3);
        // A null status binds NULL, and because `a.status = NULL` is never true in SQL, the query
        // then returns no rows.
        if (status == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, statusToString(status));
        }
        query.bindString(2, organizationId);
        query.bindString(3, evneVexId);
        // Runs the read outside a transaction with a cancellation signal, so cancelling the
        // calling coroutine can stop the query; `ActionLoader` receives the query to run it.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ActionLoader(this, query), (kotlin.coroutines.Continuation) actionsContinuation);
    }

    @Override
    public final Object insertActions(ArrayList<ActionEntity> actions, Continuation<? super Unit> actionInsertContinuation) {
        // `true` runs the insert of the whole list inside one transaction, carried out by
        // `EntityListInsertTask`.
        return CoroutinesRoom.execute(this.database, true, new EntityListInsertTask(this, actions), actionInsertContinuation);
    }

}
