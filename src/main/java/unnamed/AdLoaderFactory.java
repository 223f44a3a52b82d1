package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Makes a platform's ad loader for a config item (reward video, splash, banner ... by its ad type).
 * The platforms' loader classes are not part of this app, so there is no loader for any type:
 * null, which the platforms' generators take as "this ad type is not supported".
 */
public class AdLoaderFactory {

    public static AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                  IAdListener listener, AdWorkerParams params, String positionId) {
        return null;
    }

    /** {@link #create}, as the CSJ generator calls it after checking the source. */
    public static AdLoader createLoaderAfterSourceCheck(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                                        IAdListener listener, AdWorkerParams params, String positionId) {
        return create(context, source, item, listener, params, positionId);
    }
}
