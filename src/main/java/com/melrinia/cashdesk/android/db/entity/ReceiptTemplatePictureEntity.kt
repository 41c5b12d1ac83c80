/*
 * Room entity holding a template picture with its file name, media type and bytes, with equality
 * redefined so the byte array is compared by content.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "receipt_template_pictures")
data class ReceiptTemplatePictureEntity(
    @PrimaryKey
    var templateId: Long? = null,

    @ColumnInfo("file_name")
    val fileName: String? = null,

    @ColumnInfo("media_type")
    val mediaType: String? = null,

    @ColumnInfo("picture")
    val picture: ByteArray? = null,

    @ColumnInfo("templates")
    val templates: List<String>? = null,

    @ColumnInfo
    val created: Long = System.currentTimeMillis()
) {
    // Compares the picture by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReceiptTemplatePictureEntity

        if (templateId != other.templateId) return false
        if (fileName != other.fileName) return false
        if (mediaType != other.mediaType) return false
        // contentEquals on nullable arrays treats two nulls as equal and a null against a non-null
        // array as different.
        if (!picture.contentEquals(other.picture)) return false
        if (templates != other.templates) return false
        return created == other.created
    }

    /**
     * Matches equals by hashing the array's contents, so separate arrays with the same bytes give
     * the same hash; each null field adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = templateId?.hashCode() ?: 0
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + picture.contentHashCode()
        result = 31 * result + (templates?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        return result
    }
}
