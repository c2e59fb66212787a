package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import bots.Bot;
import bots.BotCommand;
import bots.BotRepository;

public class RunningBotTest extends AppTestBase {
    private String label;

    @Before
    public void botWithCommands() throws Exception {
        startApi();
        home();
        label = "\n\n" + RuntimeEnvironment.getApplication().getString(R.string.bot_label);
        Bot bot = saveBot("1:token", "Echo");
        bot.getCommands().put("/hello", new BotCommand("Hi there", false, false));
        bot.getCommands().put("/bold", new BotCommand("<b>Hi</b>", true, false));
        bot.getCommands().put("/run", new BotCommand("echo hi", false, true));
        BotRepository.save(RuntimeEnvironment.getApplication());
        AppContext.syncBots(RuntimeEnvironment.getApplication());
    }

    private SwitchMaterial runSwitch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotDescription.class)
                .putExtra("token", "1:token").putExtra("botName", "Echo");
        return Robolectric.buildActivity(BotDescription.class, intent).setup().get().findViewById(R.id.status);
    }

    private Map<String, String> replyTo(String text) throws InterruptedException {
        api.sendUpdate(42, text);
        return api.nextSent(20);
    }

    @Test
    public void aRunningBotAnswersItsCommandsInTheirChat() throws Exception {
        runSwitch().setChecked(true);
        Map<String, String> reply = replyTo("/hello");
        assertEquals("42", reply.get("chat_id"));
        assertEquals("Hi there" + label, reply.get("text"));
        assertNull(reply.get("parse_mode"));

        reply = replyTo("/bold");
        assertEquals("<b>Hi</b>" + label, reply.get("text"));
        assertEquals("HTML", reply.get("parse_mode"));

        assertEquals("hi\n" + label, replyTo("/run").get("text"));

        api.sendUpdate(42, "/unknown");
        assertEquals("Hi there" + label, replyTo("/hello").get("text"));
    }

    @Test
    public void theLabelGoesOnceACoinIsEarned() throws Exception {
        runSwitch().setChecked(true);
        assertTrue(replyTo("/hello").get("text").endsWith(label));
        AppContext.addReward();
        assertEquals("Hi there", replyTo("/hello").get("text"));
    }

    @Test
    public void aStoppedBotAsksForNoMoreUpdatesThoughTheHomeScreenOpenedAgain() throws Exception {
        runSwitch().setChecked(true);
        assertEquals("Hi there" + label, replyTo("/hello").get("text"));
        home();
        SwitchMaterial run = runSwitch();
        run.setChecked(false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stopped), run.getText().toString());
        Thread.sleep(1000);
        int calls = api.getUpdatesCalls();
        Thread.sleep(1000);
        assertEquals(calls, api.getUpdatesCalls());
        api.sendUpdate(42, "/hello");
        assertNull(api.nextSent(2));
    }

    @Test
    public void aBotSavedAsRunningAnswersAfterARestart() throws Exception {
        runSwitch().setChecked(true);
        assertEquals("Hi there" + label, replyTo("/hello").get("text"));
        Thread.sleep(1000); // the next poll confirms the update
        BotRepository.getBot("1:token").setRunning(false);
        BotRepository.getBots().clear();

        home();
        assertTrue(BotRepository.getBot("1:token").isRunning());
        assertEquals("<b>Hi</b>" + label, replyTo("/bold").get("text"));
        assertNull(api.nextSent(2));
    }

    @Test
    public void failedRequestsAreRetried() throws Exception {
        api.fail("sendMessage", 3);
        runSwitch().setChecked(true);
        assertEquals("Hi there" + label, replyTo("/hello").get("text"));
        assertFalse(BotRepository.getBots().isEmpty());
    }
}
