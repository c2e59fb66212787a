package app.bot;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BotDatabaseHelper extends SQLiteOpenHelper {
    public BotDatabaseHelper(Context context) {
        // Schema version 1. onUpgrade is empty, so raising this number leaves existing tables as
        // they are.
        super(context, "BOTSTUDIOCREATOR", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS BOT_INFO ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bot_token TEXT," +
                "name TEXT," +
                "status TEXT)" );
        // Commands are linked to a bot only by the bot_token text. html_parse and bot_executable
        // default to the string 'NO'.
        db.execSQL("CREATE TABLE IF NOT EXISTS BOT_COMMANDS ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bot_command TEXT," +
                "html_parse TEXT DEFAULT 'NO'," +
                "bot_answer TEXT," +
                "bot_executable TEXT DEFAULT 'NO'," +
                "bot_token TEXT)" );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
