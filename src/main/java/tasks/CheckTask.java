package tasks;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Background check whether the device is on a network: some interface other than loopback is up.
 */
public class CheckTask extends Thread {
    public final CheckListener listener;

    public CheckTask(CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean connected = false;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    connected = true;
                }
            }
        } catch (Exception e) {
        }
        listener.onResult(connected);
    }
}
