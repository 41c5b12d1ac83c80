/*
 * Shows and removes the picture of one nomenclature item. On creation it reads the item reference
 * from saved state, loads the entity in the background, and signals a load error when the
 * reference or the stored picture is missing. The screen passes a file path to loadPicture, which
 * decodes the file into the shared PictureState bindings. deletePicture works on the entity loaded
 * in init, so it does nothing until that load has produced an entity.
 */
package app.nomenclature.picture

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.db.dao.CalretecDao
import app.repository.NomenclatureRepository
import app.repository.OrganizationRepository
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.launch

class NomenclaturePictureViewModel(
        context: Context,
        userContext: UserContext,
        organizationRepository: OrganizationRepository,
        private val pictureStorage: CalretecDao,
        private val nomenclatureRepository: NomenclatureRepository,
        savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * Null when the screen was opened without this argument, in which case init reports a load
     * error and loads nothing.
     */
    val nomenclatureData = savedState.get<NomenclatureData>("nomenclatureData")
    val pictureBindings = PictureState()

    val deletedEvent = MutableLiveData<Event<Any>>()
    val loadErrorEvent = MutableLiveData<Event<Any>>()

    var nomenclature: NomenclatureEntity? = null
    var picturePath: String? = null

    init {
        viewModelScope.launch {
            if (nomenclatureData == null) {
                loadErrorEvent.postValue(Event(Any()))
                return@launch
            }

            this@NomenclaturePictureViewModel.nomenclature = nomenclatureRepository.loadNomenclature(nomenclatureData.nomenclatureId, false)
            // A null entity also lands here, because the safe call yields null.
            if (nomenclature?.picture == null) {
                loadErrorEvent.postValue(Event(Any()))
            }
        }
    }

    fun loadPicture(picturePath: String?) {
        this.picturePath = picturePath
        // Subsampling decodes a smaller bitmap than the file holds, which keeps memory use down
        // for the preview.
        val options = BitmapFactory.Options().apply {
            this.inSampleSize = 3
        }
        val picture = BitmapFactory.decodeFile(picturePath, options)
        pictureBindings.picture = picture
        pictureBindings.notifyPropertyChanged(254)
        // A failed decode leaves picture null, so loaded becomes false.
        pictureBindings.loaded = picture != null
        pictureBindings.notifyPropertyChanged(258)
    }

    fun deletePicture() {
        viewModelScope.launch {
            this@NomenclaturePictureViewModel.nomenclature?.let {
                it.picture = null
                // The entity returned by the repository replaces the local copy, and save errors
                // are passed to errorMessage through the callback.
                this@NomenclaturePictureViewModel.nomenclature = nomenclatureRepository.saveNomenclature(it) { error ->
                    ProviderHelper.postMessage(error, errorMessage)
                }
                pictureStorage.update(this@NomenclaturePictureViewModel.nomenclature!!)
                picturePath = null

                // Deletion is reported only when the saved entity really has no picture.
                if (this@NomenclaturePictureViewModel.nomenclature!!.picture == null) {
                    deletedEvent.postValue(Event(Any()))
                }
            }
        }
    }
}
