/*
 * Room database migrations, one version step per object. The constructor turns an int position
 * into a start and end version through two parallel switch tables. `migrate` later runs the SQL
 * chosen by the same position. Each position moves the schema forward by exactly one version. The
 * mapping is not in numeric order: positions 10 and 21 cover versions 1→2 and 2→3, position 0
 * covers 10→11, and positions 1 to 29 (skipping 10 and 21) cover 11→12 through 37→38. The three
 * switches are keyed by the same int, so changing one position means editing all three tables
 * together.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A single Migration type stands for every step. The position picks both the version pair reported
 * to Room and the branch of SQL that `migrate` runs.
 */
public final class IndexedMigration extends Migration {

    /**
     * The position passed to the constructor, kept after `super` so `migrate` can pick its branch.
     * It is a position, not a schema version: for example, step 12 migrates version 21 to 22.
     */
    public final int step;

    /**
     * Example: new IndexedMigration(3) reports startVersion 13 and endVersion 14, and its
     * `migrate` alters `route_sheets`.
     */
    public IndexedMigration(final int position) {
        // Java requires the `super` call to come first, before any field can be set. The versions
        // are therefore computed by static helpers from the argument rather than from `step`.
        super(IndexedMigration.startVersion(position), IndexedMigration.endVersion(position));
        step = position;
    }

    /**
     * Maps a position to the schema version this step upgrades from. Example: position 12 falls to
     * `case 12` and returns 21, and position 10 returns 1.
     */
    private static int startVersion(final int step) {
        // Cases are listed by returned version, not by position, which is why 10 and 21 come
        // first: they give versions 1 and 2.
        switch (step) {
            case 10:
                return 1;
            case 1:
                return 11;
            case 21:
                return 2;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            case 11:
                return 20;
            case 12:
                return 21;
            case 13:
                return 22;
            case 14:
                return 23;
            case 15:
                return 24;
            case 16:
                return 25;
            case 17:
                return 26;
            case 18:
                return 27;
            case 19:
                return 28;
            case 20:
                return 29;
            case 22:
                return 30;
            case 23:
                return 31;
            case 24:
                return 32;
            case 25:
                return 33;
            case 26:
                return 34;
            case 27:
                return 35;
            case 28:
                return 36;
            case 29:
                return 37;
            // Position 0 has no case here and lands on this default, which gives start version 10.
            // That matches `case 0` in `migrate`, which is the 10→11 step.
            default:
                return 10;
        }
    }

    /**
     * Maps a position to the version this step upgrades to. For every case, including the default,
     * the result is exactly one more than `startVersion` returns for the same position, so each
     * migration spans a single version.
     */
    private static int endVersion(final int step) {
        switch (step) {
            case 10:
                return 2;
            case 1:
                return 12;
            case 21:
                return 3;
            case 2:
                return 13;
            case 3:
                return 14;
            case 4:
                return 15;
            case 5:
                return 16;
            case 6:
                return 17;
            case 7:
                return 18;
            case 8:
                return 19;
            case 9:
                return 20;
            case 11:
                return 21;
            case 12:
                return 22;
            case 13:
                return 23;
            case 14:
                return 24;
            case 15:
                return 25;
            case 16:
                return 26;
            case 17:
                return 27;
            case 18:
                return 28;
            case 19:
                return 29;
            case 20:
                return 30;
            case 22:
                return 31;
            case 23:
                return 32;
            case 24:
                return 33;
            case 25:
                return 34;
            case 26:
                return 35;
            case 27:
                return 36;
            case 28:
                return 37;
            case 29:
                return 38;
            // Position 0 again lands here, giving end version 11 to pair with start version 10.
            default:
                return 11;
        }
    }

    /**
     * Room calls this when it upgrades a database from this object's start version to its end
     * version, so the SQL must turn exactly that schema into the next one. The branch is chosen by
     * `step`, not by the version numbers.
     */
    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        // Case labels are positions. The version each case upgrades is only found in
        // `startVersion`/`endVersion`, so keep the three switches in step when adding a position.
        switch (this.step) {
            // Position 0, versions 10→11.
            case 0:
                // IF NOT EXISTS makes this a no-op when a `workplaces` table is already present.
                // An existing table keeps whatever columns it had.
                database.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT NOT NULL, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The foreign-key column is indexed so lookups and cascading deletes by
                // organization do not scan the whole table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
                break;
            // Position 1, versions 11→12. SQLite's ALTER TABLE cannot change an existing table's
            // constraints, so the table is rebuilt. The steps are: create `_new_features` with the
            // target schema, copy rows, drop the old table, rename the new one, then restore
            // indexes.
            case 1:
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_features` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `feature_type` TEXT, `options` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Columns are named on both sides, so the copy pairs them by name rather than by
                // position in the table.
                database.execSQL("INSERT INTO `_new_features` (`id`,`name`,`organization_id`,`feature_type`,`options`) SELECT `id`,`name`,`organization_id`,`feature_type`,`options` FROM `features`");
                // Dropping the table also drops its indexes, which is why the index is created
                // again after the rename.
                database.execSQL("DROP TABLE `features`");
                database.execSQL("ALTER TABLE `_new_features` RENAME TO `features`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_features_organization_id` ON `features` (`organization_id`)");
                // Checks the rebuilt table's foreign keys against `organizations` and fails the
                // migration if any copied row points to a missing parent.
                DBUtil.foreignKeyCheck(database, "features");
                break;
            // Position 2, versions 12→13.
            case 2:
                database.execSQL("CREATE TABLE IF NOT EXISTS `workplace_templates` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, `changed` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_templates_organization_id` ON `workplace_templates` (`organization_id`)");
                break;
            // Position 3, versions 13→14. Every existing route sheet receives the default 'NEW'
            // for the new non-null column.
            case 3:
                database.execSQL("ALTER TABLE `route_sheets` ADD COLUMN `checked_boxes` TEXT NOT NULL DEFAULT 'NEW'");
                break;
            // Position 4, versions 14→15. The two new organization columns are nullable, so
            // existing rows get NULL.
            case 4:
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `email` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `partnerKey` TEXT DEFAULT NULL");
                // `trade_objects` is rebuilt with the same create–copy–drop–rename sequence as
                // position 1, and all seven columns are copied across.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("INSERT INTO `_new_trade_objects` (`id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id`) SELECT `id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id` FROM `trade_objects`");
                database.execSQL("DROP TABLE `trade_objects`");
                database.execSQL("ALTER TABLE `_new_trade_objects` RENAME TO `trade_objects`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_organization_id` ON `trade_objects` (`organization_id`)");
                DBUtil.foreignKeyCheck(database, "trade_objects");
                break;
            // Position 5, versions 15→16. Under AUTOINCREMENT, SQLite does not reuse ids of
            // deleted rows.
            case 5:
                database.execSQL("CREATE TABLE IF NOT EXISTS `scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `async_connect` INTEGER NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
                break;
            // Position 6, versions 16→17, with the same layout as `scale_settings` minus
            // `async_connect`.
            case 6:
                database.execSQL("CREATE TABLE IF NOT EXISTS `display_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_display_setting_organization_id` ON `display_setting` (`organization_id`)");
                break;
            // Position 7, versions 17→18, with the same layout as `display_setting`.
            case 7:
                database.execSQL("CREATE TABLE IF NOT EXISTS `scanner_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanner_setting_organization_id` ON `scanner_setting` (`organization_id`)");
                break;
            // Position 8, versions 18→19.
            case 8:
                // Only `workplace_id` has a foreign key here. `trade_object_id` is indexed but is
                // not constrained against `trade_objects`.
                database.execSQL("CREATE TABLE IF NOT EXISTS `workplace_trade_object` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workplace_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, FOREIGN KEY(`workplace_id`) REFERENCES `workplaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_trade_object_id` ON `workplace_trade_object` (`trade_object_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_workplace_id` ON `workplace_trade_object` (`workplace_id`)");
                // The new member table adds `user_id` to the primary key, so the same member and
                // trade object can appear once per user.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_trade_objects_members` (`user_id` INTEGER NOT NULL DEFAULT 0, `organization_member_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`organization_member_id`, `trade_object_id`, `user_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_member_id`) REFERENCES `organizations_members`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // `user_id` is not copied, so every migrated row takes its default of 0.
                database.execSQL("INSERT INTO `_new_trade_objects_members` (`organization_member_id`,`trade_object_id`) SELECT `organization_member_id`,`trade_object_id` FROM `trade_objects_members`");
                database.execSQL("DROP TABLE `trade_objects_members`");
                database.execSQL("ALTER TABLE `_new_trade_objects_members` RENAME TO `trade_objects_members`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_trade_object_id` ON `trade_objects_members` (`trade_object_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_organization_member_id` ON `trade_objects_members` (`organization_member_id`)");
                // Both foreign keys of the rebuilt table, to `trade_objects` and
                // `organizations_members`, are checked here.
                DBUtil.foreignKeyCheck(database, "trade_objects_members");
                break;
            // Position 9, versions 19→20. The `utm` table has a foreign key on `trade_object_id`
            // but no index is created for it.
            case 9:
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `utm` TEXT DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `utm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host_address` TEXT NOT NULL, `fsrar_id` TEXT, `inn` TEXT, `kpp` TEXT, `name` TEXT, `address` TEXT, `trade_object_id` TEXT, `usage` TEXT NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                break;
            // Position 10, versions 1→2, the earliest step in the mapping.
            case 10:
                database.execSQL("CREATE TABLE IF NOT EXISTS `loyalties` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `loyalty` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalties_organization_id` ON `loyalties` (`organization_id`)");
                break;
            // Position 11, versions 20→21. `document_number` is INTEGER here and is changed to
            // TEXT by position 25.
            case 11:
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` INTEGER, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
                // Deleting a purchase order document cascades to its items through `document_id`.
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `purchase_order_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_items_document_id` ON `purchase_order_items` (`document_id`)");
                break;
            // Position 12, versions 21→22. The two columns are added in separate statements
            // because SQLite's ADD COLUMN takes one column at a time.
            case 12:
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `orgMemberPoints` TEXT DEFAULT NULL");
                // NOT NULL needs a default, so existing calretec get focused = 0.
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `focused` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `comment` TEXT DEFAULT NULL");
                break;
            // Position 13, versions 22→23.
            case 13:
                // Read-notification rows are removed when their user is deleted. `user_id` gets no
                // index in this step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `read_notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS `inventory_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `visible` INTEGER NOT NULL, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_documents_organization_id` ON `inventory_documents` (`organization_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `is_weight` INTEGER NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `inventory_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_items_document_id` ON `inventory_items` (`document_id`)");
                break;
            // Position 14, versions 23→24. The new `internal_session` column on `receipts` is
            // nullable, so existing receipts hold NULL.
            case 14:
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `internal_session` INTEGER DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `receipt_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_id` INTEGER, `user_open_id` INTEGER NOT NULL, `user_\u0441lose_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `device_identifier` TEXT NOT NULL, `internal_session` INTEGER NOT NULL, `external_session` INTEGER, `open` INTEGER NOT NULL, `closed` INTEGER, `sync_status` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_sessions_organization_id` ON `receipt_sessions` (`organization_id`)");
                // `transactions` has no foreign key and no index, so nothing ties `receipt_id` to
                // an existing receipt.
                database.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `card_reader_provider` TEXT NOT NULL, `receipt_id` INTEGER NOT NULL, `slip` TEXT NOT NULL, `terminal_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `transaction_time` INTEGER NOT NULL, `terminal_type` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `organization_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `property_key` TEXT, `value` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_properties_organization_id` ON `organization_properties` (`organization_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `receipt_templates` (`id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `document_type` TEXT NOT NULL, `name` TEXT NOT NULL, `templates` TEXT NOT NULL, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_templates_organization_id` ON `receipt_templates` (`organization_id`)");
                // `templateId` is declared INTEGER and is the sole primary key, so SQLite treats
                // it as the rowid. Inserting NULL there assigns a fresh id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `receipt_template_pictures` (`templateId` INTEGER, `file_name` TEXT, `media_type` TEXT, `picture` BLOB, `templates` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
                break;
            // Position 15, versions 24→25. Neither new table declares a foreign key or an index.
            case 15:
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `document_number` TEXT NOT NULL, `responsible_person` TEXT, `description` TEXT, `related_documents` TEXT NOT NULL, `contractor_id` INTEGER, `accepted_with_difference` INTEGER NOT NULL, `purchase_amount` TEXT, `selling_amount` TEXT, `automatically` INTEGER NOT NULL)");
                // `nomeclatures_features` is NOT NULL here and is relaxed to nullable by the
                // rebuild at position 20.
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT NOT NULL)");
                break;
            // Position 16, versions 25→26.
            case 16:
                // This foreign key from `good` to `calretec` is removed again by the rebuild at
                // position 19.
                database.execSQL("CREATE TABLE IF NOT EXISTS `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_composite_goods` (`nomenclature_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` TEXT, `link_id` INTEGER, `price` TEXT, PRIMARY KEY(`nomenclature_id`, `parent_id`, `type`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Only four columns are copied, so `link_id` and `price` are NULL on every
                // migrated composite good.
                database.execSQL("INSERT INTO `_new_composite_goods` (`nomenclature_id`,`parent_id`,`type`,`quantity`) SELECT `nomenclature_id`,`parent_id`,`type`,`quantity` FROM `composite_goods`");
                database.execSQL("DROP TABLE `composite_goods`");
                database.execSQL("ALTER TABLE `_new_composite_goods` RENAME TO `composite_goods`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_composite_goods_parent_id` ON `composite_goods` (`parent_id`)");
                DBUtil.foreignKeyCheck(database, "composite_goods");
                break;
            // Position 17, versions 26→27.
            case 17:
                database.execSQL("ALTER TABLE `trade_objects` ADD COLUMN `url` TEXT DEFAULT NULL");
                // Existing calretec get usage = 1.
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `usage` INTEGER NOT NULL DEFAULT 1");
                // Existing terminal settings all receive 'TWO' as their `slipType`.
                database.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `slipType` TEXT NOT NULL DEFAULT 'TWO'");
                database.execSQL("ALTER TABLE `workplaces` ADD COLUMN `orderNumber` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `workplaces` ADD COLUMN `orderNumberUpdateTime` INTEGER DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index covers the same two columns, in the same order, as the table's
                // primary key.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
                // `document_id` is an INTEGER sole primary key, so it acts as the rowid, and a
                // NULL insert gets a generated id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `document_registration_result` (`document_id` INTEGER, `response` TEXT NOT NULL, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))");
                break;
            // Position 18, versions 27→28. Existing organizations get NULL `permissions`.
            case 18:
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `permissions` TEXT DEFAULT NULL");
                break;
            // Position 19, versions 28→29.
            case 19:
                // good is rebuilt without its foreign key to calretec. After this, deleting a
                // nomenclature no longer cascades to its good rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`");
                database.execSQL("DROP TABLE `good`");
                database.execSQL("ALTER TABLE `_new_good` RENAME TO `good`");
                // Both indexes are recreated because dropping the old `good` table removed them.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                DBUtil.foreignKeyCheck(database, "good");
                break;
            // Position 20, versions 29→30. The rebuild only makes `nomeclatures_features`
            // nullable. The table has no foreign keys, so no foreign-key check follows, and no
            // index needs restoring.
            case 20:
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `main_receipt_id` TEXT DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
                database.execSQL("INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`");
                database.execSQL("DROP TABLE `purchase_invoice_item`");
                database.execSQL("ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`");
                break;
            // Position 21, versions 2→3.
            case 21:
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `order_action` TEXT DEFAULT NULL");
                break;
            // Position 22, versions 30→31. Existing purchase invoices get `is_sent` = 0.
            case 22:
                database.execSQL("ALTER TABLE `purchase_invoices` ADD COLUMN `is_sent` INTEGER NOT NULL DEFAULT 0");
                break;
            // Position 23, versions 31→32. Rows are keyed by the text `localId`, so `id` is an
            // ordinary nullable column rather than a rowid alias.
            case 23:
                database.execSQL("CREATE TABLE IF NOT EXISTS `keg_opening` (`id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `workplace_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `tap_name` TEXT NOT NULL, `volume` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `opened` INTEGER NOT NULL, `status` TEXT NOT NULL, `cz_connect_tap_id` TEXT, `localId` TEXT NOT NULL, `opened_on_server` INTEGER NOT NULL, `closed_on_server` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
                break;
            // Position 24, versions 32→33. The rebuild changes `vendor_code` from INTEGER to TEXT.
            // On the copy, SQLite's TEXT affinity stores numbers as text, so an old 4607 becomes
            // '4607'.
            case 24:
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
                database.execSQL("INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`");
                database.execSQL("DROP TABLE `purchase_invoice_item`");
                database.execSQL("ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`");
                break;
            // Position 25, versions 33→34. `document_number` becomes TEXT, so copied integers such
            // as 15 are stored as '15'. The organization index and foreign-key check follow as in
            // the other rebuilds.
            case 25:
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("INSERT INTO `_new_purchase_order_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) SELECT `id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent` FROM `purchase_order_documents`");
                database.execSQL("DROP TABLE `purchase_order_documents`");
                database.execSQL("ALTER TABLE `_new_purchase_order_documents` RENAME TO `purchase_order_documents`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
                DBUtil.foreignKeyCheck(database, "purchase_order_documents");
                break;
            // Position 26, versions 34→35.
            case 26:
                database.execSQL("CREATE TABLE IF NOT EXISTS `crpt_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `error_message` TEXT NOT NULL, `created` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_crpt_logs_organization_id` ON `crpt_logs` (`organization_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `mark_code_cz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `mark_code_info` TEXT NOT NULL, `raw_code` TEXT NOT NULL, `changed` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_code_cz_organization_id` ON `mark_code_cz` (`organization_id`)");
                break;
            // Position 27, versions 35→36. `displacement_items` rows cascade-delete with their
            // document.
            case 27:
                database.execSQL("CREATE TABLE IF NOT EXISTS `displacement_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id_from` TEXT NOT NULL, `trade_object_id_to` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `description` TEXT, `accepted_user_id` INTEGER, `acceptedPerson` TEXT, `related_documents` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_documents_organization_id` ON `displacement_documents` (`organization_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `displacement_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `nomenclature_features` TEXT, `accepted_quantity` TEXT, `remain_quantity` TEXT, FOREIGN KEY(`document_id`) REFERENCES `displacement_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_items_document_id` ON `displacement_items` (`document_id`)");
                // `documents` keeps `attributes`, `items` and `histories` as TEXT columns in the
                // same row, instead of in child tables. New rows default to `is_sent` = 0 and
                // `from_server` = 0.
                database.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `receiver_trade_object_id` TEXT, `user_id` INTEGER, `responsible_person` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `contractor_id` INTEGER, `automatically` INTEGER, `related_documents` TEXT, `attributes` TEXT, `items` TEXT, `histories` TEXT, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_organization_id` ON `documents` (`organization_id`)");
                break;
            // Position 28, versions 36→37. Existing displacement documents get `from_server` = 0.
            case 28:
                database.execSQL("ALTER TABLE `displacement_documents` ADD COLUMN `from_server` INTEGER NOT NULL DEFAULT 0");
                break;
            // Position 29, versions 37→38, has no case of its own and runs here. Any other value
            // without a case also runs these two statements.
            default:
                database.execSQL("ALTER TABLE `users` ADD COLUMN `email` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `loyalty_for_print` TEXT DEFAULT NULL");
                break;
        }
    }
}
