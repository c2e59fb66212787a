package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HomeTest extends AppTestBase {
    @Test
    public void theReviewButtonShowsOnceABotIsSaved() {
        assertEquals(View.GONE, home().findViewById(R.id.reviewButton).getVisibility());
        saveBot("1:token", "Echo");
        assertEquals(View.VISIBLE, home().findViewById(R.id.reviewButton).getVisibility());
    }

    @Test
    public void theDrawerOpensEachScreenAndExits() {
        MainActivity home = home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.start, 0);
        next(home, StartPage.class);
        drawer.performIdentifierAction(R.id.add_a_bot, 0);
        next(home, AddBot.class);
        drawer.performIdentifierAction(R.id.my_bots, 0);
        next(home, MyBots.class);
        drawer.performIdentifierAction(R.id.exit, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theStartPageOpensAddBotAndMyBots() {
        StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
        start.findViewById(R.id.startAddBot).performClick();
        next(start, AddBot.class);
        start.findViewById(R.id.startMyBots).performClick();
        next(start, MyBots.class);
    }

    @Test
    public void homeButtonsRateShareAndRemoveTheLabel() {
        MainActivity home = home();
        home.findViewById(R.id.reviewButton).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.valrilix.telegramBotCreator", rate.getDataString());

        home.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://play.google.com/store/apps/details?id=com.valrilix.telegramBotCreator"));

        home.findViewById(R.id.removeLabelButton).performClick();
        next(home, RemoveBotStudioLabel.class);
    }

    @Test
    public void theBatteryExemptionIsAskedForTenSecondsAfterStart() throws Exception {
        MainActivity home = home();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        Thread.sleep(10_500);
        idle();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        assertEquals("package:com.valrilix.telegramBotCreator", ask.getDataString());
    }

    @Test
    public void offlineNoScreenOpens() throws Exception {
        MainActivity home = home();
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file"));
        byte[] online = Files.readAllBytes(hosts);
        Files.write(hosts, "# offline\n".getBytes());
        try {
            home.findViewById(R.id.button3).performClick();
            idle();
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            Files.write(hosts, online);
        }
    }

    @Test
    public void aSlowConnectivityCheckDoesNotFreezeTheScreen() throws Exception {
        MainActivity home = home();
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file"));
        byte[] online = Files.readAllBytes(hosts);
        Files.delete(hosts);
        // A name lookup that reads this pipe waits until the answer is written, 8 s from now.
        new ProcessBuilder("mkfifo", hosts.toString()).start().waitFor();
        Thread answer = new Thread(() -> {
            try {
                Thread.sleep(8_000);
                Files.write(hosts, online);
            } catch (Exception ignored) {
            }
        });
        answer.setDaemon(true);
        answer.start();
        try {
            long start = System.currentTimeMillis();
            home.findViewById(R.id.button3).performClick();
            assertTrue(System.currentTimeMillis() - start < 5_000);
            idle();
            assertEquals(MyBots.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            answer.join(10_000);
            Files.delete(hosts);
            Files.write(hosts, online);
        }
    }
}
