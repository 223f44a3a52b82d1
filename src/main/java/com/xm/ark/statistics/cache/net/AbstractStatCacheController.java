package com.xm.ark.statistics.cache.net;

import android.content.Context;

import androidx.room.Room;

import com.android.volley.Request;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;
import com.xm.ark.statistics.cache.repository.StatDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The statistics cache and its upload: each event JSON is kept in the Room {@link StatDatabase} (file named
 * after that class) until an upload of it to {@link #getHost()} succeeds; a failed upload leaves it cached
 * for the next {@link #flush()}. The database work runs in order on one worker thread.
 */
public abstract class AbstractStatCacheController extends BaseNetController {

    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final StatDao statDao;

    /** The ids of the events sent and still awaiting a response; touched on the worker only. */
    private static final Set<Long> SENDING = new HashSet<>();

    protected AbstractStatCacheController(Context context) {
        super(context);
        statDao = Room.databaseBuilder(mContext, StatDatabase.class, StatDatabase.class.getName())
                .build().getStatDao();
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /** The address the cached events go to. */
    @Override
    protected abstract String getHost();

    /** Keeps one event in the cache. */
    public void setJson(JSONObject json) {
        final Stat stat = new Stat();
        stat.json = json.toString();
        runOnWorker(() -> statDao.insert(stat));
    }

    /**
     * Uploads every cached event that is not awaiting the response to an earlier upload; each one leaves the
     * cache when its upload succeeds.
     */
    public void flush() {
        runOnWorker(() -> {
            for (Stat stat : statDao.getAll()) {
                if (SENDING.add(stat.id)) {
                    upload(stat);
                }
            }
        });
    }

    /** Database work in order on the worker; a failing step is logged, as statistics must not stop the app. */
    private static void runOnWorker(Runnable task) {
        WORKER.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    private void upload(final Stat stat) {
        try {
            new StatCacheRequest.StatCacheRequestBuilder(mContext)
                    .setMethod(Request.Method.POST)
                    .setUrl(getHost())
                    .setJson(new JSONObject(stat.json))
                    .setSuccessListener(response -> runOnWorker(() -> {
                        SENDING.remove(stat.id);
                        statDao.delete(stat);
                    }))
                    .setErrorListener(error -> runOnWorker(() -> SENDING.remove(stat.id)))
                    .build()
                    .request();
        } catch (JSONException | RuntimeException e) {
            // not sent: the event stays cached
            SENDING.remove(stat.id);
            e.printStackTrace();
        }
    }
}
