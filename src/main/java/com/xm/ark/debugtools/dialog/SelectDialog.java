/*
 * Shows a centered, title-less dialog that lists ExpandItem entries in a vertical RecyclerView and
 * reports the chosen entry to a SelectListener when save is tapped. The constructor keeps the
 * items and context, inflates and sizes the window, looks up the views, builds a ChangeItemAdapter
 * over the same list, then wires the clicks and sets the title. The adapter tracks the selection:
 * save reads its selected position and looks it up in the shared list. Closing by the icon or the
 * back key calls the adapter's reset instead of reporting anything.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.adapter.ChangeItemAdapter;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class SelectDialog extends Dialog {

    private TextView titleView;
    private ImageView closeView;
    private RecyclerView listView;
    private TextView saveView;


    private View contentView;
    private ChangeItemAdapter adapter;
    private Context context;
    private List<ExpandItem> items;
    private SelectListener selectListener;

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        super(context, R.style.NormalDialogStyle);
        // The adapter receives this same list object in setupList, and the save handler indexes
        // it, so adapter positions map directly onto it.
        this.items = items;
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.dialog_select,null);

        Window window = getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setContentView(contentView,attributes);
        initViews();
        // setupList needs saveView and listView from initViews, and setListeners uses the adapter
        // that setupList creates, so these three calls must run in this order.
        setupList();
        setListeners();

        titleView.setText(title);
    }

    private void initViews() {
        titleView = contentView.findViewById(R.id.tv_title);
        closeView = contentView.findViewById(R.id.iv_close);
        saveView = contentView.findViewById(R.id.tv_save);
        listView = contentView.findViewById(R.id.rlv_content);

    }

    private void setupList() {
        // The save label comes from a decoded string here rather than from the layout.
        saveView.setText(StringDecoder.decode(""));
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChangeItemAdapter(items);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing without saving calls adapter.reset(), just as onBackPressed does, so
                // both cancel paths leave the adapter in the same state.
                adapter.reset();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // setSelectListener must be called first, and the adapter's selected position must
                // lie in 0..items.size()-1, or the lookup throws.
                selectListener.onSelect(items.get(adapter.getSelectedPosition()));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A back-key dismissal also resets the adapter, matching the close icon; the null check covers
     * the adapter, which setupList assigns in the constructor.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(adapter != null){
            adapter.reset();
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the ExpandItem at the adapter's selected position.
     */
    public interface SelectListener{
        void onSelect(ExpandItem item);
    }


}
