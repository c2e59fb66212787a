package app.bot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;

public class BotRepository{
    /**
     * The helper is static and shared by every instance. Only the first constructor's context
     * creates it, and later contexts are ignored.
     */
    private static BotDatabaseHelper database;

    public BotRepository(Context context) {
        if (database==null){
            database = new BotDatabaseHelper(context.getApplicationContext());
        }
    }

    @SuppressLint("Range")
    public String[] getAnswer(String botToken, String command){
        String answer = "";
        String executable = "NO";

        Cursor cursor = null;
        try {
            SQLiteDatabase db = database.getReadableDatabase();
            String sql = "SELECT * FROM BOT_COMMANDS WHERE " +
                    "bot_token = ? AND " +
                    "bot_command = ?";
            cursor = db.rawQuery(sql, new String[] {botToken, command});
            while(cursor.moveToNext()){
                int index = cursor.getColumnIndex("bot_answer");
                answer = cursor.getString(index);

                index = cursor.getColumnIndex("bot_executable");
                executable =  cursor.getString(index);

                Log.d("Executing", "answer");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            try {
                // cursor is still null if opening the database or the query threw. The empty catch
                // absorbs the resulting exception from close.
                cursor.close();
            }catch (Exception ex){

            }
        }
        String[] result={answer, executable};

        return result;
    }

    @SuppressLint("Range")
    public String getHtmlParse(String botToken, String command){
        String answer = "";

        Cursor cursor = null;
        try {
            SQLiteDatabase db = database.getReadableDatabase();
            String sql = "SELECT * FROM BOT_COMMANDS WHERE " +
                    "bot_token = ? AND " +
                    "bot_command = ?";
            cursor = db.rawQuery(sql, new String[] {botToken, command});
            while(cursor.moveToNext()){
                int index = cursor.getColumnIndex("html_parse");
                answer = cursor.getString(index);

                Log.d("Executing", "HTML PARSE");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            try {
                cursor.close();
            }catch (Exception ex){

            }
        }

        return answer;
    }


    @SuppressLint("Range")
    public HashMap<String, String> getAllBots(){
        HashMap<String, String> hashMap = new HashMap<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = database.getReadableDatabase();
            String sql = "SELECT * FROM BOT_INFO";
            cursor = db.rawQuery(sql, null);
            while(cursor.moveToNext()){
                int index = cursor.getColumnIndex("name");
                final String name = cursor.getString(index);

                index = cursor.getColumnIndex("bot_token");
                String token = cursor.getString(index);
                // The map is keyed by token, so rows sharing a token keep only the last name. The
                // map is empty if the query fails.
                hashMap.put(token, name);
                Log.d("Executing", "list all bots");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            try {
                cursor.close();
            }catch (Exception ex){

            }
        }

        return hashMap;
    }

    @SuppressLint("Range")
    public HashMap<String,String> getCommandsForBot (String botToken) {
        HashMap<String,String> commands = new HashMap<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = database.getReadableDatabase();
            Log.d("BOTTOK", botToken);
            String sql = "SELECT * FROM BOT_COMMANDS WHERE bot_token = ?";
            cursor = db.rawQuery(sql, new String[] {botToken});
            Log.d("CURSOR_ALL_COMM", cursor.toString());
            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndex("bot_command");
                String command = cursor.getString(index);

                index = cursor.getColumnIndex("bot_answer");
                String answer = cursor.getString(index);
                // Duplicate command names for one bot keep only the last answer read.
                commands.put(command, answer);
                Log.d("Executing", "list all commands for bot");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                cursor.close();
            } catch (Exception ex) {

            }
        }


        return commands;
    }


}
