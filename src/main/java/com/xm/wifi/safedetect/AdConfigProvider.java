package com.xm.wifi.safedetect;

import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.safedetect.data.DetectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the WiFi safety check, one for each name of the safe_detect_items resource.
 */
public class AdConfigProvider {

    public List<DetectItem> getDetectList() {
        List<DetectItem> items = new ArrayList<>();
        for (String name : CommonApp.getInstance().getContext().getResources()
                .getStringArray(R.array.safe_detect_items)) {
            items.add(new DetectItem(name));
        }
        return items;
    }
}
