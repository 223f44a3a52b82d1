// Stand-in for the ShuMeng device-id SDK's callback (not served): receives the device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
