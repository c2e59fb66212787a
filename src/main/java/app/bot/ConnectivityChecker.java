package app.bot;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ConnectivityChecker extends Thread {
    /**
     * Stays null until the first check finishes. Threads waiting on lock are woken only after it
     * has been assigned, on either outcome.
     */
    public static Boolean reachable = null;
    public static Object lock = new Object();

    public static void startCheck(){
        new ConnectivityChecker().start();
    }

    public static boolean isOnline(){
        return reachable;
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
