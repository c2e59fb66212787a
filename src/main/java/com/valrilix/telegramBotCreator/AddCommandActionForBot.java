package com.valrilix.telegramBotCreator;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ConcurrentHashMap;

import app.bot.ConnectivityChecker;
import bots.BotCommand;
import bots.BotRepository;

/**
 * Editor of one command of the bot given by the "token" extra: the command given by the "command"
 * extra, or a new one without it.
 */
public class AddCommandActionForBot extends AppCompatActivity {

    private String token;
    private String command;

    /**
     * An empty command or answer is refused with a message. Otherwise the command is saved in
     * place of the one edited, synced to the bots database and the screen closes.
     */
    public void saveCommand(View view) {
        String newCommand = ((EditText) findViewById(R.id.commandInput)).getText().toString().trim();
        String answer = ((EditText) findViewById(R.id.answerInput)).getText().toString();
        if (newCommand.isEmpty() || answer.trim().isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_LONG).show();
            return;
        }
        ConcurrentHashMap<String, BotCommand> commands = BotRepository.getBot(token).getCommands();
        if (command != null) {
            commands.remove(command);
        }
        commands.put(newCommand, new BotCommand(answer,
                ((CheckBox) findViewById(R.id.htmlParse)).isChecked(),
                ((CheckBox) findViewById(R.id.runnable)).isChecked()));
        BotRepository.save(this);
        AppContext.syncBots(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_command_action_for_bot);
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
        token = getIntent().getStringExtra("token");
        command = getIntent().getStringExtra("command");
        if (command != null) {
            BotCommand saved = BotRepository.getBot(token).getCommands().get(command);
            ((EditText) findViewById(R.id.commandInput)).setText(command);
            ((EditText) findViewById(R.id.answerInput)).setText(saved.toString());
            ((CheckBox) findViewById(R.id.htmlParse)).setChecked(saved.isHtmlParse());
            ((CheckBox) findViewById(R.id.runnable)).setChecked(saved.isRunnable());
        }
    }
}
