/*
 * Writes the mark of the dialog row at index which into the shared ObjectRef, where the code that
 * opened the dialog can read it after the click.
 */
package app.calretec.callbacks

import android.content.DialogInterface
import app.repository.NomenclatureRepository
import kotlin.jvm.internal.Ref

class MarkSelectListener(val mark: Ref.ObjectRef<Mark?>, val list : NomenclatureRepository.MarkSelection, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0 -> {
                mark.element = list.items[which].mark
            }
            else -> {
            mark.element = list.items[which].mark
        }
        }
    }
}
