/*
 * View binding with a ConstraintLayout root that holds a GLSurfaceView, a preview image and a set
 * of text views. The constructor receives twenty-one views but keeps eleven as fields. The overlay
 * view, the eight panels and starText are accepted and then dropped, so they cannot be reached
 * through this binding.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CameraPreviewBinding implements ViewBinding {
    public final TextView footerText;
    public final TextView infoText;
    public final TextView labelText;
    public final TextView moistureText;
    public final TextView noteText;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView unitText;
    public final GLSurfaceView cameraView;
    public final ImageView previewImage;
    public final TextView valueText;

    /**
     * Many parameters share a type, so swapping two TextView or LinearLayout arguments still
     * compiles but puts views in the wrong fields.
     */
    public CameraPreviewBinding(ConstraintLayout root, View cameraOverlay, GLSurfaceView cameraView, ImageView previewImage, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout infoPanel, LinearLayout moisturePanel, LinearLayout labelPanel, LinearLayout footerPanel, LinearLayout starPanel, LinearLayout extraPanel, TextView titleText, TextView infoText, TextView moistureText, TextView valueText, TextView unitText, TextView noteText, TextView labelText, TextView starText, TextView footerText) {
        this.root = root;
        this.cameraView = cameraView;
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.infoText = infoText;
        this.moistureText = moistureText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
