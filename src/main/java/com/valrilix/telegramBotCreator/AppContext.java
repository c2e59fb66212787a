package com.valrilix.telegramBotCreator;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.util.Map;

import app.bot.BotDatabaseHelper;
import app.bot.RewardState;
import bots.Bot;
import bots.BotCommand;
import bots.BotRepository;

/**
 * The app's shared state: the application context and the bots database, the preferences, the
 * pollers of running bots and the reward coins.
 */
public class AppContext {
    /** Preference that holds the Telegram Bot API address the bots poll. */
    public static final String BOT_API_URL = "bot_api_url";
    private static Context context;
    private static String botApiUrl;
    private static AppContext instance;
    private RewardState rewardState = new RewardState();

    public static void initStorage(Context context) {
        AppContext.context = context.getApplicationContext();
        new app.bot.BotRepository(AppContext.context);
    }

    public static Context getContext() {
        return context;
    }

    public static void initPreferences(Context context) {
        botApiUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(BOT_API_URL, "https://api.telegram.org/bot");
    }

    public static String getBotApiUrl() {
        return botApiUrl;
    }

    /** Bots saved as running poll again. */
    public static void initServices(Context context) {
        for (Bot bot : BotRepository.getBots().values()) {
            if (bot.isRunning()) {
                bot.setRunning(true);
            }
        }
    }

    /**
     * Writes the saved bots and their commands into BOT_INFO and BOT_COMMANDS, in place of what
     * stood there, so that the bots' pollers answer from them.
     */
    public static void syncBots(Context context) {
        BotDatabaseHelper helper = new BotDatabaseHelper(context.getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("BOT_INFO", null, null);
            db.delete("BOT_COMMANDS", null, null);
            for (Map.Entry<String, Bot> bot : BotRepository.getBots().entrySet()) {
                ContentValues info = new ContentValues();
                info.put("bot_token", bot.getKey());
                info.put("name", bot.getValue().getName());
                info.put("status", yesNo(bot.getValue().isRunning()));
                db.insert("BOT_INFO", null, info);
                for (Map.Entry<String, BotCommand> command : bot.getValue().getCommands().entrySet()) {
                    ContentValues row = new ContentValues();
                    row.put("bot_command", command.getKey());
                    row.put("html_parse", yesNo(command.getValue().isHtmlParse()));
                    row.put("bot_answer", command.getValue().toString());
                    row.put("bot_executable", yesNo(command.getValue().isRunnable()));
                    row.put("bot_token", bot.getKey());
                    db.insert("BOT_COMMANDS", null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }

    private static String yesNo(boolean value) {
        return value ? "YES" : "NO";
    }

    public static void createInstance(Context context) {
        instance = new AppContext();
    }

    public static AppContext getInstance() {
        return instance;
    }

    /** Loads the saved coins and lets those past their expiry run down. */
    public void load() {
        rewardState = RewardState.load(context);
        rewardState.checkExpiry();
    }

    public int getCoins() {
        return rewardState.getCount();
    }

    public static void addReward() {
        instance.rewardState.addReward();
        RewardState.save(context, instance.rewardState);
    }
}
