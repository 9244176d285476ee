// Stand-in for CameraX's ImageCaptureException (androidx.camera is not served by Maven Central).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * No error code is kept; CameraX's constructor takes an int error code first.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
