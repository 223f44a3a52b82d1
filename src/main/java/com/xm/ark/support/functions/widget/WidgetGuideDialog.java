/*
 * Shows a dialog that invites the user to add the app's home-screen widget. show() fills a
 * DialogBean from an optional Builder, stores the callback and hands the fragment to the
 * FragmentManager. onViewCreated then binds the bean's image and texts to the layout and wires the
 * add and close buttons. Both buttons end in dismiss(), so onDismiss is the one shared exit. There
 * it calls WidgetSpUtil.markAdded when the checkbox is ticked and then forwards to the callback.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;

public class WidgetGuideDialog extends BaseDialog {
    private DialogInterface.OnDismissListener dismissListener;
    private CheckBox checkBox;
    private DialogBean dialogBean;

    public static void show(FragmentManager fm, Builder builder, WidgetApi.CheckCallback callback) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        // A null builder gives a DialogBean with image 0 and all texts null, so every view keeps
        // the default set in the layout.
        dialog.dialogBean = builder == null ? new DialogBean() : builder.build();
        // The callback must be a DialogInterface.OnDismissListener to be stored here, and it runs
        // from onDismiss whichever way the dialog closes.
        dialog.dismissListener = callback;
        // The simple class name serves as the fragment tag.
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String widgetTag = NewAppWidget.TAG;
        Logger.log(widgetTag, StringDecoder.decode(""));
        // checkBox is assigned in onViewCreated and read only here, at close time, so its ticked
        // state is saved whether the add button or the close icon ended the dialog.
        if (checkBox.isChecked()) {
            Logger.log(widgetTag, StringDecoder.decode(""));
            // 勾选，保存信息
            WidgetSpUtil.getInstance(getContext()).markAdded();
        }
        // The callback is optional; nothing is forwarded when show() received null.
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 处理内容区域的点击事件
        View contentView = view.findViewById(R.id.content_view);
        // A clickable view consumes its own taps, so touches inside the content area are not
        // handled by the views beneath it.
        contentView.setClickable(true);

        // 设置图片
        int imgRes = dialogBean.getImgRes();
        // Zero is the default in both DialogBean and Builder and means no image was set, so the
        // layout's image is kept.
        if (imgRes > 0) {
            ImageView ivImg = view.findViewById(R.id.iv_img);
            ivImg.setImageResource(imgRes);
        }

        checkBox = view.findViewById(R.id.checkbox);
        TextView tvBtn = view.findViewById(R.id.tv_btn);

        // A null or empty value leaves that view's layout text unchanged; for example, a Builder
        // that only sets a title changes just tv_title.
        setTextIfNotEmpty(dialogBean.getTitle(), view.findViewById(R.id.tv_title));
        setTextIfNotEmpty(dialogBean.getDesc(), view.findViewById(R.id.tv_desc));
        setTextIfNotEmpty(dialogBean.getBtnText(), tvBtn);
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);

        // Both handlers call dismiss(), so the checkbox state and the callback are always handled
        // in onDismiss and not here.
        tvBtn.setOnClickListener(v -> onAddButtonClicked(v));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * TextUtils.isEmpty treats null and "" the same way, so neither one clears existing text.
     */
    private void setTextIfNotEmpty(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddButtonClicked(View v) {
        // 统计数据添加
        StatisticsAgent.getInstance(getContext())
                .recordEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""));
        // 添加widget
        AppWidgetUtils.addAppWidgetShortCuts(v.getContext());
        // 关闭当前dialog
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Holds the dialog's display values. Both constructors are private, so instances come only
     * from show()'s null branch or from Builder.build(); a 0 image or a null text means "keep the
     * layout default".
     */
    public static class DialogBean {
        private int imgRes = 0;
        private String title = null;
        private String desc = null;
        private String btnText = null;
        private String checkBoxText = null;

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        private DialogBean() {
            // 设置默认数据
        }

        private DialogBean(Builder builder) {
            this.imgRes = builder.imgRes;
            this.title = builder.title;
            this.desc = builder.desc;
            this.btnText = builder.btnText;
            this.checkBoxText = builder.checkBoxText;
        }
    }

    /**
     * Each setter returns this so that calls can be chained. build() copies the current values
     * into a new DialogBean, so setter calls made later do not change a bean that has already been
     * built.
     */
    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;

        /**
         * 设置图片资源
         *
         * @param imgRes 图片资源
         */
        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        public DialogBean build() {
            return new DialogBean(this);
        }
    }
}
