/*
 * Drives the safety-check list on the main thread. setData resets the run and schedules the first
 * step. detectNext marks one item, redraws its row and schedules the next step until the list is
 * used up. The attach listener pauses and resumes that chain as the RecyclerView leaves and
 * rejoins the window. The handler, data and next are the shared state. setData and the attach
 * listener clear the handler before scheduling, so a new chain replaces any pending one.
 */
package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the WiFi safety check. Given its items, it checks them one after another, one every
 * two seconds, telling the callback of each item done (its position and name) and of the end;
 * made with detected = true it shows every item done at once.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.ViewHolder> {

    /**
     * The delay before each item, the first included. A list of 3 items is done about 6 seconds
     * after setData.
     */
    private static final long DETECT_INTERVAL = 2000L;

    private final boolean detected;
    private final Callback callback;
    /**
     * Bound to the main looper, so detectNext and the callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<DetectItem> data = new ArrayList<>();
    /**
     * Index of the item detectNext marks next. It equals data.size() once the run is over, which
     * stops a resume on reattach.
     */
    private int next;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // A resumed run waits a whole interval again, not the time that was left before
            // detaching.
            handler.removeCallbacksAndMessages(null);
            if (!detected && next < data.size()) {
                handler.postDelayed(DetectListAdapter.this::detectNext, DETECT_INTERVAL);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacksAndMessages(null);
        }
    };

    public DetectListAdapter(boolean detected, Callback callback) {
        this.detected = detected;
        this.callback = callback;
    }

    public void setData(List<DetectItem> data) {
        // Dropping pending steps first keeps an old run from reading the new list with a stale
        // index.
        handler.removeCallbacksAndMessages(null);
        this.data = data;
        next = 0;
        // The items themselves are changed, so a list the caller still holds also sees every item
        // set to the adapter's detected flag.
        for (DetectItem item : data) {
            item.setDetected(detected);
        }
        notifyDataSetChanged();
        // An empty list schedules nothing, so onDetectEnd is not called for it. With detected true
        // nothing is scheduled either.
        if (!detected && !data.isEmpty()) {
            handler.postDelayed(this::detectNext, DETECT_INTERVAL);
        }
    }

    public List<DetectItem> getData() {
        return data;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener goes on the RecyclerView, so the run follows that view's window attachment,
        // not the fragment's lifecycle.
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Removing the listener alone would leave a posted step pending, so the handler is cleared
        // too.
        handler.removeCallbacksAndMessages(null);
    }

    private void detectNext() {
        // Reached only with next < data.size(), since every post is guarded by that check.
        DetectItem item = data.get(next);
        item.setDetected(true);
        notifyItemChanged(next);
        // The callback's status parameter receives the item's name. Its position is the index
        // before next is increased.
        callback.onItemUpdated(next, item.getName());
        next++;
        if (next < data.size()) {
            handler.postDelayed(this::detectNext, DETECT_INTERVAL);
        } else {
            callback.onDetectEnd();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_safe_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetectItem item = data.get(position);
        holder.nameText.setText(item.getName());
        // Rows redraw from the item's flag, so the notifyItemChanged in detectNext is what moves a
        // row from checking to done.
        holder.statusText.setText(item.isDetected() ? R.string.safe_detect_done : R.string.safe_detect_checking);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Hears each item as its check is done, and the end of the check. */
    public interface Callback {
        void onItemUpdated(int position, String status);

        void onDetectEnd();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView statusText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.detect_name);
            statusText = itemView.findViewById(R.id.detect_status);
        }
    }
}
