/*
 * Reads and writes the calretec table, whose rows are either groups (grouped = 1) or items
 * (grouped = 0), linked into a tree by parent_id and scoped by organization_id. Most reads combine
 * the same building blocks. A LEFT JOIN to trade_object_nomenclature for the trade object passed
 * as evneVexId can override selling_price and decides whether custom rows are allowed. A LEFT JOIN
 * to nomenclature_barcodes lets extra barcodes match. Boolean flags drop marked, alcohol,
 * contractor, recipe or status-filtered rows. Callers browse the tree with the root, group and
 * parent queries, look items up with the keyword, barcode and GTIN searches, and write through
 * insert, update and the two deletes; every method is a suspend function, so it must run inside a
 * coroutine.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Room generates the implementation of the annotated methods; the default insert(list) body below
 * is kept as written and calls the generated single-row insert.
 */
@Dao
interface CalretecDao {

    /**
     * Returns the id of every row regardless of organization, visibility or grouping; an empty
     * table gives an empty list.
     */
    @Query("SELECT id FROM calretec")
    suspend fun getAllIds(): List<Long>

    /**
     * Returns null when no row has this id; because it selects the stored columns directly,
     * selling_price here is never overridden by a trade object.
     */
    @Query("SELECT * FROM calretec WHERE id = :id")
    suspend fun getById(id: Long): NomenclatureEntity?

    @Query("SELECT * FROM calretec WHERE id IN (:ids)")
    suspend fun getByIds(ids: ArrayList<Long>): List<NomenclatureEntity>

    /**
     * With REPLACE, a row whose key clashes is deleted and the new one is inserted in its place,
     * so calling insert on an existing id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(nomenclature: NomenclatureEntity)

    /**
     * Matches the row by primary key; when no row has that key, nothing is written and no error is
     * raised.
     */
    @Update
    suspend fun update(nomenclature: NomenclatureEntity)

    /**
     * Only rows whose visible is exactly 0 are deleted; rows with NULL visible stay, because NULL
     * = 0 is not true in SQL.
     */
    @Query("DELETE FROM calretec WHERE organization_id = :orgId AND visible = 0")
    suspend fun deleteHidden(orgId: String)

    // Inserts the entities one by one
    suspend fun insert(items: List<NomenclatureEntity>) {
        // Each item is a separate call to the single-row insert, with no transaction wrapped
        // around the loop, so if one insert throws, the items before it are already stored and the
        // rest are not. Because of REPLACE, when two items in the list share an id, the later one
        // is the one left in the table. An empty list writes nothing.
        for (item in items) {
            insert(item)
        }
    }

    /**
     * Removes every row of the organization, visible or hidden, groups and items alike.
     */
    @Query("DELETE FROM calretec WHERE organization_id = :organizationId")
    suspend fun deleteByOrganization(organizationId: String)

    /**
     * Only direct children, one level down, and only items, since grouped = 0 leaves child groups
     * out. No organization, visibility or trade-object filter applies, and selling_price is the
     * stored value.
     */
    @Query("""
        SELECT *
        FROM calretec
        WHERE parent_id = :id AND grouped = 0
    """)
    suspend fun getChildren(id: Long): List<NomenclatureEntity>

    /**
     * Keyword search over items only (grouped = 0). A row matches when the keyword is a substring
     * of name, vendor_code, plu_code, its own barcode or any of its extra barcodes. The barcode
     * join yields one row per extra barcode, and because no nb column is selected, DISTINCT folds
     * those copies back into one product. selling_price comes from COALESCE: stored at 100 with a
     * link price of 120 it returns 120, and it returns 100 when no link row exists. An empty
     * keyword becomes '%%' and matches any non-null value, and % or _ typed in the keyword act as
     * wildcards.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND grouped = 0
            AND (visible = 1 OR visible = NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (CASE WHEN :recipe = 0 THEN n.type != 'RECIPE' ELSE 1 END)
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    LIMIT :limit OFFSET :offset""")
    /**
     * Room binds each Boolean as 1 or 0. With blocked false, every row passes the custom check.
     * With blocked true, a custom row needs a link row for this trade object with ton.blocked = 0.
     * markType false keeps only UNKNOWN or ALCOHOL marks, and alco false drops ALCOHOL, so with
     * both false only UNKNOWN is left; a NULL mark_type fails whichever of these checks is active.
     * agent false keeps rows without contractor_id. recipe false drops RECIPE rows and rows whose
     * type is NULL.
     */
    suspend fun searchByKeywordPage(
        organizationId: String,
        keyword: String,
        evneVexId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        recipe: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int
    ): List<NomenclatureEntity>

    /**
     * Lists every row directly under one parent, both groups and items, since there is no grouped
     * filter. grouped DESC puts groups ahead of items after the optional usage key. There is no
     * blocked flag: non-custom rows always pass, while custom rows always need an unblocked link
     * row for the trade object.
     */
    @Query(""" 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE n.organization_id = :organizationId 
            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))
            AND (visible = 1 OR visible = NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * parent_id = :parentId never matches a NULL parent_id, so top-level rows come from
     * getRootPage or getRootGroups, not from here.
     */
    suspend fun getByParent(
        evneVexId: String,
        parentId: Long,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean
    ): List<NomenclatureEntity>

    /**
     * Returns every group of the organization at any depth, because there is no parent_id
     * condition. visible must be exactly 1, so groups with NULL visible are left out, and type !=
     * 'RECIPE' also drops groups whose type is NULL.
     */
    @Query(""" 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1) 
            AND grouped = 1
            AND type != 'RECIPE'
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * The flags mean the same as in searchByKeywordPage: markType false keeps UNKNOWN or ALCOHOL
     * marks, alco false drops ALCOHOL, and agent false drops rows that have a contractor_id.
     */
    suspend fun getGroupedCalretec(
        organizationId: String,
        evneVexId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean
    ): List<NomenclatureEntity>

    /**
     * Barcode lookup without a trade object: only non-custom rows qualify, and selling_price is
     * the stored value. The barcode is a substring match against the row's own barcode and its
     * extra barcodes, so 460 finds both 4601234 and 1234600. DISTINCT keeps a product with several
     * matching extra barcodes to one row. Groups are not excluded, but RECIPE rows and rows with
     * NULL type are.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                n.selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage
        FROM calretec n
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0)  
            AND (visible = 1 OR visible = NULL) 
            AND (n.barcode LIKE '%' || :barcode || '%' OR nb.barcode LIKE '%' || :barcode || '%')
            AND n.organization_id = :organizationId 
            AND type != 'RECIPE'
    """)
    /**
     * There is no ORDER BY, so when several rows match, their order is whatever SQLite returns.
     */
    suspend fun findByBarcode(
        barcode: String,
        organizationId: String
    ): List<NomenclatureEntity>

    /**
     * Matches gtin as a substring, so a partial code can return several products, and rows with
     * NULL gtin never match. The barcode join takes no part in WHERE, but DISTINCT still folds the
     * copies it creates. Custom rows always need an unblocked link row for the trade object.
     * Status follows the four-way CASE: both flags true keeps all rows, both false drops
     * NOT_ACTIVE and WITHDRAWN, and when only one flag is true only the other status is dropped;
     * NULL status passes in every branch except the first, which keeps all rows anyway.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)) 
            AND (visible = 1 OR visible = NULL)
            AND n.gtin LIKE '%' || :gtin || '%'
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            CASE 
                WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                    (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                WHEN NOT :showNotActiveCalretec THEN 
                    (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                ELSE 
                    (n.status != '"WITHDRAWN"' OR n.status IS NULL)
            END
        )
    """)
    /**
     * No ORDER BY is given, so the order of several hits is not fixed.
     */
    suspend fun searchByGtin(
        evneVexId: String,
        gtin: String,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean
    ): List<NomenclatureEntity>

    /**
     * Same two-source barcode substring match as findByBarcode, but scoped to a trade object:
     * price can be overridden, custom rows go through the blocked flag, and the mark, alcohol,
     * contractor and status flags apply. Groups and recipes are not excluded. For example, with
     * blocked true, a custom item with no link row for this trade object is dropped, while the
     * same item with a link row whose blocked is 0 is kept.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND (visible = 1 OR visible = NULL) 
            AND (n.barcode LIKE '%' || :barcode || '%' OR nb.barcode LIKE '%' || :barcode || '%')
            AND n.organization_id = :organizationId
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
    """)
    /**
     * When blocked is false, the custom-row check is skipped completely, so custom items with no
     * link to the trade object come back as well.
     */
    suspend fun searchByBarcode(
        evneVexId: String,
        barcode: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
    ): List<NomenclatureEntity>

    /**
     * Returns only the groups directly under parentId, for moving one level down the tree. Custom
     * groups need an unblocked link row. No mark, alcohol or contractor flag applies, so a group
     * is listed whatever its items would pass.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1 OR visible = NULL)
            AND n.organization_id = :organizationId 
            AND grouped = 1
            AND parent_id = :parentId
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * As with getByParent, a NULL parent never equals :parentId; use getRootGroups for the top
     * level.
     */
    suspend fun getGroupsByParent(
        evneVexId: String,
        organizationId: String,
        parentId: Long
    ): List<NomenclatureEntity>

    /**
     * Returns the top-level groups (parent_id IS NULL); together with getGroupsByParent it walks
     * the group tree from the root down. When needSort is true, usage is the first sort key,
     * ascending, so a group with usage 2 comes before one with 10. When it is false, that key is
     * NULL for every row, and since grouped is 1 throughout, order falls to focused DESC and then
     * name.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1 OR visible = NULL)
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND grouped = 1
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * needSort is bound as 1 or 0, which is what the CASE in ORDER BY tests.
     */
    suspend fun getRootGroups(
        evneVexId: String,
        organizationId: String,
        needSort: Boolean,
    ): List<NomenclatureEntity>

    /**
     * Pages through all items of the organization in every group, not only the root, because there
     * is no parent_id condition; grouped = 0 leaves groups out. The filters are those of
     * searchByKeywordPage without the keyword and recipe checks, so RECIPE rows are included.
     */
    @Query(""" 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))
            AND (visible = 1 OR visible = NULL) 
            AND grouped = 0
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """)
    /**
     * limit caps the page size. Rows that tie on every sort key have no defined order between
     * them.
     */
    suspend fun getUngroupedPage(
        evneVexId: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int
    ): List<NomenclatureEntity>

    /**
     * Loads items by id with no organization, custom, blocked or flag check; only groups and rows
     * with visible other than 1 or NULL are dropped. visible uses IS NULL here, so rows with NULL
     * visible are kept. Ids that do not exist or belong to groups are simply absent from the
     * result. Output order follows focused DESC and then name, not the order of ids.
     */
    @Query(""" 
    SELECT DISTINCT 
            n.id,
            n.organization_id,
            n.barcode,
            n.vendor_code,
            n.name,
            n.shortName,
            n.parent_id,
            n.vat_value,
            n.unit_code,
            n.purchase_price,
            COALESCE(ton.selling_price, n.selling_price) AS selling_price,
            n.picture,
            n.weighted,
            n.grouped,
            n.payment_subject,
            n.adults_only,
            n.code,
            n.mark_type,
            n.gtin,
            n.plu_code,
            n.contractor_activity_type,
            n.contractor_id,
            n.custom,
            n.type,
            n.country_code,
            n.customs_declaration,
            n.template,
            n.visible,
            n.container,
            n.focused,
            n.orgMemberPoints,
            n.usage
    FROM calretec n
    LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
        LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
    WHERE n.id IN (:ids) 
        AND (visible = 1 OR visible IS NULL) 
        AND grouped = 0
    ORDER BY grouped DESC, focused DESC, name
    """)
    /**
     * When evneVexId is null, ton.trade_object_id = NULL is never true, so no link row joins and
     * every selling_price falls back to the stored value. An empty ids list returns an empty list.
     */
    suspend fun getUngroupedByIds(evneVexId: String?, ids: List<Long>): List<NomenclatureEntity>

    /**
     * Paged form of getByParent with the same filters: groups and items directly under parentId,
     * groups first after the optional usage key. For example, with limit 20 a call returns at most
     * 20 rows. Within the same grouped value, focused rows come before the rest, then rows are
     * ordered by name.
     */
    @Query(""" 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE n.organization_id = :organizationId 
            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))
            AND (visible = 1 OR visible = NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
     LIMIT :limit OFFSET :offset""")
    /**
     * parentId must be a real id; top-level rows have NULL parent_id and never match.
     */
    suspend fun getPageByParentId(
        evneVexId: String,
        parentId: Long,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        limit: Int,
    ): List<NomenclatureEntity>

    /**
     * Same filters and ordering as searchByKeywordPage but with no LIMIT, so the whole match set
     * is loaded at once. A short or empty keyword can return every item of the organization.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND grouped = 0
            AND (visible = 1 OR visible = NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (CASE WHEN :recipe = 0 THEN n.type != 'RECIPE' ELSE 1 END)
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * evneVexId comes first and organizationId third, unlike searchByKeywordPage, so arguments
     * switched between the two calls must follow this order or be passed by name.
     */
    suspend fun searchByKeywordUnpaged(
        evneVexId: String,
        keyword: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        recipe: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean
    ): List<NomenclatureEntity>

    /**
     * Unlike searchByKeywordPage, there is no grouped filter and no recipe flag, so groups and
     * RECIPE rows can also match, and grouped DESC lists matching groups before items. The status
     * check is an OR of four terms rather than a CASE: both flags true admits every row, and
     * otherwise a row passes as soon as any one term holds. For example, with both flags false a
     * WITHDRAWN row fails all four terms and is dropped, while a NULL status passes through the
     * last term.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND (visible = 1 OR visible = NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            (:showNotActiveCalretec AND :showWithdrawnCalretec) 
            OR (:showNotActiveCalretec AND n.status != '"NOT_ACTIVE"')
            OR (:showWithdrawnCalretec AND n.status != '"WITHDRAWN"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """)
    /**
     * organizationId precedes keyword here, while searchByKeywordPage takes them in the opposite
     * order.
     */
    suspend fun searchByKeyword(
        evneVexId: String,
        organizationId: String,
        keyword: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int
    ): List<NomenclatureEntity>

    /**
     * Pages through the top level of the tree, both groups and items with parent_id IS NULL,
     * groups first after the optional usage key. It applies the same custom, mark, alcohol,
     * contractor and OR-style status conditions as searchByKeyword, but has no keyword match.
     */
    @Query(""" 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :evneVexId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))
            AND (visible = 1 OR visible = NULL) 
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            (:showNotActiveCalretec AND :showWithdrawnCalretec) 
            OR (:showNotActiveCalretec AND n.status != '"NOT_ACTIVE"')
            OR (:showWithdrawnCalretec AND n.status != '"WITHDRAWN"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """)
    /**
     * needSort switches the leading usage sort key on or off, and limit caps how many rows one
     * page returns.
     */
    suspend fun getRootPage(
        evneVexId: String,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        needSort: Boolean,
        limit: Int
    ): List<NomenclatureEntity>
}
