package unnamed;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The id configs of the ad platforms, by platform name in upper case.
 */
public class AdSourceConfigManager {

    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();

    private final Map<String, AdSourceIDConfig> adSourceIdConfigMap = new HashMap<>();

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getAdSourceIdConfigMap() {
        return adSourceIdConfigMap;
    }
}
