package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdInventory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import bots.Bot;
import bots.BotRepository;
import host.BotApiServer;

/** Starts each test as a fresh install would; the JVM's statics outlive Robolectric's app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BotApiServer api;

    @Before
    public void freshApp() throws Exception {
        Field database = app.bot.BotRepository.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
        BotRepository.getBots().clear();
        BotRepository.load(RuntimeEnvironment.getApplication());
        AdInventory.setFill(false);
    }

    @After
    public void stopBackgroundWork() throws Exception {
        for (Bot bot : BotRepository.getBots().values()) {
            if (bot.isRunning()) {
                bot.setRunning(false);
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getMethodName().contains("scheduleBatteryExemption")) {
                    thread.interrupt();
                }
            }
        }
        if (api != null) {
            api.close();
        }
    }

    /** Starts the Bot API stand-in and points the app's preference at it. */
    protected void startApi() throws Exception {
        api = new BotApiServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppContext.BOT_API_URL, api.url()).commit();
    }

    protected static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that from started, once the ads have answered, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static Bot saveBot(String token, String name) {
        Bot bot = new Bot(token, name);
        BotRepository.getBots().put(token, bot);
        BotRepository.save(RuntimeEnvironment.getApplication());
        return bot;
    }
}
