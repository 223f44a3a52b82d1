/*
 * Wraps a GlobalConfigBean with the time it was cached and reports when that cached copy is at
 * least one day old.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.CoreSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * 全局广告配置缓存
 */
@Keep
public class GlobalConfigCache {


    /**
     * 24 hours in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public static final long EXPIRED_TIMESTAMP = 1000 * 60 * 60 * 24;
    public GlobalConfigBean bean;
    public long cacheTimestamp;


    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        cacheTimestamp = System.currentTimeMillis();
        if (CoreSettings.isDebugMode()) {
            logInfo();
        }
    }

    /**
     * Leaves bean null and cacheTimestamp 0, so isExpired reports true for any clock at least a
     * day past the epoch.
     */
    public GlobalConfigCache() {
    }


    private void logInfo() {
        Date enableDate = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.SIMPLIFIED_CHINESE);
        String formatDate = format.format(enableDate);
        String logInfo =StringDecoder.decode("");
        String logInfo1 =StringDecoder.decode("") + formatDate;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @return true 代表过期
     */
    public boolean isExpired() {
        // Negative timestamps are clamped to 0; a cache stamped at 1,000 ms counts as expired once
        // the clock reaches 86,401,000 ms, since the comparison is inclusive.
        boolean expired = System.currentTimeMillis() - Math.max(0, cacheTimestamp) >= EXPIRED_TIMESTAMP;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return expired;
    }


}
