/*
 * Appends text to a named file in the app's external files directory, doing the file work on a
 * ThreadUtils IO thread so callers do not block. Each writeContent call schedules one task. The
 * task gets the application Context from ModuleService, deletes the file once it exceeds
 * DEFAULT_LOG_FILE_SIZE, then appends the content plus a newline.
 */
package com.xm.ark.base.utils.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;

public class WriteLogger {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes. It is computed in int arithmetic, which fits below
     * 2^31 before widening to long.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 256 * 1024 * 1024;
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoder.decode("");
    private final String mFileName;

    /**
     * Package-private, so callers obtain instances through LogUtils.saveLocal. A null or empty
     * name is replaced by a decoded default, and the name then stays fixed for this logger.
     */
    WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            mFileName = StringDecoder.decode("");
        } else {
            mFileName = fileName;
        }
    }

    public void writeContent(final String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // If the application Context is not available yet, the task ends and this content
                // is dropped rather than retried.
                Context appContext = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                if (appContext == null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return null;
                }

                File internalFile = new File(appContext.getExternalFilesDir(StringDecoder.decode("")), mFileName);

                long fileSize = FileUtil.getFileSize(internalFile);
                // The size is checked before appending, so the file can exceed the limit by one
                // entry. Once it does, the whole file is deleted and the next write starts a new
                // one.
                if (internalFile.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(internalFile.getPath());
                }

                // The append flag true adds to the existing file instead of replacing it.
                FileIOUtils.writeFileFromString(internalFile, content + "\n", true);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }

            @Override
            public void onCancel() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }
}
