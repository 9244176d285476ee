/*
 * Shows a live camera preview whose controller is bound to this activity, and lets the user toggle
 * the flash, switch lenses and take a picture. toggleFlash reads the current flash mode back from
 * the controller, so the icon and the mode stay in step without a separate field. A capture writes
 * a JPEG file named by timestamp. Once CameraX reports the file saved, it starts
 * CreateCollageActivity with the file path under "imagePath" and HomeScreen.activeFeature under
 * "mode". CreateCollageActivity.loadPictures falls back to that path when no "imageIds" extra is
 * present.
 */
package com.torvanor.layout.collagemaker.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.databinding.ActivityCameraScreenBinding
import java.io.File

/**
 * Camera preview with flash and front/back switch. A capture is saved as a JPEG in the app's own
 * pictures folder and opened in the editor for the current HomeScreen.activeFeature.
 */
class CameraScreen : AppCompatActivity() {
    lateinit var binding: ActivityCameraScreenBinding
    private lateinit var cameraController: LifecycleCameraController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The camera opens and closes with this screen's lifecycle; flash starts off.
        cameraController = LifecycleCameraController(this)
        cameraController.bindToLifecycle(this)
        cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
        binding.cameraView.controller = cameraController
        binding.flash.setImageResource(R.drawable.ic_no_flash)

        binding.backBtn.setOnClickListener { finish() }
        binding.flash.setOnClickListener { toggleFlash() }
        binding.switchCamera.setOnClickListener { switchCamera() }
        binding.capture.setOnClickListener { takePhoto() }
    }

    private fun toggleFlash() {
        // flashOn is the new state: any mode other than FLASH_MODE_ON turns the flash on, and a
        // tap while it is on turns it off.
        val flashOn = cameraController.imageCaptureFlashMode != ImageCapture.FLASH_MODE_ON
        cameraController.imageCaptureFlashMode =
            if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        binding.flash.setImageResource(if (flashOn) R.drawable.ic_flash else R.drawable.ic_no_flash)
    }

    private fun switchCamera() {
        cameraController.cameraSelector =
            if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
    }

    private fun takePhoto() {
        // The app's own storage: no permission needed, and the gallery does not list it.
        val folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        // Each capture gets its own name, IMG_<current millis>.jpg, in the same folder.
        val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // The main executor runs both callbacks on the main thread, so they can start an activity
        // or show a Toast directly.
        cameraController.takePicture(options, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val intent = Intent(this@CameraScreen, CreateCollageActivity::class.java)
                    // For a file output the saved URI is a file URI, so its path is the absolute
                    // path that the editor opens with File(path).
                    intent.putExtra("imagePath", outputFileResults.savedUri!!.path)
                    // The editor picks its layout from this value: "free_style", "collage", or any
                    // other value for a single picture.
                    intent.putExtra("mode", HomeScreen.activeFeature)
                    startActivity(intent)
                }

                override fun onError(exception: ImageCaptureException) {
                    // On failure the editor is not opened and the user stays on the preview.
                    Toast.makeText(this@CameraScreen, exception.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
