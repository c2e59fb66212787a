package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bots.BotCommand;
import bots.BotRepository;

public class BotsTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private BotDescription botPage(String token) {
        Intent intent = new Intent(app, BotDescription.class).putExtra("token", token).putExtra("botName", "Echo");
        return Robolectric.buildActivity(BotDescription.class, intent).setup().get();
    }

    /** The texts of the command rows: command, then its answer. */
    private static String rows(BotDescription page) {
        StringBuilder rows = new StringBuilder();
        LinearLayout list = page.findViewById(R.id.toAppend);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int cell = 0; cell < 2; cell++) {
                rows.append(((TextView) ((ViewGroup) row.getChildAt(cell)).getChildAt(0)).getText()).append('|');
            }
        }
        return rows.toString();
    }

    private void addCommand(BotDescription page, String command, String answer, boolean html, boolean runnable) {
        page.findViewById(R.id.addCommandButton).performClick();
        AddCommandActionForBot editor = next(page, AddCommandActionForBot.class);
        type(editor, R.id.commandInput, command);
        type(editor, R.id.answerInput, answer);
        if (html) editor.findViewById(R.id.htmlParse).performClick();
        if (runnable) editor.findViewById(R.id.runnable).performClick();
        editor.findViewById(R.id.saveCommandButton).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void addedBotIsListedInMyBotsWithItsRedIcon() {
        MainActivity home = home();
        home.findViewById(R.id.button2).performClick();
        AddBot add = next(home, AddBot.class);
        type(add, R.id.botTokenInput, "1:token");
        type(add, R.id.botNameInput, "Echo");
        add.findViewById(R.id.saveBotButton).performClick();
        assertTrue(add.isFinishing());

        home.findViewById(R.id.button3).performClick();
        MyBots myBots = next(home, MyBots.class);
        assertEquals(View.GONE, myBots.findViewById(R.id.bottoneMyBotsDinamico).getVisibility());
        Button bot = (Button) ((LinearLayout) myBots.findViewById(R.id.layoutDiamicoMyBots)).getChildAt(0);
        assertEquals("Echo", bot.getText().toString());
        assertEquals(R.drawable.botred, shadowOf(bot.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void myBotsWithoutBotsShowsADisabledPlaceholder() {
        Button placeholder = Robolectric.buildActivity(MyBots.class).setup().get().findViewById(R.id.bottoneMyBotsDinamico);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertFalse(placeholder.isEnabled());
        assertEquals(app.getString(R.string.no_bot_saved), placeholder.getText().toString());
    }

    @Test
    public void commandsAreAddedAndEditedInPlace() {
        saveBot("1:token", "Echo");
        BotDescription page = botPage("1:token");
        assertEquals(app.getString(R.string.no_command_set), ShadowToast.getTextOfLatestToast());
        addCommand(page, "/start", "Hello", false, false);
        addCommand(page, "/date", "date", false, true);
        page = botPage("1:token");
        assertTrue(rows(page).contains("/start|Hello|"));
        assertTrue(rows(page).contains("/date|date (runnable)|"));

        ((LinearLayout) page.findViewById(R.id.toAppend)).getChildAt(rows(page).startsWith("/start") ? 0 : 1).performClick();
        AddCommandActionForBot editor = next(page, AddCommandActionForBot.class);
        assertEquals("/start", ((EditText) editor.findViewById(R.id.commandInput)).getText().toString());
        type(editor, R.id.answerInput, "Welcome");
        editor.findViewById(R.id.saveCommandButton).performClick();
        assertEquals(2, BotRepository.getBot("1:token").getCommands().size());
        assertTrue(rows(botPage("1:token")).contains("/start|Welcome|"));
    }

    @Test
    public void emptyFieldsAreRefused() {
        AddBot add = Robolectric.buildActivity(AddBot.class).setup().get();
        type(add, R.id.botTokenInput, "1:token");
        add.findViewById(R.id.saveBotButton).performClick();
        assertEquals(app.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(BotRepository.getBots().isEmpty());

        saveBot("1:token", "Echo");
        Intent intent = new Intent(app, AddCommandActionForBot.class).putExtra("token", "1:token");
        AddCommandActionForBot editor = Robolectric.buildActivity(AddCommandActionForBot.class, intent).setup().get();
        type(editor, R.id.commandInput, "/start");
        type(editor, R.id.answerInput, " ");
        editor.findViewById(R.id.saveCommandButton).performClick();
        assertEquals(app.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(BotRepository.getBot("1:token").getCommands().isEmpty());
    }

    @Test
    public void aBotIsDeletedOnTheSecondTap() {
        home();
        saveBot("1:token", "Echo").getCommands().put("/start", new BotCommand("Hello", false, false));
        AppContext.syncBots(app);
        BotDescription page = botPage("1:token");
        page.findViewById(R.id.deleteBotButton).performClick();
        assertEquals(app.getString(R.string.press_again_to_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(1, BotRepository.getBots().size());
        page.findViewById(R.id.deleteBotButton).performClick();
        assertTrue(page.isFinishing());
        assertTrue(BotRepository.getBots().isEmpty());
        BotRepository.load(app);
        assertTrue(BotRepository.getBots().isEmpty());
        assertTrue(new app.bot.BotRepository(app).getAllBots().isEmpty());
        assertTrue(new app.bot.BotRepository(app).getCommandsForBot("1:token").isEmpty());
    }

    @Test
    public void botsAndCommandsSurviveARestart() {
        home();
        saveBot("1:token", "Echo");
        addCommand(botPage("1:token"), "/start", "<b>Hello</b>", true, false);

        BotRepository.getBots().clear();
        BotRepository.load(app);
        BotCommand start = BotRepository.getBot("1:token").getCommands().get("/start");
        assertEquals("Echo", BotRepository.getBot("1:token").getName());
        assertEquals("<b>Hello</b>", start.toString());
        assertTrue(start.isHtmlParse());
        assertFalse(start.isRunnable() || BotRepository.getBot("1:token").isRunning());
        app.bot.BotRepository tables = new app.bot.BotRepository(app);
        assertArrayEquals(new String[] {"<b>Hello</b>", "NO"}, tables.getAnswer("1:token", "/start"));
        assertEquals("YES", tables.getHtmlParse("1:token", "/start"));
        assertEquals("Echo", tables.getAllBots().get("1:token"));
        assertNull(tables.getCommandsForBot("2:other").get("/start"));
    }
}
