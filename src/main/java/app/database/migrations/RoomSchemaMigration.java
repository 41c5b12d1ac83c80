/*
 * Upgrades a Room-managed SQLite schema one version at a time, with each instance covering a
 * single hop chosen by an integer step from 0 to 21. The constructor turns the step into a start
 * and end version through two parallel lookup switches, and Room uses that pair to decide when to
 * call migrate. migrate then runs the SQL for the same step. That SQL adds columns, creates tables
 * and indexes, or rebuilds a table by creating a `_new_` copy, copying rows, dropping the old
 * table and renaming the copy. Each step that rebuilds a table with a foreign key runs Room's
 * foreign-key check on it before the step ends.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Silences IDE spelling, SQL-resolution and unused-member inspections, since the SQL here is plain
 * string literals with no data source for the IDE to check them against.
 */
@SuppressWarnings({"SpellCheckingInspection", "SqlNoDataSourceInspection", "SqlResolve", "unused"})
public final class RoomSchemaMigration extends Migration {
    
    // Selects both the version pair and the SQL branch. The same value is read by startVersion,
    // endVersion and migrate, so a step number means one hop everywhere. Example: step 14 gives 50
    // to 51 and adds valvotra_order_id to receipts.
    public final int step;
    
    // Expects step in 0 to 21; each of those values maps to a hop whose end version is exactly one
    // above its start.
    public RoomSchemaMigration(int step) {
        // The versions come from static helpers because the superclass constructor call must come
        // first and cannot read instance fields yet.
        super(startVersion(step), endVersion(step));
        this.step = step;
    }
    
    /**
     * @see #endVersion(int)
     * @see #step
     * */
    private static int startVersion(int step) {
        // Step numbers do not follow version order. Two version ranges are mixed: 3 to 10 (steps
        // 2, 13, 18, 19, 20, 21) and 38 to 55 (all other steps), so the table must be read case by
        // case. Any edit here needs the matching case in endVersion and in migrate.
        switch(step) {
            default:
            case 0: return 38;
            case 1: return 39;
            // Step 2 belongs to the low range, 3 to 4, and sits between steps 1 and 3 of the high
            // range only in step numbering.
            case 2: return 3;
            case 3: return 40;
            case 4: return 41;
            case 5: return 42;
            case 6: return 43;
            case 7: return 44;
            case 8: return 45;
            case 9: return 46;
            case 10: return 47;
            case 11: return 48;
            case 12: return 49;
            case 13: return 4;
            case 14: return 50;
            case 15: return 51;
            case 16: return 53;
            case 17: return 54;
            case 18: return 5;
            case 19: return 6;
            case 20: return 8;
            case 21: return 9;
        }
    }
    
    /**
     * @see #startVersion(int)
     * @see #step
     * */
    private static int endVersion(int step) {
        // Returns startVersion(step) plus one for every step 0 to 21. For example, step 13 gives 4
        // to 5 and step 17 gives 54 to 55.
        switch(step) {
            default:
            case 0: return 39;
            case 1: return 40;
            case 2: return 4;
            case 3: return 41;
            case 4: return 42;
            case 5: return 43;
            case 6: return 44;
            case 7: return 45;
            case 8: return 46;
            case 9: return 47;
            case 10: return 48;
            case 11: return 49;
            case 12: return 50;
            case 13: return 5;
            case 14: return 51;
            case 15: return 52;
            case 16: return 54;
            case 17: return 55;
            case 18: return 6;
            case 19: return 7;
            case 20: return 9;
            case 21: return 10;
        }
    }
    
    // Room calls this with the open database when an upgrade crosses this instance's start-to-end
    // hop. The branch is chosen by step, not by the versions, so the two switches above must stay
    // aligned with this one.
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Each case ends in break, so exactly one step's SQL runs per call.
        switch(step) {
            // Step 0 (38 to 39) adds printReceipt as NOT NULL DEFAULT 0, because SQLite rejects
            // ADD COLUMN with NOT NULL unless a non-null default is given; existing receipts read
            // 0 afterwards. The IF NOT EXISTS forms leave any table that already exists untouched.
            case 0:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `receipts` ADD COLUMN `printReceipt` INTEGER NOT NULL DEFAULT 0",
                        "CREATE TABLE IF NOT EXISTS `scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `scanners_settings_steps` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `scanner_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_list` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `replace_symbols` (`symbol` TEXT NOT NULL, PRIMARY KEY(`symbol`))"
                );
                // scanner_images starts with scannerStepId as a plain, non-autoincrement key; step
                // 4 later rebuilds it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_images` (`scannerStepId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `image` BLOB NOT NULL, PRIMARY KEY(`scannerStepId`))");
                break;
            // Step 1 (39 to 40) rebuilds kkm_settings with the create-copy-drop-rename pattern,
            // since SQLite's ALTER TABLE cannot change constraints such as the foreign key to
            // organizations on an existing table. The INSERT names the same ten columns on both
            // sides, so each row is carried over as is.
            case 1:
                MigrationHelper.execAllSql(db,
                        "CREATE TABLE IF NOT EXISTS `_new_kkm_settings` (`id` INTEGER NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `last_check` INTEGER, `config` TEXT, `restricted_config` TEXT, `description` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "INSERT INTO `_new_kkm_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description` FROM `kkm_settings`",
                        "DROP TABLE `kkm_settings`",
                        "ALTER TABLE `_new_kkm_settings` RENAME TO `kkm_settings`"
                );
                // Dropping the old table also drops its indexes, so the organization_id index is
                // created again on the renamed table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_kkm_settings_organization_id` ON `kkm_settings` (`organization_id`)");
                // Room's foreign-key check on kkm_settings ends the migration with an error if any
                // copied row points at a missing organization.
                DBUtil.foreignKeyCheck(db, "kkm_settings");
                
                // The rebuilt terminal_settings has an autoincrement id. slipType defaults to
                // 'TWO' only for later inserts that omit it; copied rows keep their own slipType
                // because it is in the INSERT column list.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_terminal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `slipType` TEXT NOT NULL DEFAULT 'TWO', FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                MigrationHelper.execAllSql(db,
                        "INSERT INTO `_new_terminal_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType` FROM `terminal_settings`",
                        "DROP TABLE `terminal_settings`",
                        "ALTER TABLE `_new_terminal_settings` RENAME TO `terminal_settings`",
                        "CREATE INDEX IF NOT EXISTS `index_terminal_settings_organization_id` ON `terminal_settings` (`organization_id`)"
                );
                // Same check as for kkm_settings, run after the index is rebuilt.
                DBUtil.foreignKeyCheck(db, "terminal_settings");
                break;
            // Step 2 (3 to 4) adds a nullable column, so existing receipts get NULL.
            case 2:
                db.execSQL("ALTER TABLE `receipts` ADD COLUMN `external_id` INTEGER DEFAULT NULL");
                break;
            // Step 3 (40 to 41): failed_marks starts as NULL on every existing receipt.
            case 3:
                db.execSQL("ALTER TABLE `receipts` ADD COLUMN `failed_marks` TEXT DEFAULT NULL");
                break;
            // Step 4 (41 to 42) creates alfa_boxed_kkm and rebuilds two scanner tables. One
            // alfa_boxed_kkm column name contains a Unicode escape, which Java turns into a single
            // character at compile time, so queries must use that same character.
            case 4:
                MigrationHelper.execAllSql(db,
                        "CREATE TABLE IF NOT EXISTS `alfa_boxed_kkm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `trade_object_id` TEXT, `token` TEXT, `login` TEXT, `app_\u0441onnection_type` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT)",
                        
                        "CREATE TABLE IF NOT EXISTS `_new_scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT, PRIMARY KEY(`id`))",
                        "INSERT INTO `_new_scanners` (`id`,`vendor`,`connectionType`,`replaceValue`) SELECT `id`,`vendor`,`connectionType`,`replaceValue` FROM `scanners`",
                        "DROP TABLE `scanners`"
                );
                // The rebuilt scanners table drops NOT NULL from replaceValue, so rows may now
                // hold NULL there. The rename is in a later call than the DROP, so the old name is
                // already free.
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `_new_scanners` RENAME TO `scanners`",
                        
                        "CREATE TABLE IF NOT EXISTS `_new_scanner_images` (`scannerStepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_id` INTEGER, `order` INTEGER NOT NULL, `image` BLOB NOT NULL)",
                        "INSERT INTO `_new_scanner_images` (`scannerStepId`,`order`,`image`) SELECT `scannerStepId`,`order`,`image` FROM `scanner_images`",
                        "DROP TABLE `scanner_images`"
                );
                // In the rebuilt scanner_images, scannerStepId becomes an autoincrement key. The
                // new step_id column is not in the INSERT list, so every copied image has step_id
                // NULL.
                db.execSQL("ALTER TABLE `_new_scanner_images` RENAME TO `scanner_images`");
                break;
            // Step 5 (42 to 43): units.changed is NOT NULL DEFAULT 0, so existing units read 0.
            case 5:
                db.execSQL("ALTER TABLE `units` ADD COLUMN `changed` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `calretec` ADD COLUMN `status` TEXT DEFAULT NULL");
                // vats is keyed by code, and its NOT NULL changed column has no default, so every
                // insert must supply it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`code` INTEGER NOT NULL, `value` TEXT, `description` TEXT, `changed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                break;
            // Step 6 (43 to 44): every existing terminal gets no_webserver_terminal_mode 0.
            case 6:
                db.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `no_webserver_terminal_mode` INTEGER NOT NULL DEFAULT 0");
                break;
            // Step 7 (44 to 45): both expiration columns start as NULL on every calretec row.
            case 7:
                db.execSQL("ALTER TABLE `calretec` ADD COLUMN `expiration` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `calretec` ADD COLUMN `expirationDate` INTEGER DEFAULT NULL");
                break;
            // Step 8 (45 to 46) rebuilds workplaces. device_identifier is left out of the INSERT
            // column list, so every copied workplace gets NULL there, while the other fifteen
            // columns are carried over.
            case 8:
                MigrationHelper.execAllSql(db,
                        "CREATE TABLE IF NOT EXISTS `_new_workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT, `device_identifier` TEXT, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `orderNumber` INTEGER, `orderNumberUpdateTime` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "INSERT INTO `_new_workplaces` (`id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible`) SELECT `id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible` FROM `workplaces`",
                        "DROP TABLE `workplaces`",
                        "ALTER TABLE `_new_workplaces` RENAME TO `workplaces`"
                );
                // The index is re-created on the renamed table, then the foreign key to
                // organizations is checked.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
                DBUtil.foreignKeyCheck(db, "workplaces");
                break;
            // Step 9 (46 to 47): workplaceId is nullable, so existing terminals start with NULL.
            case 9:
                db.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `workplaceId` INTEGER DEFAULT NULL");
                break;
            // Step 10 (47 to 48) adds tariffTypes and rebuilds good. The new table has a composite
            // key of nomenclature_id and trade_object_id and a cascade-delete foreign key to
            // trade_objects, so the copy fails if two old rows share the same key pair.
            case 10:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `organizations` ADD COLUMN `tariffTypes` TEXT DEFAULT NULL",
                        
                        "CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`",
                        "DROP TABLE `good`"
                );
                db.execSQL("ALTER TABLE `_new_good` RENAME TO `good`");
                // Both key columns get separate indexes on the renamed table before the
                // foreign-key check runs.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                DBUtil.foreignKeyCheck(db, "good");
                break;
            // Step 11 (48 to 49) creates valvotra_orders with its organization index and rebuilds
            // document_registration_result. shift_number and receipt_number are left out of the
            // INSERT, so every copied result has NULL in both.
            case 11:
                MigrationHelper.execAllSql(db,
                        "CREATE TABLE IF NOT EXISTS `valvotra_orders` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `subPartnerLogin` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `refundDate` INTEGER, `amount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_valvotra_orders_organization_id` ON `valvotra_orders` (`organization_id`)",
                        
                        "CREATE TABLE IF NOT EXISTS `_new_document_registration_result` (`document_id` INTEGER, `response` TEXT, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `shift_number` INTEGER, `receipt_number` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))",
                        "INSERT INTO `_new_document_registration_result` (`document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success`) SELECT `document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success` FROM `document_registration_result`"
                );
                // The drop and rename run after the copy call returns, so the old table still
                // exists while its rows are selected.
                db.execSQL("DROP TABLE `document_registration_result`");
                db.execSQL("ALTER TABLE `_new_document_registration_result` RENAME TO `document_registration_result`");
                break;
            // Step 12 (49 to 50): existing kkm_settings rows all become is_webserver_main_kkm 1,
            // while existing terminal_settings rows become is_webserver_main_terminal 0.
            case 12:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `users` ADD COLUMN `inn` TEXT DEFAULT NULL",
                        "ALTER TABLE `kkm_settings` ADD COLUMN `is_webserver_main_kkm` INTEGER NOT NULL DEFAULT 1",
                        "ALTER TABLE `terminal_settings` ADD COLUMN `is_webserver_main_terminal` INTEGER NOT NULL DEFAULT 0",
                        "CREATE TABLE IF NOT EXISTS `employees` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `phone_number` TEXT, `status` TEXT, `user_role` TEXT, `role_perms` TEXT, `trade_objects` TEXT, `position` TEXT, `permissions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
                // employees is created fresh rather than rebuilt, so its organization index is
                // added with no foreign-key check.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_organization_id` ON `employees` (`organization_id`)");
                break;
            // Step 13 (4 to 5) is in the low version range. printer_settings requires
            // organization_id, unlike the nullable organization_id in kkm_settings and
            // terminal_settings.
            case 13:
                db.execSQL("CREATE TABLE IF NOT EXISTS `printer_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, `info` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_printer_settings_organization_id` ON `printer_settings` (`organization_id`)");
                break;
            // Step 14 (50 to 51): existing receipts start with valvotra_order_id NULL.
            case 14:
                db.execSQL("ALTER TABLE `receipts` ADD COLUMN `valvotra_order_id` TEXT DEFAULT NULL");
                break;
            // Step 15 (51 to 52) adds four nullable columns across users, calretec and workplaces,
            // all NULL on existing rows.
            case 15:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `users` ADD COLUMN `default_organization_id` TEXT DEFAULT NULL",
                        "ALTER TABLE `users` ADD COLUMN `default_evneVex_id` TEXT DEFAULT NULL",
                        "ALTER TABLE `calretec` ADD COLUMN `shortName` TEXT DEFAULT NULL",
                        "ALTER TABLE `workplaces` ADD COLUMN `userId` INTEGER DEFAULT NULL"
                );
                break;
            // Step 16 (53 to 54) adds a receipts flag, creates joint_groups, actions and
            // action_trade_object, and then rebuilds action_nomenclature.
            case 16:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `receipts` ADD COLUMN `returned_payment_for_rejected` INTEGER NOT NULL DEFAULT false",
                        "CREATE TABLE IF NOT EXISTS `joint_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `config` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `actions` (`id` INTEGER NOT NULL, `organization_id` TEXT, `name` TEXT, `type` TEXT, `loyaltyId` INTEGER, `timeConditions` TEXT NOT NULL, `status` TEXT, `created` INTEGER, `changed` INTEGER, `discountType` TEXT, `fixedPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `action_trade_object` (`action_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`action_id`, `trade_object_id`))"
                );
                // The rebuilt action_nomenclature gains groupId and priority and a cascade-delete
                // foreign key to calretec on nomenclature_id. Those two columns are not copied, so
                // existing rows get NULL in both.
                MigrationHelper.execAllSql(db,
                        "CREATE INDEX IF NOT EXISTS `index_action_trade_object_action_id` ON `action_trade_object` (`action_id`)",
                        
                        "CREATE TABLE IF NOT EXISTS `_new_action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT, `groupId` INTEGER, `priority` INTEGER, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "INSERT INTO `_new_action_nomenclature` (`action_id`,`nomenclature_id`,`type`,`value`) SELECT `action_id`,`nomenclature_id`,`type`,`value` FROM `action_nomenclature`",
                        "DROP TABLE `action_nomenclature`"
                );
                db.execSQL("ALTER TABLE `_new_action_nomenclature` RENAME TO `action_nomenclature`");
                // The composite index lists action_id first, the same order as the primary key.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
                DBUtil.foreignKeyCheck(db, "action_nomenclature");
                break;
            // Step 17 (54 to 55): selling_price starts as NULL on existing inventory items, while
            // terminal_shift, online_order_payment_transactions and sold_mark_codes are created
            // fresh.
            case 17:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `inventory_items` ADD COLUMN `selling_price` TEXT DEFAULT NULL",
                        
                        "CREATE TABLE IF NOT EXISTS `terminal_shift` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `card_terminal_provider` TEXT NOT NULL, `shift_number` INTEGER NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER, `active` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_terminal_shift_organization_id` ON `terminal_shift` (`organization_id`)",
                        "CREATE TABLE IF NOT EXISTS `online_order_payment_transactions` (`qrId` TEXT NOT NULL, `serverId` INTEGER, `onlineOrderId` INTEGER NOT NULL, `transactionId` INTEGER, `paymentVendor` TEXT NOT NULL, `total` TEXT, `created` INTEGER, `changed` INTEGER, `status` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`qrId`))"
                );
                // sold_mark_codes is keyed by data_matrix_raw, so each raw code is stored at most
                // once; selling_time gets its own index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sold_mark_codes` (`data_matrix_raw` TEXT NOT NULL, `selling_time` INTEGER, PRIMARY KEY(`data_matrix_raw`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sold_mark_codes_selling_time` ON `sold_mark_codes` (`selling_time`)");
                break;
            // Step 18 (5 to 6) rebuilds units with only code, name and code_national_unit, so any
            // other column of the old table is dropped along with its data.
            case 18:
                MigrationHelper.execAllSql(db,
                        "CREATE TABLE IF NOT EXISTS `_new_units` (`code` INTEGER NOT NULL, `name` TEXT, `code_national_unit` TEXT, PRIMARY KEY(`code`))",
                        "INSERT INTO `_new_units` (`code`,`name`,`code_national_unit`) SELECT `code`,`name`,`code_national_unit` FROM `units`",
                        "DROP TABLE `units`",
                        "ALTER TABLE `_new_units` RENAME TO `units`"
                );
                break;
            // Step 19 (6 to 7): main_payment_id is nullable. blocked_nomenclature uses a four-part
            // key ending in created, so the same organization, trade object and item can be stored
            // again with a different created value.
            case 19:
                MigrationHelper.execAllSql(db,
                        "ALTER TABLE `receipts` ADD COLUMN `main_payment_id` INTEGER DEFAULT NULL",
                        "CREATE TABLE IF NOT EXISTS `blocked_nomenclature` (`organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `nomenclature_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `trade_object_id`, `nomenclature_id`, `created`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_nomenclature_id` ON `blocked_nomenclature` (`nomenclature_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_trade_object_id` ON `blocked_nomenclature` (`trade_object_id`)"
                );
                // Each of the three foreign-key columns gets its own index; this one covers
                // organization_id.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_organization_id` ON `blocked_nomenclature` (`organization_id`)");
                break;
            // Step 20 (8 to 9): mdlp starts as NULL on every trade object.
            case 20:
                db.execSQL("ALTER TABLE `trade_objects` ADD COLUMN `mdlp` TEXT DEFAULT NULL");
                break;
            default:
            // Step 21 (9 to 10): blocked is NOT NULL DEFAULT 0, so existing organizations read 0
            // for blocked and NULL for blockedCause.
            case 21:
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `blocked` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `blockedCause` TEXT DEFAULT NULL");
                break;
        }
    }
}
