/*
 * View binding for a ping panel under a ConstraintLayout root, with two icons and eight text
 * views. The constructor receives fourteen views and stores ten of them; the four LinearLayout
 * containers are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PingPanelBinding implements ViewBinding {
    public final TextView actionText;
    public final TextView hostText;
    public final TextView latencyText;
    public final ImageView iconRight;
    public final TextView resultText;
    public final ImageView iconLeft;
    public final ConstraintLayout root;
    public final TextView statusText;
    public final TextView packetText;
    public final TextView timeText;

    /**
     * Seven arguments are TextViews, so passing them in the wrong order still compiles, and each
     * text then appears in the wrong place.
     */
    public PingPanelBinding(ConstraintLayout root, ImageView iconLeft, ImageView iconRight, LinearLayout container, LinearLayout statusContainer, LinearLayout latencyRow, LinearLayout optionsRow, TextView resultText, TextView latencyText, TextView hostText, TextView statusText, TextView packetText, TextView timeText, TextView actionText) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.resultText = resultText;
        this.latencyText = latencyText;
        this.hostText = hostText;
        this.statusText = statusText;
        this.packetText = packetText;
        this.timeText = timeText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
