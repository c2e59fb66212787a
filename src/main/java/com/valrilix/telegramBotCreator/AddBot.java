package com.valrilix.telegramBotCreator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bot.ConnectivityChecker;
import bots.Bot;
import bots.BotRepository;

/**
 * Screen that saves a new bot from its token and name.
 */
public class AddBot extends AppCompatActivity {

    /**
     * An empty token or name is refused with a message; otherwise the bot is saved and the screen
     * closes.
     */
    public void saveBot(View view) {
        String token = ((EditText) findViewById(R.id.botTokenInput)).getText().toString().trim();
        String name = ((EditText) findViewById(R.id.botNameInput)).getText().toString().trim();
        if (token.isEmpty() || name.isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_LONG).show();
            return;
        }
        BotRepository.getBots().put(token, new Bot(token, name));
        BotRepository.save(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bot);
        synchronized (ConnectivityChecker.lock){
            try {
                ConnectivityChecker.startCheck();
                ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(!ConnectivityChecker.isOnline()){
                Toast.makeText(this,R.string.no_internet,Toast.LENGTH_LONG).show();
                onBackPressed();
            }}
    }
}
