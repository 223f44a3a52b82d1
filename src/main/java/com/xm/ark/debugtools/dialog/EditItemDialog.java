/*
 * Shows a centered, title-less dialog with one text field and hands the typed text to a
 * caller-supplied SaveListener when save is tapped. The constructor inflates the layout, sizes the
 * window to wrap its content, looks up the views, overwrites their texts, wires the click handlers
 * and only then sets the title. The title comes last because clearText would otherwise overwrite
 * it. setSaveListener has to be called before the user can tap save.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;

public class EditItemDialog extends Dialog {

    private TextView titleView;
    private ImageView closeView;
    private EditText contentEdit;
    private TextView saveView;

    private View contentView;
    private SaveListener saveListener;

    public EditItemDialog(Context context,String title) {
        super(context, R.style.NormalDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.dialog_edit_item,null);

        Window window = getWindow();
        // Zeroing the decor view's padding lets the inflated layout reach the window edges instead
        // of sitting inside the theme's default inset.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        // The window attributes double as the content view's layout params, so the content view
        // wraps its content too.
        setContentView(contentView,attributes);
        initViews();
        clearText();
        setListeners();

        titleView.setText(title);
    }

    /**
     * Replaces the layout's title, hint and save label with decoded strings; because the
     * constructor sets the title afterwards, only the passed-in title ends up in tv_title.
     */
    private void clearText() {
        titleView.setText(StringDecoder.decode(""));
        contentEdit.setHint(StringDecoder.decode(""));
        saveView.setText(StringDecoder.decode(""));
    }

    private void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // onSave runs before dismiss, so the listener gets the text while the dialog is
                // still showing; there is no null check, so setSaveListener must be called before
                // save can be tapped.
                saveListener.onSave(contentEdit.getText().toString());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initViews() {
        titleView = contentView.findViewById(R.id.tv_title);
        closeView = contentView.findViewById(R.id.iv_close);
        contentEdit = contentView.findViewById(R.id.et_content);
        saveView = contentView.findViewById(R.id.tv_save);


        // The returned service is cast to WindowManager; if it is null, the edit field keeps the
        // height limit from its layout.
        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(""));
        if(wm != null){
            Point size = new Point();
            // getRealSize exists only from API 17; older devices fall back to getSize, which
            // leaves out system decorations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wm.getDefaultDisplay().getRealSize(size);
            } else {
                wm.getDefaultDisplay().getSize(size);
            }
            // Caps the field's height at half the display's x dimension, e.g. 1080 px gives a
            // maximum of 540 px.
            contentEdit.setMaxHeight(size.x/2);
        }
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Receives the field's full text as it stands when save is tapped.
     */
    public interface SaveListener{
        void onSave(String newText);
    }

}
