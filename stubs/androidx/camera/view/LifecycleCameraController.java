// Stand-in for CameraX's LifecycleCameraController (androidx.camera is not served by Maven
// Central). A camera is a device, so each camera here sees one plain scene: a solid colour (one
// for the back camera, another for the front), brighter with the flash on. A capture writes that
// frame as a JPEG to the file asked for and reports it saved; the camera is open while bound to a
// lifecycle that is not destroyed.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class LifecycleCameraController {
    private static final int BACK_SCENE = 0xFF4A7A9C;
    private static final int FRONT_SCENE = 0xFFC08A5A;
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private LifecycleOwner lifecycleOwner;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private int imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
    private PreviewView previewView;

    /** The camera is the device's: no context is needed to reach it here. */
    public LifecycleCameraController(Context context) {
        super();
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && lifecycleOwner == source) lifecycleOwner = null;
            updatePreview();
        });
        updatePreview();
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
        updatePreview();
    }

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }

    /**
     * Any thread may call this here, and it writes a generated frame; CameraX's controller checks
     * that it is called on the main thread.
     */
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        if (lifecycleOwner == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("camera not bound", null)));
            return;
        }
        int colour = frameColour();
        if (imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON) {
            colour = Color.rgb((Color.red(colour) + 255) / 2, (Color.green(colour) + 255) / 2,
                    (Color.blue(colour) + 255) / 2);
        }
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(colour);
        File file = options.getFile();
        executor.execute(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(e.getMessage(), e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
        });
    }

    /** What the selected camera sees, or 0 while the camera is closed. */
    int frameColour() {
        if (lifecycleOwner == null) return 0;
        return cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA ? FRONT_SCENE : BACK_SCENE;
    }

    void attach(PreviewView view) {
        previewView = view;
        updatePreview();
    }

    private void updatePreview() {
        if (previewView != null) previewView.invalidate();
    }
}
