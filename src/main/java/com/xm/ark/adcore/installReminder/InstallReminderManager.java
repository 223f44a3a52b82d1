/*
 * Schedules delayed checks that open the system installer for a downloaded ad app archive, and
 * reports each step as a statistics event. scan picks one of three delayed tasks by the data's ad
 * source. Each task later finds the archive file and skips it if its package is already installed
 * or its reminder flag is off; otherwise it calls AppUtils.installApp, reports the state, and
 * parks the data in waitInstallApp under the archive's package name. handelAppInstall closes the
 * loop when that package is installed: it reports once more and drops the entry. Both maps are
 * static and concurrent, shared by the singleton and its worker tasks.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {

    /**
     * Set once by getInstance; volatile so a thread that sees it non-null also sees a fully
     * constructed object.
     */
    private static volatile InstallReminderManager installReminderManager;
    //等待安装的应用包名
    private static Map<String, InstallAppData> waitInstallApp = new ConcurrentHashMap<>();

    /**
     * Marks work already scheduled so a repeated scan does not queue a second task. The csj branch
     * keys it by file path and the common branch by package name, and each task removes its own
     * key when it runs.
     */
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();

    /**
     * While one of these flags is false, the matching task returns before calling the installer;
     * all three start false.
     */
    private boolean csjReminderUsable = false;
    private boolean gdtReminderUsable = false;
    private boolean commonReminderUsable = false;

    //广点通提醒时间
    private long gdtPromptingTime = 45 * 1000L;
    //穿山甲提醒时间
    private long csjPromptingTime = 45 * 1000L;
    //常规提醒时间
    private long commonPromptingTime = 45 * 1000L;

    private InstallReminderManager() {

    }


    /**
     * Sends one tracked event whose params read the data's current install state, ad type,
     * placement, resource id and source, so the state must be set before each call; the tasks set
     * a state, report it, then set the next one.
     */
    private void doStatistics(InstallAppData data) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), data.getInstallState());
        params.put(StringDecoder.decode(""), data.getAdType());
        params.put(StringDecoder.decode(""), data.getAdPlacement());
        params.put(StringDecoder.decode(""), data.getAdResourceId());
        params.put(StringDecoder.decode(""), data.getAdSource());
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(StringDecoder.decode(""), params);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing it.
     */
    public static InstallReminderManager getInstance() {
        if (installReminderManager == null) {
            synchronized (InstallReminderManager.class) {
                if (installReminderManager == null) {
                    installReminderManager = new InstallReminderManager();
                }
            }
        }
        return installReminderManager;
    }

    /**
     * 安装完毕
     */
    public void handelAppInstall(String packageName) {
        // Only packages recorded earlier by scan or a task are reported; a recorded entry reports
        // once and is then removed, and unknown packages are ignored.
        if (waitInstallApp.containsKey(packageName)) {
            doStatistics(waitInstallApp.get(packageName));
            waitInstallApp.remove(packageName);
        }
    }


    public void recordWaitInstallApp(String name, InstallAppData appData) {
        // Empty names and null data are dropped silently; a repeated name replaces the earlier
        // entry.
        if (!TextUtils.isEmpty(name) && appData != null) {
            waitInstallApp.put(name, appData);
        }
    }


    /**
     * 扫描文件
     */
    public void scan(InstallAppData appData) {

        if (appData == null) {
            return;
        }

        // The source decides the task. The first branch schedules GdtInstallTask on every call
        // with no duplicate check, the second schedules CsjInstallTask once per file path, and the
        // third needs two calls. Each delay is the matching field, 45 * 1000 = 45000, and a source
        // matching none of the branches does nothing.
        if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {
            ThreadUtils.runInGlobalWorkThreadDelay(new GdtInstallTask(appData), gdtPromptingTime);
        } else if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {

            if (!TextUtils.isEmpty(appData.getFilePath()) && !scanningApps.containsKey(appData.getFilePath())) {
                scanningApps.put(appData.getFilePath(), appData);
                ThreadUtils.runInGlobalWorkThreadDelay(new CsjInstallTask(appData), csjPromptingTime);

                StringDecoder.decode("");
                appData.toString();
            }
        } else if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {
            // Common flow: a first call for a package finds no record, so the else branch stores
            // it. A later call with a file path, while no task is scanning that package, copies
            // the path into the stored record and schedules the task with that record rather than
            // the new one.
            if (waitInstallApp.containsKey(appData.getPackageName()) && (!scanningApps.containsKey(appData.getPackageName())) && !TextUtils.isEmpty(appData.getFilePath())) {
                InstallAppData data = waitInstallApp.get(appData.getPackageName());
                data.setFilePath(appData.getFilePath());
                scanningApps.put(appData.getPackageName(), data);
                ThreadUtils.runInGlobalWorkThreadDelay(new CommonInstallTask(data), commonPromptingTime);
            } else {
                // Also reached when a task is already scanning this package or no path was given;
                // the incoming data then replaces the stored record.
                appData.setInstallState(StringDecoder.decode(""));
                waitInstallApp.put(appData.getPackageName(), appData);
            }
        }
    }


    /**
     * Runs on the worker thread after the common delay. It holds the same object that
     * waitInstallApp stores, so setting its state changes that shared entry.
     */
    private class CommonInstallTask implements Runnable {


        private InstallAppData appData;

        public CommonInstallTask(InstallAppData data) {
            appData = data;
        }

        @Override
        public void run() {

            // Removing the scan key first lets a later scan schedule this package again, even when
            // the checks below return early.
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File targetFile = new File(appData.getFilePath());
                scanningApps.remove(appData.getPackageName());
                // The file must still exist and its name must contain the decoded marker;
                // otherwise the task ends with no event.
                if (targetFile.exists() && targetFile.getName().contains(StringDecoder.decode(""))) {
                    PackageManager packageManager = CoreSettings.getContext().getPackageManager();
                    PackageInfo info = packageManager.getPackageArchiveInfo(targetFile.getAbsolutePath(),
                            PackageManager.GET_ACTIVITIES);

                    // Parsing the archive gives its package name; if that package is already
                    // installed, the task ends without any event.
                    if (info != null && AppUtils.isAppInstalled(info.packageName)) {
                        return;
                    }

                    if (StringDecoder.decode("").equals(appData.getAdSource()) && (!commonReminderUsable)) {
                        return;
                    }

                    // After the installer is launched, the first state is reported at once and the
                    // second is left on the record for handelAppInstall to report when the package
                    // appears. An archive that failed to parse is not recorded.
                    AppUtils.installApp(targetFile);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    if (info != null) {
                        waitInstallApp.put(info.packageName, appData);
                    }
                }
            }
        }
    }

    private class CsjInstallTask implements Runnable {


        private InstallAppData appData;

        public CsjInstallTask(InstallAppData data) {
            appData = data;
        }

        @Override
        public void run() {

            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File targetFile = new File(appData.getFilePath());
                if (!TextUtils.isEmpty(appData.getFilePath())) {
                    // Frees the file-path key taken in scan before any early return, so the same
                    // file can be scanned again.
                    scanningApps.remove(appData.getFilePath());
                }
                if (targetFile.exists() && targetFile.getName().contains(StringDecoder.decode(""))) {
                    PackageManager packageManager = CoreSettings.getContext().getPackageManager();
                    PackageInfo info = packageManager.getPackageArchiveInfo(targetFile.getAbsolutePath(),
                            PackageManager.GET_ACTIVITIES);

                    // Unlike the common task, an already installed package is reported as two
                    // events, one per state, and nothing is recorded.
                    if (info != null && AppUtils.isAppInstalled(info.packageName)) {
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);

                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);

                        return;
                    }

                    if (StringDecoder.decode("").equals(appData.getAdSource())
                            && (!csjReminderUsable)) {
                        return;
                    }

                    AppUtils.installApp(targetFile);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);

                    appData.setInstallState(StringDecoder.decode(""));
                    if (info != null) {
                        waitInstallApp.put(info.packageName, appData);
                    }
                }
            }
        }
    }

    /**
     * Gets no file path. It searches a directory chosen by ad source for the newest archive that
     * is not yet installed.
     */
    private class GdtInstallTask implements Runnable {

        private InstallAppData appData;

        public GdtInstallTask(InstallAppData data) {
            appData = data;
        }

        // Returns the newest matching archive that is not installed yet; installed ones are only reported.
        private File findApkFile(String basePackage) {
            try {
                File rootFile = new File(basePackage);
                if (rootFile.isDirectory()) {
                    final File[] files = rootFile.listFiles();
                    if (files.length < 1) {
                        return null;
                    }
                    List<File> fileList = new ArrayList<>(files.length);
                    Collections.addAll(fileList, files);
                    // Sorts newest first: a file modified at 200 comes before one modified at 100,
                    // and since the sort is stable, equal times keep their listing order.
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File file1, File file2) {
                            return compareByModified(file1, file2);
                        }

                        public int compareByModified(File a1, File a2) {
                            if (a1.lastModified() > a2.lastModified()) {
                                return -1;
                            } else if (a1.lastModified() == a2.lastModified()) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    for (File file : fileList) {
                        if (file.exists() && file.getName().contains(StringDecoder.decode(""))) {
                            PackageManager packageManager = CoreSettings.getContext().getPackageManager();
                            PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                                    PackageManager.GET_ACTIVITIES);

                            if (info != null && !AppUtils.isAppInstalled(info.packageName)) {
                                return file;
                            }
                            // Each installed archive passed before a match reports one event with
                            // the same state, so one run can report several times; archives that
                            // fail to parse are skipped silently.
                            if (info != null) {
                                appData.setInstallState(StringDecoder.decode(""));
                                doStatistics(appData);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        public void run() {
            File downloadDir = null;

            // Only the two listed sources get a directory, a subfolder of the external files dir
            // or of the external cache dir. Any other source leaves it null and the task does
            // nothing.
            if (StringDecoder.decode("").equals(appData.getAdSource())) {
                downloadDir = CoreSettings.getContext().getExternalFilesDir(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(appData.getAdSource())) {
                downloadDir = new File(CoreSettings.getContext().getExternalCacheDir(), StringDecoder.decode(""));
            }

            if (downloadDir != null && downloadDir.exists()) {
                File targetFile = findApkFile(downloadDir.getAbsolutePath());
                if (targetFile != null && targetFile.exists()) {
                    StringDecoder.decode("");
                    targetFile.getName();

                    // The reminder flags are checked only after the search, so the
                    // installed-archive events from findApkFile are still reported when a flag is
                    // off.
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {
                        return;
                    } else if (StringDecoder.decode("").equals(appData.getAdSource()) && !gdtReminderUsable) {
                        return;
                    }

                    AppUtils.installApp(targetFile);

                    PackageManager packageManager = CoreSettings.getContext().getPackageManager();
                    // The archive is parsed again to get the package name that keys
                    // waitInstallApp; findApkFile returned this file only after a non-null parse.
                    PackageInfo info = packageManager.getPackageArchiveInfo(targetFile.getAbsolutePath(),
                            PackageManager.GET_ACTIVITIES);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);

                    appData.setInstallState(StringDecoder.decode(""));
                    waitInstallApp.put(info.packageName, appData);
                }
            }
        }
    }
}
