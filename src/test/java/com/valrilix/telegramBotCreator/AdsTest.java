package com.valrilix.telegramBotCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdInventory;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import app.bot.ConsentManager;
import app.bot.RewardState;

public class AdsTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void navigationGoesOnWithAndWithoutAnAd() {
        MainActivity home = home();
        home.findViewById(R.id.button1).performClick();
        next(home, StartPage.class);
        AdInventory.setFill(true);
        home.findViewById(R.id.button1).performClick();
        next(home, StartPage.class);
    }

    private RemoveBotStudioLabel coinsScreen() {
        MainActivity home = home();
        home.findViewById(R.id.removeLabelButton).performClick();
        return next(home, RemoveBotStudioLabel.class);
    }

    private static String watchAd(RemoveBotStudioLabel screen) {
        screen.findViewById(R.id.watchAdButton).performClick();
        idle();
        return ((TextView) screen.findViewById(R.id.coins)).getText().toString();
    }

    @Test
    public void withoutAnAdNoCoinIsGiven() {
        assertEquals("0", watchAd(coinsScreen()));
        assertEquals(app.getString(R.string.no_ad_in_inventory), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppContext.getInstance().getCoins());
    }

    @Test
    public void eachWatchedAdAddsACoinThatSurvivesARestart() {
        AdInventory.setFill(true);
        RemoveBotStudioLabel screen = coinsScreen();
        assertEquals("1", watchAd(screen));
        assertEquals("2", watchAd(screen));
        assertEquals("2", ((TextView) coinsScreen().findViewById(R.id.coins)).getText().toString());
    }

    private static void setExpiry(RewardState state, int daysFromNow) throws Exception {
        Field expiry = RewardState.class.getDeclaredField("expiry");
        expiry.setAccessible(true);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysFromNow);
        expiry.set(state, date);
    }

    private static RewardState coins(int count, int expiryDaysFromNow) throws Exception {
        RewardState state = new RewardState();
        for (int i = 0; i < count; i++) {
            state.addReward();
        }
        setExpiry(state, expiryDaysFromNow);
        state.checkExpiry();
        return state;
    }

    @Test
    public void coinsRunDownAfterTheirExpiry() throws Exception {
        home();
        assertEquals(2, coins(2, 1).getCount());
        assertEquals(1, coins(2, -1).getCount());
        assertEquals(1, coins(3, -5).getCount());
        RewardState spent = coins(1, -1);
        assertEquals(0, spent.getCount());
        spent.checkExpiry();
        assertEquals(0, spent.getCount());
        spent.addReward();
        assertEquals(1, spent.getCount());

        RewardState saved = coins(3, -1);
        assertEquals(2, RewardState.load(app).getCount());
        setExpiry(saved, -1);
        RewardState.save(app, saved);
        AppContext.getInstance().load();
        assertEquals(1, AppContext.getInstance().getCoins());
    }

    @Test
    public void consentIsAskedAtStartWhileUnknownAndAgainFromPrivacy() throws Exception {
        MainActivity home = home();
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());

        new ConsentManager(home).run();
        idle();
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.privacy, 0);
        idle();
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(app).getConsentStatus());
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
