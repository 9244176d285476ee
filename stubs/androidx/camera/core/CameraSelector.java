// Stand-in for CameraX's CameraSelector (androidx.camera is not served by Maven Central): which of
// the device's two cameras to use.
package androidx.camera.core;

public final class CameraSelector {
    /**
     * These carry no lens facing and differ only by identity; CameraX builds them with a
     * lens-facing requirement.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
