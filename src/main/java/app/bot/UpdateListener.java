package app.bot;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import i7.c_2;
import i7.e_2;
import v7.b0_2;
import v7.e0_2;
import v7.g_2;
import v7.j_2;
import v7.n_2;
import v7.t_2;
import v7.w_2;
import v7.z_2;

public class UpdateListener implements e_2 , Serializable {

    /**
     * Shared by all instances. Each constructor replaces it, which affects every later
     * startPolling of any instance.
     */
    private static w_2 httpClient = new w_2();
    /**
     * Not serialized, so a deserialized instance has no poller until startPolling runs.
     */
    private transient c_2 poller;
    private String token;

    /**
     * This constructors creates a new UpdateListener
     *
     * @param token The token of the bot that should be loaded
     */
    public UpdateListener(String token) {
        this.token = token;

        Log.d("LISTENER REG", "PUNTO 1");
        j_2.a_2 specBuilder = new j_2.a_2(j_2.h)
                .d(true)
                .f(e0_2.TLS_1_2)
                .c(
                    g_2.s,
                    g_2.u,
                    g_2.l,
                    g_2.o,
                    g_2.n,
                    g_2.q,
                    g_2.r,
                    g_2.m,
                    g_2.p,
                    g_2.g,
                    g_2.f,
                    g_2.i
                );

        // Build the spec
        j_2 spec = specBuilder.a();

        // Build the HTTP client
        Log.d("LISTENER REG", "PUNTO 2");
        w_2.b_2 httpClientBuilder = new w_2.b_2()
                .f(60, TimeUnit.SECONDS)
                .d(Collections.singletonList(spec))
                .e(n_2.a)
                .c(60, TimeUnit.SECONDS)
                .a(chain -> executeWithRetry(chain));
        httpClient = httpClientBuilder.b() ;

        startPolling();

        Log.d("LISTENER REG", "PUNTO 3");

        Log.d("REPORT", "aggiungo il listener");
    }

    private void dispatchUpdate(k7.j_2 update) {
        // The update is not handled: processing always ends with a NullPointerException
        update.a();
        throw new NullPointerException();
    }

    /**
     * At most 7 attempts: one, plus up to 6 retries 300 ms apart while there is no response or
     * u0() is false. After the retries a response is returned even if u0() is still false. It
     * throws only when no attempt produced one.
     */
    private static b0_2 executeWithRetry(t_2.a_2 chain) throws IOException {
        z_2 request = chain.e();

        // This empty exception is thrown only if every attempt returned null without throwing.
        IOException exception = new IOException();
        b0_2 response = null;

        // Try the request
        try {
            response = chain.c(request);
        } catch (IOException e) {
            exception = e;
        }

        int tryCount = 0;

        while ((response == null || !response.u0()) && tryCount < 6) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            tryCount++;

            // retry the request
            System.out.println("Retry " + tryCount);
            try {
                response = chain.c(request);
            } catch (IOException e) {
                exception = e;
            }
        }

        // Fails with the last error if no response was received
        if(response==null) {
            throw exception;
        }
        return response;
    }

    /**
     * Invoked with the updates captured by the poller
     *
     * @param updateList A list of captured updates
     */
    @Override
    public int a(List<k7.j_2> updateList) {
        Log.d("REPORT", "Processo gli aggiornamenti");
        for (k7.j_2 update : updateList) {
            handleUpdate(update);
        }
        return -1;
    }

    public void handleUpdate(k7.j_2 update) {
        System.out.println(update.a());
        dispatchUpdate(update);
    }

    public void close() {
        // Needs an active poller: after close or deserialization it is null.
        poller.b();
        poller = null;
        System.gc();
    }

    /**
     * Creates the new Poller with the shared HTTP client and registers the current class as Update
     * Listener
     */
    public void startPolling() {
        c_2.a_2 pollerBuilder = new c_2.a_2(token);
        poller = pollerBuilder
                .h(httpClient)
                .e();
        // Registers this instance, so captured updates come back through a(List), handled in list
        // order.
        poller.c(this);
    }


}
