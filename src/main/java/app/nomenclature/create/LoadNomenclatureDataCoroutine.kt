/*
 * Loads nomenclatureData's entity into currentNomenclature and sets formState.loading from its
 * grouped flag.
 */
package app.nomenclature.create

suspend fun NomenclatureCreateViewModel.loadNomenclatureData() {
    nomenclatureData?.let { data ->
        val nomenclature = nomenclatureInteractor.loadNomenclature(data.nomenclatureId, false)
        currentNomenclature = nomenclature
        formState.loading = nomenclature!!.grouped
        formState.notifyPropertyChanged(242)
    }
    // This binding also runs when nomenclatureData is null, using whatever currentNomenclature
    // already holds.
    bindEntityToForm(currentNomenclature)
}
