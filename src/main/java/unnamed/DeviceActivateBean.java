package unnamed;

/**
 * The answer of the device's activation: the scene number it was given and the show time and video
 * count that go with it, as the SDK's debug page shows them.
 */
public class DeviceActivateBean {
    public int sceneNum;
    public String showTime;
    public String videoNum;
}
