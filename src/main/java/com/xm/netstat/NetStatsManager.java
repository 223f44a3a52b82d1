package com.xm.netstat;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's data usage from the system's network statistics, which need the usage-access
 * permission: whether the app has it, the settings page that grants it, each app's traffic and the
 * mobile traffic of a time span (no traffic without the permission).
 */
public final class NetStatsManager {

    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void requestUsagePermission() {
        Utils.getApp().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static UsageInfo getUsageInfo() {
        boolean granted = hasUsagePermission(Utils.getApp());
        return new UsageInfo(granted, granted ? "usage access granted" : "usage access not granted");
    }

    /** Each app's (uid's) received and sent bytes over WiFi and mobile data in the span. */
    public static List<AppTraffic> getAppTrafficList(Context context, long start, long end) {
        Map<Integer, AppTraffic> byUid = new LinkedHashMap<>();
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            try (NetworkStats stats = manager.querySummary(type, null, start, end)) {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (stats.getNextBucket(bucket)) {
                    AppTraffic traffic = byUid.get(bucket.getUid());
                    if (traffic == null) {
                        traffic = new AppTraffic(bucket.getUid(), context.getPackageManager().getNameForUid(bucket.getUid()));
                        byUid.put(bucket.getUid(), traffic);
                    }
                    traffic.rxBytes += bucket.getRxBytes();
                    traffic.txBytes += bucket.getTxBytes();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(byUid.values());
    }

    /** The device's mobile-data bytes (received and sent) in the span. */
    public static long getMobileTraffic(Context context, long start, long end) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, start, end);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /** Whether the app has usage access, and that in words. */
    public static final class UsageInfo {
        private final boolean permissionStatus;
        private final String permissionMessage;

        UsageInfo(boolean permissionStatus, String permissionMessage) {
            this.permissionStatus = permissionStatus;
            this.permissionMessage = permissionMessage;
        }

        public boolean getPermissionStatus() {
            return permissionStatus;
        }

        public String getPermissionMessage() {
            return permissionMessage;
        }
    }

    /** The traffic of one app: its uid, its package name, received and sent bytes. */
    public static final class AppTraffic {
        private final int uid;
        private final String packageName;
        private long rxBytes;
        private long txBytes;

        AppTraffic(int uid, String packageName) {
            this.uid = uid;
            this.packageName = packageName;
        }

        public int getUid() {
            return uid;
        }

        public String getPackageName() {
            return packageName;
        }

        public long getRxBytes() {
            return rxBytes;
        }

        public long getTxBytes() {
            return txBytes;
        }
    }
}
