/*
 * Builds the About screen on a data-bound layout and ties it to a fragment-scoped AboutViewModel.
 * setupListeners attaches indexed click listeners, requests a storage or media permission, and
 * sends the back button to the view model. The view model's exit event then navigates to the enter
 * activity and finishes this one. observeViewModel parses a support-info property into the phone
 * and organization text and changes which layouts are visible. Observers and the back callback are
 * bound to viewLifecycleOwner, so they are removed together with the view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about

import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.about.AboutClickListener
import app.about.AboutViewModel
import app.about.HiltViewBindingFragment
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.GlobalDirections
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentAboutBindingImpl
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.SupportInfo
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/**
 * Фрагмент для экрана "О приложении".
 */
class AboutFragment : HiltViewBindingFragment<FragmentAboutBindingImpl>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, attach) }, false
) {

    override val viewModel: AboutViewModel by viewModels()


    companion object {
        const val INITIAL_INDEX = 0
    }

    // Лаунчер для запроса разрешений
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        {}
    )

    // Привязываем слушатели кликов и обработчик событий
    override fun setupListeners() = binding.run {
        // Обработчики кликов по элементам интерфейса
        rootLayout.setOnClickListener(AboutClickListener(this@AboutFragment, 0))
        // As with the root layout, each view gets its own listener instance, and the index from 0
        // to 6 is the only thing that tells these instances apart.
        contentLayout.setOnClickListener(AboutClickListener(this@AboutFragment, 1))
        footerLayout.setOnClickListener(AboutClickListener(this@AboutFragment, 2))
        headerLayout.setOnClickListener(AboutClickListener(this@AboutFragment, 3))
        iconFirst.setOnClickListener(AboutClickListener(this@AboutFragment, 4))
        iconSecond.setOnClickListener(AboutClickListener(this@AboutFragment, 5))
        iconThird.setOnClickListener(AboutClickListener(this@AboutFragment, 6))

        // Запрос разрешения в зависимости от версии Android
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 (Q) and later the media-location permission is requested, and below that,
            // read access to external storage.
            android.Manifest.permission.ACCESS_MEDIA_LOCATION
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // The result callback is empty, so a grant or a denial is not acted on here, and the
        // request runs again every time setupListeners runs.
        permissionLauncher.launch(permission)

        // Обработка кнопки "Назад"
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The cast requires the context to be Hilt's FragmentContextWrapper and throws
                // ClassCastException otherwise, while a null context skips the exit request.
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        // Подписка на событие выхода
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            // Переход по навигации и завершение текущей активити
            findNavController().navigate(GlobalDirections.toEnterActivity())
            // Finishing right after navigating removes this activity from the back stack.
            requireActivity().finish()
        })
    }

    // Подписка на данные ViewModel
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.propertyState.observe(viewLifecycleOwner, EventObserver { entity: OrganizationPropertyEntity? ->
            binding.run {
                // Если ключ задан, отображаем данные о поддержке
                entity.takeIf { entity?.propertyName != null }?.let {
                    // propertyValue must be JSON matching SupportInfo, and the parsed phone is
                    // also stored in the view model's phoneNumber.
                    val supportInfo = gson.fromJson(it.propertyValue, SupportInfo::class.java)
                    viewModel.phoneNumber.value = supportInfo.phone
                    // Обновляем текстовые поля с телефоном и названием организации
                    subtitleText.text = supportInfo.phone
                    hintText.text = supportInfo.organizationName

                    // Only a non-null entity with a propertyName reaches this point, where
                    // emptyLayout is shown and the root and content layouts are hidden; a null
                    // entity leaves the views unchanged.
                    emptyLayout.visibility = View.VISIBLE
                    rootLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                }
            }
        })
    }
}
