package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * The event that an ad was clicked, with the ad's statistics.
 */
public class AdClickEvent {

    private final StatisticsAdBean bean;

    private AdClickEvent(StatisticsAdBean bean) {
        this.bean = bean;
    }

    public static AdClickEvent of(StatisticsAdBean bean) {
        return new AdClickEvent(bean);
    }

    public StatisticsAdBean getBean() {
        return bean;
    }
}
