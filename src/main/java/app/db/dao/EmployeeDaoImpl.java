/*
 * Maps EmployeeEntity onto the `employees` table for Room and exposes one suspending upsert. The
 * constructor builds statement adapters whose bind methods all write the same fifteen columns in
 * one fixed order. Nullable fields become SQL NULL, the invitation status becomes its enum name,
 * and three fields pass through the DatabaseConverters instances. The stored upsertion adapter
 * pairs a plain INSERT with an UPDATE keyed by id. upsert wraps this DAO in EmployeeUpsertCallable
 * and runs it through CoroutinesRoom with a transaction requested.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus;
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity;

public final class EmployeeDaoImpl implements EmployeeDao {
   /**
    * The integer passed to each DatabaseConverters instance selects its conversion; keep each instance on
    * the getter it is paired with in every bind method.
    */
   public final DatabaseConverters rolePermsConverter = new DatabaseConverters(1);
   public final DatabaseConverters belroRexConverter = new DatabaseConverters(9);
   public final DatabaseConverters permissionsConverter = new DatabaseConverters(14);
   /**
    * Database handle shared by every adapter built in the constructor, and passed to
    * CoroutinesRoom by upsert.
    */
   public final RoomDatabase __db;
   /**
    * Public so that callables holding this DAO, such as the one built in upsert, can reach it.
    */
   public final EntityUpsertionAdapter<EmployeeEntity> __upsertionAdapterOfEmployeeEntity;

   /**
    * All adapters must be built with the same database handle, because each one compiles its SQL
    * against it.
    */
   public EmployeeDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      // The insert, delete and update adapters are built but not kept; only the upsert adapter is stored.
      new EntityInsertionAdapter<EmployeeEntity>(__db) {
         // Placeholder n always receives the nth column named in createQuery. Adding or moving a
         // column means changing both this bind and the query string together.
         @Override
         public final void bind(final SupportSQLiteStatement statement,
                 final EmployeeEntity entity) {
            // Id and user id are bound as longs with no null branch. Every other plain column is
            // checked first and bound as NULL when its getter returns null.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getUserId());
            if (entity.getOrganizationId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getOrganizationId());
            }
            if (entity.getInn() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getInn());
            }
            if (entity.getFirstName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFirstName());
            }
            if (entity.getLastName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getLastName());
            }
            if (entity.getPatronymic() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPatronymic());
            }
            if (entity.getPictureId() == null) {
               statement.bindNull(8);
            } else {
               // The picture id is the only nullable numeric field, so it is bound with bindLong
               // rather than bindString.
               statement.bindLong(8, entity.getPictureId());
            }
            if (entity.getPhoneNumber() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getPhoneNumber());
            }
            if (entity.getStatus() == null) {
               statement.bindNull(10);
            } else {
               // Status goes through the static enum helper only when it is non-null, so the
               // helper's own null branch is never reached from here.
               statement.bindString(10, __InvitationStatus_enumToString(EmployeeDaoImpl.this, entity.getStatus()));
            }
            if (entity.getUserRole() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getUserRole());
            }
            // Columns 12 and 13 go straight to bindString with no null branch. Android's
            // bindString rejects null, so these two converters must return a string for every
            // entity.
            final String _tmp = rolePermsConverter.bigIntegerToString(entity.getRolePerms());
            statement.bindString(12, _tmp);
            final String _tmp_1 = belroRexConverter.belroRexToString(entity.getBelroRex());
            statement.bindString(13, _tmp_1);
            if (entity.getPosition() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getPosition());
            }
            // Unlike columns 12 and 13, the permissions conversion may yield null, which is bound
            // as SQL NULL.
            final String _tmp_2 = permissionsConverter.permissionsToString(entity.getPermissions());
            if (_tmp_2 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_2);
            }
         }

         @Override
         public final String createQuery() {
            // The fifteen columns line up with placeholders 1 to 15. For example, `trade_objects`
            // is the 13th column, so it receives the belroRex string bound at index 13.
            return "INSERT OR REPLACE INTO `employees` (`id`,`user_id`,`organization_id`,`inn`,`first_name`,`last_name`,`patronymic`,`picture_id`,`phone_number`,`status`,`user_role`,`role_perms`,`trade_objects`,`position`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Deletes by id alone; see EmployeeDeleteAdapter.
      new EmployeeDeleteAdapter(__db);
      // Update adapter that writes every column and then matches the row by id.
      new EntityDeletionOrUpdateAdapter<EmployeeEntity>(__db) {
         @Override
         public final void bind(final SupportSQLiteStatement statement,
                 final EmployeeEntity entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getUserId());
            if (entity.getOrganizationId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getOrganizationId());
            }
            if (entity.getInn() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getInn());
            }
            if (entity.getFirstName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFirstName());
            }
            if (entity.getLastName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getLastName());
            }
            if (entity.getPatronymic() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPatronymic());
            }
            if (entity.getPictureId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getPictureId());
            }
            if (entity.getPhoneNumber() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getPhoneNumber());
            }
            if (entity.getStatus() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, __InvitationStatus_enumToString(EmployeeDaoImpl.this, entity.getStatus()));
            }
            if (entity.getUserRole() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getUserRole());
            }
            final String _tmp = rolePermsConverter.bigIntegerToString(entity.getRolePerms());
            statement.bindString(12, _tmp);
            final String _tmp_1 = belroRexConverter.belroRexToString(entity.getBelroRex());
            statement.bindString(13, _tmp_1);
            if (entity.getPosition() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getPosition());
            }
            final String _tmp_2 = permissionsConverter.permissionsToString(entity.getPermissions());
            if (_tmp_2 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_2);
            }
            // Placeholder 16 feeds the WHERE clause. For an entity with id 42, this runs SET `id`
            // = 42 … WHERE `id` = 42, rewriting that row in place.
            statement.bindLong(16, entity.getId());
         }

         @Override
         public final String createQuery() {
            // OR ABORT makes a constraint conflict fail this statement and undo its changes,
            // without rolling back earlier statements in the transaction.
            return "UPDATE OR ABORT `employees` SET `id` = ?,`user_id` = ?,`organization_id` = ?,`inn` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`picture_id` = ?,`phone_number` = ?,`status` = ?,`user_role` = ?,`role_perms` = ?,`trade_objects` = ?,`position` = ?,`permissions` = ? WHERE `id` = ?";
         }
      };
      // Room's upsertion adapter tries the INSERT first. When the insert fails on a unique-key
      // conflict, it runs the UPDATE with the same entity instead.
      __upsertionAdapterOfEmployeeEntity = new EntityUpsertionAdapter<EmployeeEntity>(new EntityInsertionAdapter<EmployeeEntity>(__db) {
                 @Override
                 public final void bind(final SupportSQLiteStatement statement,
                         final EmployeeEntity entity) {
                    // Same column order and null handling as the other bind methods, so an
                    // inserted row and an updated row store identical values.
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getUserId());
                    if (entity.getOrganizationId() == null) {
                       statement.bindNull(3);
                    } else {
                       statement.bindString(3, entity.getOrganizationId());
                    }
                    if (entity.getInn() == null) {
                       statement.bindNull(4);
                    } else {
                       statement.bindString(4, entity.getInn());
                    }
                    if (entity.getFirstName() == null) {
                       statement.bindNull(5);
                    } else {
                       statement.bindString(5, entity.getFirstName());
                    }
                    if (entity.getLastName() == null) {
                       statement.bindNull(6);
                    } else {
                       statement.bindString(6, entity.getLastName());
                    }
                    if (entity.getPatronymic() == null) {
                       statement.bindNull(7);
                    } else {
                       statement.bindString(7, entity.getPatronymic());
                    }
                    if (entity.getPictureId() == null) {
                       statement.bindNull(8);
                    } else {
                       statement.bindLong(8, entity.getPictureId());
                    }
                    if (entity.getPhoneNumber() == null) {
                       statement.bindNull(9);
                    } else {
                       statement.bindString(9, entity.getPhoneNumber());
                    }
                    if (entity.getStatus() == null) {
                       statement.bindNull(10);
                    } else {
                       statement.bindString(10, __InvitationStatus_enumToString(EmployeeDaoImpl.this, entity.getStatus()));
                    }
                    if (entity.getUserRole() == null) {
                       statement.bindNull(11);
                    } else {
                       statement.bindString(11, entity.getUserRole());
                    }
                    final String _tmp = rolePermsConverter.bigIntegerToString(entity.getRolePerms());
                    statement.bindString(12, _tmp);
                    final String _tmp_1 = belroRexConverter.belroRexToString(entity.getBelroRex());
                    statement.bindString(13, _tmp_1);
                    if (entity.getPosition() == null) {
                       statement.bindNull(14);
                    } else {
                       statement.bindString(14, entity.getPosition());
                    }
                    final String _tmp_2 = permissionsConverter.permissionsToString(entity.getPermissions());
                    if (_tmp_2 == null) {
                       statement.bindNull(15);
                    } else {
                       statement.bindString(15, _tmp_2);
                    }
                 }

                 @Override
                 public final String createQuery() {
                    // A plain INSERT with no OR REPLACE, so a duplicate id raises the constraint
                    // error that makes the upsertion adapter switch to the UPDATE.
                    return "INSERT INTO `employees` (`id`,`user_id`,`organization_id`,`inn`,`first_name`,`last_name`,`patronymic`,`picture_id`,`phone_number`,`status`,`user_role`,`role_perms`,`trade_objects`,`position`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                 }
              }, new EntityDeletionOrUpdateAdapter<EmployeeEntity>(__db) {
                 @Override
                 public final void bind(final SupportSQLiteStatement statement,
                         final EmployeeEntity entity) {
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getUserId());
                    if (entity.getOrganizationId() == null) {
                       statement.bindNull(3);
                    } else {
                       statement.bindString(3, entity.getOrganizationId());
                    }
                    if (entity.getInn() == null) {
                       statement.bindNull(4);
                    } else {
                       statement.bindString(4, entity.getInn());
                    }
                    if (entity.getFirstName() == null) {
                       statement.bindNull(5);
                    } else {
                       statement.bindString(5, entity.getFirstName());
                    }
                    if (entity.getLastName() == null) {
                       statement.bindNull(6);
                    } else {
                       statement.bindString(6, entity.getLastName());
                    }
                    if (entity.getPatronymic() == null) {
                       statement.bindNull(7);
                    } else {
                       statement.bindString(7, entity.getPatronymic());
                    }
                    if (entity.getPictureId() == null) {
                       statement.bindNull(8);
                    } else {
                       statement.bindLong(8, entity.getPictureId());
                    }
                    if (entity.getPhoneNumber() == null) {
                       statement.bindNull(9);
                    } else {
                       statement.bindString(9, entity.getPhoneNumber());
                    }
                    if (entity.getStatus() == null) {
                       statement.bindNull(10);
                    } else {
                       statement.bindString(10, __InvitationStatus_enumToString(EmployeeDaoImpl.this, entity.getStatus()));
                    }
                    if (entity.getUserRole() == null) {
                       statement.bindNull(11);
                    } else {
                       statement.bindString(11, entity.getUserRole());
                    }
                    final String _tmp = rolePermsConverter.bigIntegerToString(entity.getRolePerms());
                    statement.bindString(12, _tmp);
                    final String _tmp_1 = belroRexConverter.belroRexToString(entity.getBelroRex());
                    statement.bindString(13, _tmp_1);
                    if (entity.getPosition() == null) {
                       statement.bindNull(14);
                    } else {
                       statement.bindString(14, entity.getPosition());
                    }
                    final String _tmp_2 = permissionsConverter.permissionsToString(entity.getPermissions());
                    if (_tmp_2 == null) {
                       statement.bindNull(15);
                    } else {
                       statement.bindString(15, _tmp_2);
                    }
                    // The id is bound a second time at placeholder 16, so the update only touches
                    // the row whose id matches the entity.
                    statement.bindLong(16, entity.getId());
                 }

                 @Override
                 public final String createQuery() {
                    // No conflict clause, so SQLite's default ABORT behaviour applies to this
                    // UPDATE.
                    return "UPDATE `employees` SET `id` = ?,`user_id` = ?,`organization_id` = ?,`inn` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`picture_id` = ?,`phone_number` = ?,`status` = ?,`user_role` = ?,`role_perms` = ?,`trade_objects` = ?,`position` = ?,`permissions` = ? WHERE `id` = ?";
                 }
              }
      );
   }

   // The DAO argument is not used by the conversion itself.
   public static String __InvitationStatus_enumToString(final EmployeeDaoImpl dao,
           final InvitationStatus _value) {
      // A null status yields null rather than a string.
      if (_value == null) {
         return null;
      } else {
         // Each handled constant maps to its exact name; for example, ACCEPTED is stored as
         // "ACCEPTED".
         switch (_value) {
            case CREATED: return "CREATED";
            case ACCEPTED: return "ACCEPTED";
            case DELETED: return "DELETED";
            // A constant with no case here throws IllegalArgumentException, which would make the
            // surrounding bind, and so the write, fail.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
      }
   }

   @Override
   public final Object upsert(final EmployeeEntity employee,
           final Continuation<? super Unit> arg1) {
      // The true argument asks Room to run the callable in a transaction. The returned object lets
      // the coroutine suspend until the callable completes.
      return CoroutinesRoom.execute(__db, true, new EmployeeUpsertCallable(this, employee), arg1);
   }
}
