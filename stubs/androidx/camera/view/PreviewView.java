// Stand-in for CameraX's PreviewView (androidx.camera is not served by Maven Central): shows what
// its controller's camera sees (see LifecycleCameraController), black while the camera is closed.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public LifecycleCameraController getController() {
        return controller;
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
        if (controller != null) controller.attach(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int frame = controller == null ? 0 : controller.frameColour();
        // Fills the view with one colour, black without a controller; CameraX's PreviewView shows
        // the live camera image.
        canvas.drawColor(frame == 0 ? Color.BLACK : frame);
    }
}
