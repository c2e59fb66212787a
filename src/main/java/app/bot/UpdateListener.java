package app.bot;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.pengrad.telegrambot.TelegramBot;
import com.pengrad.telegrambot.UpdatesListener;
import com.pengrad.telegrambot.model.Message;
import com.pengrad.telegrambot.model.Update;
import com.pengrad.telegrambot.model.request.ParseMode;
import com.pengrad.telegrambot.request.SendMessage;
import com.valrilix.telegramBotCreator.AppContext;
import com.valrilix.telegramBotCreator.R;

import java.io.InputStream;
import java.util.Scanner;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class UpdateListener implements UpdatesListener , Serializable {

    /**
     * Shared by all instances. Each constructor replaces it, which affects every later
     * startPolling of any instance.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Not serialized, so a deserialized instance has no poller until startPolling runs.
     */
    private transient TelegramBot poller;
    private String token;

    /**
     * This constructors creates a new UpdateListener
     *
     * @param token The token of the bot that should be loaded
     */
    public UpdateListener(String token) {
        this.token = token;

        Log.d("LISTENER REG", "PUNTO 1");
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .supportsTlsExtensions(true)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                );

        // Build the spec
        ConnectionSpec spec = specBuilder.build();

        // Build the HTTP client
        Log.d("LISTENER REG", "PUNTO 2");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(spec))
                .dns(Dns.SYSTEM)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> executeWithRetry(chain));
        httpClient = httpClientBuilder.build() ;

        startPolling();

        Log.d("LISTENER REG", "PUNTO 3");

        Log.d("REPORT", "aggiungo il listener");
    }

    /**
     * Answers a message whose text is a saved command of this bot, in its chat: with the answer, or
     * with the output of the answer run on the device when the command is runnable. Other updates
     * and unknown commands get no reply. While no coin is left, the reply carries the app's label.
     */
    private void dispatchUpdate(Update update) {
        Message message = update.message();
        if (message == null) {
            return;
        }
        BotRepository repository = new BotRepository(AppContext.getContext());
        String[] answer = repository.getAnswer(token, message.text());
        if (answer[0].isEmpty()) {
            return;
        }
        String text = "YES".equals(answer[1]) ? runOnDevice(answer[0]) : answer[0];
        AppContext app = AppContext.getInstance();
        if (app == null || app.getCoins() == 0) {
            text += "\n\n" + AppContext.getContext().getString(R.string.bot_label);
        }
        SendMessage reply = new SendMessage(message.chat().id(), text);
        if ("YES".equals(repository.getHtmlParse(token, message.text()))) {
            reply.parseMode(ParseMode.HTML);
        }
        poller.execute(reply);
    }

    private static String runOnDevice(String command) {
        try (InputStream output = Runtime.getRuntime().exec(command).getInputStream();
             Scanner scanner = new Scanner(output).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return e.toString();
        }
    }

    /**
     * At most 7 attempts: one, plus up to 6 retries 300 ms apart while there is no response or
     * isSuccessful() is false. After the retries a response is returned even if isSuccessful() is
     * still false. It throws only when no attempt produced one.
     */
    private static Response executeWithRetry(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // This empty exception is thrown only if every attempt returned null without throwing.
        IOException exception = new IOException();
        Response response = null;

        // Try the request
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            exception = e;
        }

        int tryCount = 0;

        while ((response == null || !response.isSuccessful()) && tryCount < 6) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            tryCount++;

            // retry the request
            System.out.println("Retry " + tryCount);
            if (response != null) {
                // OkHttp makes no new request while the previous response is open
                response.close();
                response = null;
            }
            try {
                response = chain.proceed(request);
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
    public int process(List<Update> updateList) {
        Log.d("REPORT", "Processo gli aggiornamenti");
        for (Update update : updateList) {
            handleUpdate(update);
        }
        return -1;
    }

    public void handleUpdate(Update update) {
        System.out.println(update.message());
        dispatchUpdate(update);
    }

    public void close() {
        // Needs an active poller: after close or deserialization it is null.
        poller.removeGetUpdatesListener();
        poller = null;
        System.gc();
    }

    /**
     * Creates the new Poller with the shared HTTP client and registers the current class as Update
     * Listener
     */
    public void startPolling() {
        TelegramBot.Builder pollerBuilder = new TelegramBot.Builder(token);
        poller = pollerBuilder
                .okHttpClient(httpClient)
                .apiUrl(AppContext.getBotApiUrl())
                .build();
        // Registers this instance, so captured updates come back through process(List), handled in list
        // order.
        poller.setUpdatesListener(this);
    }


}
