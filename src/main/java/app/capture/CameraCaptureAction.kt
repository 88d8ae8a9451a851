/*
 * Builds the click handlers for a camera screen as lambdas that do nothing until invoked. One
 * saves a JPEG into MediaStore images, one toggles a video recording into MediaStore videos, and
 * one reruns capture setup. All three read and write state on the CameraViewModel passed in.
 * Results flow back to it through onPhotoSaved, onPhotoError and onRecordStatusChanged on the main
 * thread.
 */
package app.capture

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.MediaStoreOutputOptions
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

internal object CameraCaptureAction {
    fun capturePhoto(viewModel: CameraViewModel, context: Context): () -> Unit = capture@{
        // Returning from the labelled lambda makes the click a no-op until the view model has set
        // cameraProvider.
        val cameraProvider = viewModel.cameraProvider ?: return@capture

        // A millisecond timestamp is the display name, so captures in different milliseconds get
        // distinct names.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is only available from SDK levels above P, so older versions leave the
            // file in MediaStore's default location for the collection.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Suno Images")
            }
        }

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(
            context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            .build()

        // The callbacks run on the main executor, so the view model handlers are invoked on the
        // main thread.
        cameraProvider.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    viewModel.onPhotoSaved(outputFileResults)
                }

                override fun onError(exception: ImageCaptureException) {
                    viewModel.onPhotoError(exception)
                }
            }
        )
    }

    fun captureVideo(viewModel: CameraViewModel, context: Context): () -> Unit = capture@{
        val videoCapture = viewModel.imageCapture ?: return@capture

        // preview holds the active recording: a non-null value means this click stops it, and null
        // means this click starts a new one.
        if (viewModel.preview != null) {
            // Stops the recording in progress.
            viewModel.preview?.close()
            // Clearing the field after closing lets the next click take the start branch.
            viewModel.preview = null
            viewModel.uiState.value = viewModel.uiState.value.copy(isRecording = false)
        } else {
            val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Suno Videos")
                }
            }

            val mediaStoreOutput = MediaStoreOutputOptions.Builder(context.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setContentValues(contentValues)
                .build()

            val pendingRecording = videoCapture.output.prepareRecording(context, mediaStoreOutput)
            // Audio is recorded only when the permission has been granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
                pendingRecording.withAudioEnabled()
            }

            // The returned recording is stored so the next click can stop it, and each status
            // event is forwarded to the view model on the main thread.
            viewModel.preview = pendingRecording.start(
                ContextCompat.getMainExecutor(context)) { videoRecordEvent ->
                viewModel.onRecordStatusChanged(videoRecordEvent)
            }
        }
    }

    fun selectCamera(viewModel: CameraViewModel, context: Context): () -> Unit = {
        viewModel.viewModelScope.launch {
            viewModel.launchCaptureSetup(context)
        }
    }
}
