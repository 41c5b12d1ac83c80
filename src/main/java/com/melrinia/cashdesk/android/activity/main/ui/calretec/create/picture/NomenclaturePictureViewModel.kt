/*
 * Loads a nomenclature's stored image and lets the screen replace it with a picture file,
 * publishing the decoded bitmap through one PictureObservable. At construction a coroutine in
 * viewModelScope reads the nomenclature id from saved state, fetches the cached entity with its
 * image bytes and decodes them. Any exception, including a missing argument or entity, clears the
 * picture. setPicture later overwrites the same observable and remembers the chosen path, so the
 * last write decides what is shown.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import app.base.BaseViewModel
import app.base.Event

import android.content.Context
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

import dao.NomenclaturesDao

import app.repository.NomenclatureRepository
import app.repository.OrganizationRepository

import picture.PictureObservable

import kotlinx.coroutines.launch

class NomenclaturePictureViewModel(context: Context,
                                   userContext: UserContext,
                                   organizationRepository: OrganizationRepository,
                                   private val calretecDao: NomenclaturesDao,
                                   private val repository: NomenclatureRepository,
                                   state: SavedStateHandle) : BaseViewModel() {

    //Инициализация начальными данными
    private val nomenclatureData = state.get<NomenclatureData>("nomenclatureData")
    var picturePath: String? = null
    var nomenclature: NomenclatureEntity? = null
    private val pictureResult = MutableLiveData<Event<Any>>()
    val pictureResultLive: LiveData<Event<Any>>
        get() = pictureResult
    val pictureEvent = MutableLiveData<Event<Any>>()
    val pictureObservable = PictureObservable()

    init {
        viewModelScope.launch {


            try {
                // !! throws when saved state lacks nomenclatureData, and the catch below turns
                // that into an empty picture.
                val nomenclatureId = nomenclatureData!!.nomenclatureId
                nomenclature = repository.getNomenclatureCacheWithImageById(nomenclatureId)
                val image = nomenclature!!.image
                // Null image bytes give a null bitmap, and decodeByteArray also returns null for
                // bytes it cannot decode, so hasPicture follows both cases.
                val bitImage = if (image != null) BitmapFactory.decodeByteArray(image, 0, image.size) else null
                pictureObservable.picture = bitImage
                pictureObservable.hasPicture = bitImage != null
            } catch (e: Exception) {
                pictureObservable.picture = null
                pictureObservable.hasPicture = false
            }
        }
    }

    fun setPicture(path: String?) {
        picturePath = path
        val bmOptions = BitmapFactory.Options()
        // Decodes at reduced resolution to save memory; the decoder rounds this down to a power of
        // two, so a 3000x2000 file loads as about 1500x1000.
        bmOptions.inSampleSize = 3
        // A null or unreadable path yields a null bitmap, which clears hasPicture while
        // picturePath still holds the path.
        val bitmap = BitmapFactory.decodeFile(path, bmOptions)
        pictureObservable.picture = bitmap
        pictureObservable.hasPicture = bitmap != null
    }

}
