/*
 * Resolves module service interfaces to implementations loaded by reflection, and caches one
 * instance per interface. A static table maps each interface's canonical name to an implementation
 * class name. init instantiates each one, falling back to a default class derived from the
 * interface name, calls its init with the Application and caches it. getService only reads that
 * cache, so init must run first or lookups return null.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ModuleService {

    /**
     * Keyed by interface canonical name; the value is the implementation class name that init
     * loads.
     */
    private static final Map<String, String> sServiceNameMap;
    /**
     * Filled only by init, and its being non-empty is what makes later init calls return early.
     */
    private static final Map<String, IModuleService> sModuleServiceMap;

    static {
        sServiceNameMap = new HashMap<>();
        // requireNonNull guards getCanonicalName, which returns null for local or anonymous
        // classes.
        sServiceNameMap.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
        sModuleServiceMap = new HashMap<>();
    }

    @NonNull
    public static <T extends IModuleService> T getService(Class<T> clazz) {
        // Before init, or for a class absent from the table, this lookup yields null.
        IModuleService moduleService = sModuleServiceMap.get(clazz.getCanonicalName());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Unchecked cast, so a stored instance of the wrong type surfaces as a ClassCastException
        // at the caller's assignment.
        return (T) moduleService;
    }

    public static void init(Application app) {
        // Once any service is cached nothing is reloaded, so if a run threw partway, a repeat call
        // keeps the earlier services and does not retry the rest.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }
        // HashMap iteration has no fixed order, so a service's init cannot rely on another service
        // already being set up.
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String serviceName = entry.getKey();
            String moduleServiceClazzString = entry.getValue();
            IModuleService moduleService;
            try {
                Class<?> clazz = Class.forName(moduleServiceClazzString);
                // Needs a no-argument constructor; any exception here, a failed cast included,
                // sends the entry to the default-class fallback.
                moduleService = (IModuleService) clazz.newInstance();
            } catch (Exception e) {
                String error = StringDecoder.decode("") + moduleServiceClazzString + StringDecoder.decode("");
                moduleService = tryGenerateDefaultImplement(serviceName);
            }
            moduleService.init(app);
            sModuleServiceMap.put(serviceName, moduleService);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String serviceName) {
        // The fallback class name is the interface's canonical name with a decoded suffix
        // appended.
        String defaultImplementClassName = serviceName + StringDecoder.decode("");
        IModuleService moduleService;
        try {
            Class<?> defaultImplementClass = Class.forName(defaultImplementClassName);
            moduleService = (IModuleService) defaultImplementClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode("") + defaultImplementClassName + StringDecoder.decode("") + serviceName + StringDecoder.decode("") + e.getMessage());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Escapes init unchecked and stops the remaining services from loading.
            throw exception;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleService;
    }
}
