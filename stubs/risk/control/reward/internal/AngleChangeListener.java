// Stand-in for the risk module's reward-video tilt listener (not served).
package risk.control.reward.internal;

public interface AngleChangeListener {

    void onAngleXChanged(int x, int y, int z);
}
