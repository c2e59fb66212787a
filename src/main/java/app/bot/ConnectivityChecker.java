package app.bot;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ConnectivityChecker extends Thread {
    /**
     * Stays null until the first check finishes. Threads waiting on lock are woken only after it
     * has been assigned, on either outcome, or when their wait of WAIT_MILLIS ends; a check still
     * running then leaves the last finished check's result, and offline before the first.
     */
    public static Boolean reachable = null;
    public static Object lock = new Object();
    /** Below Android's 5 s input timeout, so a slow lookup does not freeze the screen. */
    public static final long WAIT_MILLIS = 3_000;

    public static void startCheck(){
        new ConnectivityChecker().start();
    }

    public static boolean isOnline(){
        return Boolean.TRUE.equals(reachable);
    }

    @Override
    public void run() {
        try {
            reachable = !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            reachable = false;
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
