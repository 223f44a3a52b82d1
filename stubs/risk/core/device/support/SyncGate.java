// Stand-in for the risk module's init gate (not served): a latch over a number of init steps, and
// which steps have completed.
package risk.core.device.support;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;

public class SyncGate {

    public final CountDownLatch latch;
    public final SparseBooleanArray completedFlags = new SparseBooleanArray();

    public SyncGate(int steps) {
        latch = new CountDownLatch(steps);
    }
}
