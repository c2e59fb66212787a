package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import bots.BotCommand;

public class ScreensTest extends AppTestBase {
    @Test
    public void everyScreenOpensFromItsStartWithItsViews() {
        MainActivity home = home();
        for (int id : new int[] {R.id.drawer_layout, R.id.nav_view, R.id.webviewPromote, R.id.home_banner,
                R.id.button1, R.id.button2, R.id.button3, R.id.removeLabelButton, R.id.shareButton}) {
            assertNotNull(home.findViewById(id));
        }
        assertEquals("https://www.appmaker.example/promote/in/bot-studio-creator.php",
                shadowOf((WebView) home.findViewById(R.id.webviewPromote)).getLastLoadedUrl());
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.home_banner)).getChildCount());
        assertNotNull(Robolectric.buildActivity(StartPage.class).setup().get().findViewById(R.id.startMyBots));
        assertNotNull(Robolectric.buildActivity(AddBot.class).setup().get().findViewById(R.id.botTokenInput));
        assertNotNull(Robolectric.buildActivity(MyBots.class).setup().get().findViewById(R.id.bottoneMyBotsDinamico));

        saveBot("1:token", "Echo").getCommands().put("/start", new BotCommand("Hello", false, false));
        Intent bot = new Intent(RuntimeEnvironment.getApplication(), BotDescription.class)
                .putExtra("token", "1:token").putExtra("botName", "Echo");
        BotDescription description = Robolectric.buildActivity(BotDescription.class, bot).setup().get();
        assertEquals("Echo", ((TextView) description.findViewById(R.id.textView2)).getText().toString());
        assertEquals(1, ((LinearLayout) description.findViewById(R.id.toAppend)).getChildCount());
        idle();
        // the empty banner leaves the room to the page's scroll view
        assertTrue(((View) description.findViewById(R.id.textView2).getParent().getParent()).getHeight() > 0);

        Intent command = new Intent(bot).setClass(RuntimeEnvironment.getApplication(), AddCommandActionForBot.class)
                .putExtra("command", "/start");
        AddCommandActionForBot editor = Robolectric.buildActivity(AddCommandActionForBot.class, command).setup().get();
        assertEquals("Hello", ((EditText) editor.findViewById(R.id.answerInput)).getText().toString());

        RemoveBotStudioLabel label = Robolectric.buildActivity(RemoveBotStudioLabel.class).setup().get();
        assertEquals("0", ((TextView) label.findViewById(R.id.coins)).getText().toString());
    }
}
