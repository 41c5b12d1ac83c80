package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.KktOperationType

/**
 * Сущность, предоставляющая модель одной операции ККТ, произведённой на кассе.
 * При удалении организации, все операции ККТ, связанные с этой организацией, тоже удаляются (ON DELETE CASCADE)
 * @param id идентификатор
 * @param type тип (см. [KktOperationType])
 * @param time время выполнения операции
 * @param info информация об операции
 * @param error информация об ошибке, возникшей при исполнении операции
 * @param organizationId идентификатор организации, к которой относится операция
 * @param receiptId идентификатор связанного чека
 **/
@Entity(
        tableName = "kkt_operations",
        foreignKeys = [
            ForeignKey(
                    entity = OrganizationEntity::class,
                    parentColumns = ["id"],
                    childColumns = ["organization_id"],
                    onDelete = ForeignKey.CASCADE
            )
        ])
/**
 * Room fills id when it is left at 0, so new rows are inserted with the default. organizationId is
 * nullable, so an operation may have no organization, and such rows are not touched by the
 * cascade. receiptId has no foreign key, so a deleted receipt leaves its id here unchanged.
 */
data class KktOperationEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo val type: KktOperationType,
        @ColumnInfo val time: Long,
        @ColumnInfo val info: String? = null,
        @ColumnInfo val error: String? = null,
        @ColumnInfo("organization_id") val organizationId: String? = null,
        @ColumnInfo("receipt_id") val receiptId: Long? = null
)
