/*
 * BaseDeleteNomenclatureDialog calls this once, on its first attach.
 */
package app.nomenclature3;

public interface DeleteDialogListener {
	void onNomenclatureDeleted();
}
