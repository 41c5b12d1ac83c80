/*
 * Runs a CameraX preview and image analysis on the PreviewView a subclass supplies, and reports
 * decoded barcode text through onBarcodeScanned. onViewCreated creates the reader, a single-thread
 * analysis executor and a display listener, then asks for the camera permission; the permission
 * callback calls startCamera, which binds preview and analysis to the fragment's lifecycle. Each
 * frame goes to BarcodeAnalyzer: BarcodeReader runs first and handles GS1 DataBar codes itself,
 * and any other frame goes to ML Kit as an NV21 copy, then as an inverted copy. lastBarcodeText
 * and lastScanTime are shared by every path: they suppress repeated codes and throttle reports.
 */
package app.scan

import android.Manifest
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.launch
import logging.TreeLogger
import zxingcpp.BarcodeReader
import java.nio.ReadOnlyBufferException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.experimental.inv
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Suppress("UnsafeOptInUsageError")
abstract class BarcodeScanFragment : KeyEventFragment() {

    companion object{
        const val defaultFlag =0
    }

    abstract fun getPreviewView(): PreviewView
    abstract fun onBarcodeScanned(barcodeText: String)

    /**
     * Returns false only for CalretecScanFragment instances, so those report the same code again
     * on later frames; subclasses may override.
     */
    open fun isDuplicateFilterEnabled(): Boolean {
        return this !is CalretecScanFragment
    }


    private var imageAnalysis: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    var camera: Camera? = null
    /**
     * Text of the last reported code, used by the duplicate filter; it is cleared whenever the
     * scan button turns scanning on.
     */
    private var lastBarcodeText: String? = null
    var scanEnabled = false // Управление сканированием

    private lateinit var barcodeReader: BarcodeReader
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var windowInfoTracker: WindowInfoTracker

    /**
     * Lazy because requireContext() is only valid once the fragment is attached.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Built when the fragment is constructed, so getScanFormats is read at that point. ML Kit's
     * setBarcodeFormats takes one format plus a vararg. Empty list gives options with no format
     * set, one item passes it alone, and longer lists pass the first item plus the rest.
     */
    private val barcodeScanner = run {
        val options = getScanFormats()
            .let { formats ->
                when {
                    formats.isEmpty() -> BarcodeScannerOptions.Builder().build()
                    formats.size == 1 -> BarcodeScannerOptions.Builder().setBarcodeFormats(formats[0]).build()
                    else -> BarcodeScannerOptions.Builder().setBarcodeFormats(formats[0], *formats.drop(1).toIntArray()).build()
                }
            }
        BarcodeScanning.getClient(options)
    }
    /**
     * Stays -1 until startCamera reads the preview's display, so display changes are ignored
     * before then.
     */
    private var displayId: Int = -1
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Frames arriving within 2000 ms after a reported code are dropped. lastScanTime is only
     * updated on a report, so frames without a code are never throttled.
     */
    private val scanIntervalMs = 2000L // Интервал между сканированиями
    private var lastScanTime = 0L

    private val displayListener =  object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        // Keeps analysis frames rotated to match the display that holds the preview; does nothing
        // once the view is gone.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@BarcodeScanFragment.displayId) {
                imageAnalysis?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit
    }

    /**
     * The permission request's callback starts the camera in the fragment's lifecycle scope.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        lifecycleScope.launch {
            startCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcodeReader = BarcodeReader()
        // A new executor per view, because onDestroyView shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
       windowInfoTracker = WindowInfoTracker.getOrCreate(view.context)
        getScanButton()?.setOnClickListener {
            // Toggling the button on clears lastBarcodeText, so the same code can be reported
            // again straight away.
            scanEnabled = !scanEnabled
            (getScanButton() as? TextView)?.text = if (scanEnabled) "Стоп" else "Сканировать"
            if (scanEnabled) {
                lastBarcodeText = null
            }
        }

        // Запрос разрешения
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        displayManager.unregisterDisplayListener(displayListener)
        imageAnalysis?.clearAnalyzer()
        // The analyzer is cleared before the executor stops, so no new frames are queued on it.
        cameraExecutor.shutdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ML Kit client is created with the fragment, not the view, so it is closed in
        // onDestroy.
        barcodeScanner.close()
    }

    open fun getScanFormats(): List<Int> {
        return listOf()
    }
    open fun getScanButton(): View? {
        return null
    }


    open fun onCameraBound() {}
    private suspend fun startCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()

        this.cameraProvider = cameraProvider

        // Определяем доступную камеру
        val facing  = when {
            // Prefers the back camera, then the front, and falls back to the back camera if
            // neither is reported.
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true ->
                CameraSelector.LENS_FACING_BACK

            cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true ->
                CameraSelector.LENS_FACING_FRONT

            else ->   CameraSelector.LENS_FACING_BACK
        }
        lensFacing = facing


        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        TreeLogger.broadcast.verbose ("Screen metrics: ${metrics.bounds.width()} x ${metrics.bounds.height()}")

        // Long side over short side, so orientation does not matter. 2400x1080 gives 2.22: its
        // distance to 16:9 (0.44) is smaller than to 4:3 (0.89), so 16:9 wins; 1024x768 gives
        // exactly 4:3.
        val screenAspectRatio = with(metrics.bounds) { max(width(), height()).toDouble() / min(width(), height()) }
        // Выбираем соотношение сторон, ближайшее к экрану: 4:3 или 16:9
        val aspectRatio = if (abs(screenAspectRatio - 4.0 / 3.0) <= abs(screenAspectRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
        TreeLogger.broadcast.verbose ("Preview aspect ratio: $aspectRatio")

        // getPreviewView() must already be attached to a display here.
        val rotation = getPreviewView().display.rotation
        displayId = getPreviewView().display.displayId

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        @Suppress("UnsafeOptInUsageError")
        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
            .also {
                this.preview = it
            }

        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
            .apply {
                setAnalyzer(
                    cameraExecutor,
                    BarcodeAnalyzer()
                )
            }
            .also {  this.imageAnalysis = it }

        // Unbinding first leaves only this preview and analysis bound. Observers on the previous
        // camera's state are removed before camera is replaced.
        cameraProvider?.unbindAll()
        camera?.cameraInfo?.cameraState?.removeObservers(viewLifecycleOwner)
        try {
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, analysis)

            // The surface provider is attached only after binding succeeds, and onCameraBound runs
            // only then; a bind failure is only logged.
            preview.setSurfaceProvider(getPreviewView().surfaceProvider)
            onCameraBound()
        } catch (e: Exception) {
            TreeLogger.broadcast.error(e)
        }
    }

    inner  class BarcodeAnalyzer : ImageAnalysis.Analyzer {
        override fun analyze(image: ImageProxy) {
            val currentTime = System.currentTimeMillis()

            // Frames are closed even when skipped; CameraX delivers no new frame until the current
            // one is closed.
            if (currentTime - lastScanTime < scanIntervalMs) { // Сканировать не чаще заданного интервала
                image.close()
                return
            }

            try {
                val results = barcodeReader.read(image)
                val result = results.firstOrNull() // Получаем первый результат
                // Only a GS1 DataBar result is handled here. Any other BarcodeReader result, or a
                // duplicate, falls through to the ML Kit path below.
                if (result != null && result.text != null && (!isDuplicateFilterEnabled() ||  result.text != lastBarcodeText)) {
                    if (result.contentType == BarcodeReader.ContentType.GS1 &&
                        (result.format == BarcodeReader.Format.DATA_BAR_EXP || result.format == BarcodeReader.Format.DATA_BAR) ) {
                        lastBarcodeText = result.text
                        val resultText = result.text!!
                        // Bracketed form, e.g. "(01)12345678901234..." gives the 14 characters
                        // after "(01)": "12345678901234".
                        if (resultText.length >= 18 && resultText.contains("(")) {
                            onBarcodeScanned(resultText.substring(4, 18)) ;lastScanTime = currentTime; image.close(); return
                        }
                        // Unbracketed form, e.g. "0112345678901234..." skips the two leading
                        // characters and keeps the next 14.
                        if (resultText.length >= 16) {
                            onBarcodeScanned(resultText.substring(2, 16));lastScanTime = currentTime; image.close(); return
                        }
                        onBarcodeScanned(resultText);lastScanTime = currentTime; image.close(); return

                    }
                }
            } catch (e: Exception) {
                // A reader exception is only printed, and the frame then goes to ML Kit.
                println(e.message)
            }
                val mediaImage = image.image!!
                val width = mediaImage.width
                val height = mediaImage.height
                val ySize = width * height

                // Создание корректного NV21 формата
            val size = ySize + (ySize / 4) * 2
                val data = ByteArray(size)

                val yBuffer = mediaImage.planes[0].buffer
                val uBuffer = mediaImage.planes[1].buffer
                val vBuffer = mediaImage.planes[2].buffer


                var dataIndex = 0
                val yRowStride = mediaImage.planes[0].rowStride
                val yPixelStride = mediaImage.planes[0].pixelStride

                // When rows carry no padding, the Y plane is copied in one block; otherwise each
                // row of width bytes is read from successive rowStride offsets.
                if (yRowStride == width) {
                    yBuffer.get(data, 0, ySize)
                    dataIndex += ySize
                } else {
                    var rowOffset: Long = (0 - yRowStride).toLong()
                    while (dataIndex < ySize) {
                        rowOffset += yRowStride.toLong()
                        yBuffer.position(rowOffset.toInt())
                        yBuffer.get(data, dataIndex, width)
                        dataIndex += width
                    }
                }

            val uvRowStride = mediaImage.planes[2].rowStride
            val uvPixelStride = mediaImage.planes[2].pixelStride
            val uvWidth = width/2
            val uvHeight = height/2
            val uvRowStrideV = mediaImage.planes[1].rowStride
            val uvPixelStrideV = mediaImage.planes[1].pixelStride

            // Если плоскости U и V уже чередуются в памяти (VU), копируем их одним блоком
            var uv_planes_interleaved = uvPixelStride==2 && uvRowStride== width && vBuffer.get(1) == uBuffer.get(0)

            if (uv_planes_interleaved) {
                val old_val = vBuffer.get(1)
                try {
                    // Writes an inverted byte into V and checks whether U's first byte changes. If
                    // it does, the two buffers share memory, so copying V's first byte and then
                    // all of U yields the full VU sequence. The original byte is restored.
                    vBuffer.put(1, old_val.inv())
                    if (uBuffer.get(0) == old_val.inv()) {
                        vBuffer.put(1, old_val)
                        vBuffer.position(0)
                        uBuffer.position(0)
                        vBuffer.get(data, ySize, 1)
                        uBuffer.get(data, ySize + 1, uBuffer.remaining())
                    }
                    else {
                        uv_planes_interleaved = false
                    }
                } catch (ex: ReadOnlyBufferException) {
                    // A read-only buffer cannot be probed this way, so the per-sample copy below
                    // is used.
                    uv_planes_interleaved = false
                }
                // Undoes the probe write when the buffers turned out to be separate; nothing was
                // written if the buffer is read-only.
                if (!uv_planes_interleaved && !vBuffer.isReadOnly) {
                    vBuffer.put(1, old_val)
                }
            }
            if (!uv_planes_interleaved) {
                // Per-sample copy: V then U at the same offset, NV21's VU order, with offsets from
                // plane 2's strides.
                for (i in 0 until uvHeight) {
                    for (j in 0 until uvWidth) {
                        val vuPos = i * uvRowStride + j * uvPixelStride
                        data[dataIndex++] = vBuffer.get(vuPos)
                        data[dataIndex++] = uBuffer.get(vuPos)
                    }
                }
            }
                val inputImageNormal = InputImage.fromByteArray(
                    data,
                    width,
                    height,
                    image.imageInfo.rotationDegrees,
                    InputImage.IMAGE_FORMAT_NV21
                )

            // Every byte is inverted so that light-on-dark codes become dark-on-light for the
            // second ML Kit pass.
            val invertedData = ByteArray(size)
            for (i in data.indices) {
                invertedData[i] = data[i].inv()
            }
            val inputImageInverted = InputImage.fromByteArray(
                invertedData,
                width,
                height,
                image.imageInfo.rotationDegrees,
                InputImage.IMAGE_FORMAT_NV21)

            // Set by the first pass. The listeners below use it to decide which complete listener
            // closes the frame.
            var barcodeFound = false

// Process the image with BarcodeScanning
            barcodeScanner.process(inputImageNormal)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.let { barcode ->
                        barcodeFound = true
                        // A detected barcode with a null value stops the inverted pass but reports
                        // nothing.
                        if (barcode.rawValue != null) {
                            if (isDuplicateFilterEnabled()) {
                                // The same code as last time is dropped without updating
                                // lastScanTime.
                                if (barcode.rawValue == lastBarcodeText) {
                                    return@addOnSuccessListener
                                }
                                lastBarcodeText = barcode.rawValue
                            }
                            onBarcodeScanned(barcode.rawValue!!)
                            lastScanTime = currentTime
                        }
                        // Any detected barcode ends here, so the inverted image is processed only
                        // when the normal pass finds none.
                        return@addOnSuccessListener
                    }
                    // Штрихкод не найден: пробуем инвертированное изображение
                    barcodeScanner.process(inputImageInverted).addOnSuccessListener {
                        it.firstOrNull()?.let { barcode ->
                            if (barcode.rawValue != null) {
                                // Same duplicate rule as the normal pass, written as one
                                // condition.
                                if (!isDuplicateFilterEnabled() || barcode.rawValue != lastBarcodeText) {
                                    if (isDuplicateFilterEnabled()) {
                                        lastBarcodeText = barcode.rawValue
                                    }
                                    onBarcodeScanned(barcode.rawValue!!)
                                    lastScanTime = currentTime
                                }
                            }
                        }
                    }.addOnCompleteListener {
                        // When the normal pass found nothing, this listener closes the frame after
                        // the inverted pass ends.
                        if (!barcodeFound) {
                            image.close()
                        }
                    }

                }
                .addOnCompleteListener {
                    // Runs after the success listener above, so barcodeFound is already set. It
                    // closes the frame on a hit or a failure and leaves the no-hit case to the
                    // inverted pass's listener.
                    if (barcodeFound || !it.isSuccessful) {
                        image.close()
                    }
                }

    }
    }

}
