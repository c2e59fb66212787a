package com.valrilix.telegramBotCreator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.concurrent.ConcurrentHashMap;

import bots.BotCommand;
import bots.BotRepository;
import app.bot.ConnectivityChecker;

/**
 * Screen for one bot, chosen by the "token" extra. It lists the bot's commands and lets the user
 * toggle the running state, add or edit a command, or delete the bot.
 */
public class BotDescription extends AppCompatActivity {

    private String token;
    private int deleteTapCount = 0;

    /**
     * Rebuilds the whole command list from the repository. It needs the "token" and "botName"
     * extras, and an intent without extras throws here.
     */
    private void loadCommands(){
        LinearLayout exampleLayout = findViewById(R.id.layoutEsempio);
        LinearLayout layout = findViewById(R.id.toAppend);
        // Kept in a field because the click listeners and deleteThisBot read it after this method
        // returns.
        token=getIntent().getExtras().getString("token");
        ((TextView)findViewById(R.id.botToken)).setText(token);
        ((TextView)findViewById(R.id.textView2)).setText(getIntent().getExtras().getString("botName"));
        Log.d("TOKEN",token);

        ResourcesCompat.getFont(this,R.font.helvetica);
        ResourcesCompat.getFont(this,R.font.helvetica_bold);


        // The command map is fetched once and iterated below; getBot must return a bot for this
        // token.
        ConcurrentHashMap<String, BotCommand> comandi =   BotRepository.getBot(token).getCommands();
        // Errors while wiring the status switch are only logged, so the command list is still
        // built.
        try{
            SwitchMaterial s=findViewById(R.id.status);
            // The switch is set before its listener is attached, so this initial setChecked does
            // not write back to the repository or save.
            if(BotRepository.getBot(token).isRunning()){
                ((SwitchMaterial)findViewById(R.id.status)).setText(R.string.running);
                ((SwitchMaterial)findViewById(R.id.status)).setChecked(true);
            }
            else
                {
                ((SwitchMaterial)findViewById(R.id.status)).setText(R.string.stopped);
                ((SwitchMaterial)findViewById(R.id.status)).setChecked(false);
            }

            s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try{
                        if (isChecked) {
                            ((SwitchMaterial)findViewById(R.id.status)).setText(R.string.running);
                            BotRepository.getBot(token).setRunning(true);
                        }
                        else {
                            ((SwitchMaterial)findViewById(R.id.status)).setText(R.string.stopped);
                            BotRepository.getBot(token).setRunning(false);
                        }
                        ((SwitchMaterial)findViewById(R.id.status)).setChecked(isChecked);
                        // Every toggle is saved immediately, not on leaving the screen.
                        BotRepository.save(BotDescription.this);
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Throwable t){t.printStackTrace();}


        // The template row only supplies layout params to the generated rows; it is hidden, not
        // removed.
        exampleLayout.setVisibility(View.GONE);

        // Clearing first keeps repeated onStart calls from appending duplicate rows.
        layout.removeAllViews();

        Log.d("COMMAND MAP", "size" + comandi.size());
        // An empty map shows a toast and leaves the list empty.
        if(comandi.isEmpty())
            Toast.makeText(this,R.string.no_command_set,Toast.LENGTH_LONG).show();
        else {
            int paddingDp = 15;
            float density = getResources().getDisplayMetrics().density;
            // Converts 15 dp to pixels, rounded to nearest. At density 2.0: 15 * 2.0 + 0.5 = 30.5,
            // truncated to 30 px.
            int paddingPixel = (int) (paddingDp * density + 0.5f);
            // ConcurrentHashMap key order is unspecified, so rows need not follow the order in
            // which commands were added.
            for (final String key : comandi.keySet()) {
                LinearLayout newLayout = new LinearLayout(this);
                newLayout.setLayoutParams(exampleLayout.getLayoutParams());
                newLayout.setVisibility(View.VISIBLE);
                newLayout.setOrientation(LinearLayout.VERTICAL);
                newLayout.setClickable(true);
                newLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_white));
                // setContextClickable exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    newLayout.setContextClickable(true);
                }
                newLayout.setEnabled(true);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Equal weights share any spare height evenly between the key cell and the
                // description cell of this vertical row.
                params.weight = 1.0f;
                params.gravity = Gravity.START;

                LinearLayout newLayout1 = new LinearLayout(this);
                newLayout1.setLayoutParams(params);
                newLayout1.setGravity(Gravity.CENTER);

                TextView textView1 = new TextView(this);
                textView1.setTypeface(Typeface.MONOSPACE);
                textView1.setTextColor(Color.WHITE);
                textView1.setText(key);
                newLayout1.addView(textView1);
                newLayout1.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
                newLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_borders));


                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.weight = 1.0f;
                params2.gravity = Gravity.END;

                LinearLayout newLayout2 = new LinearLayout(this);
                newLayout2.setLayoutParams(params2);

                TextView textView2 = new TextView(this);
                textView2.setTextColor(Color.BLACK);
                String runnable="";
                // Runnable commands get the R.string.runnable label appended in parentheses.
                if(comandi.get(key).isRunnable())
                    runnable=" ("+getResources().getString(R.string.runnable)+")";
                textView2.setText(comandi.get(key).toString()+runnable);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                newLayout2.addView(textView2);
                newLayout2.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
                newLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_borders));
                newLayout2.setGravity(Gravity.CENTER);

                newLayout.addView(newLayout1);
                newLayout.addView(newLayout2);
                // The inner description cell gets the same listener below because, once clickable,
                // it consumes taps that would otherwise reach this row.
                newLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current thread waits on the lock until notified after startCheck,
                        // or WAIT_MILLIS at most, and the online result is read while the lock is
                        // still held. When offline, navigation stops here.
                        synchronized (ConnectivityChecker.lock){
                            try {
                                ConnectivityChecker.startCheck();
                                ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        if(!ConnectivityChecker.isOnline()){
                        Toast.makeText(BotDescription.this,R.string.no_internet,Toast.LENGTH_LONG).show();
                        return;
                    }}

                        Intent intent = new Intent(BotDescription.this, AddCommandActionForBot.class);
                        intent.putExtra("token", token);
                        // The "command" extra selects which command the editor opens;
                        // addActionForBot leaves it out.
                        intent.putExtra("command", key);
                        new AdsInitializer().startActivityWithAd(BotDescription.this, intent);
                    }
                });
                newLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        synchronized (ConnectivityChecker.lock){
                            try {
                                ConnectivityChecker.startCheck();
                                ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        if(!ConnectivityChecker.isOnline()){
                        Toast.makeText(BotDescription.this,R.string.no_internet,Toast.LENGTH_LONG).show();
                        return;
                    }}
                        Intent intent = new Intent(BotDescription.this, AddCommandActionForBot.class);
                        intent.putExtra("token", token);
                        intent.putExtra("command", key);
                        new AdsInitializer().startActivityWithAd(BotDescription.this, intent);
                    }
                });
                layout.addView(newLayout);
            }
        }
    }

    /**
     * Opens the same editor without a "command" extra, for a new command on this bot.
     */
    public void addActionForBot(View view){
        synchronized (ConnectivityChecker.lock){
            try {
                ConnectivityChecker.startCheck();
                ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        if(!ConnectivityChecker.isOnline()){
        Toast.makeText(this,R.string.no_internet,Toast.LENGTH_LONG).show();
        return;
        }}
        Intent intent = new Intent(BotDescription.this, AddCommandActionForBot.class);
        intent.putExtra("token",token);
        new AdsInitializer().startActivityWithAd(BotDescription.this,intent);
    }

    /**
     * Deletion needs two taps: an odd count only shows a warning toast, and each even count
     * deletes.
     */
    public void deleteThisBot(View view){
        deleteTapCount+=1;
        if(deleteTapCount%2==0) {
            BotRepository.removeBot(token);
            // Sync runs after the removal so the stored bot list no longer holds this token.
            AppContext.syncBots(BotDescription.this);
            // Leaves the screen because the bot it shows no longer exists.
            onBackPressed();
        }else{
            Toast.makeText(BotDescription.this, R.string.press_again_to_delete, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the confirmation count so a single earlier tap does not carry over.
        deleteTapCount=0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_description);
        // The banner view in this layout must be an AdsInitializer.LinearLayoutAds for this call.
        new AdsInitializer().initBanner(this,findViewById(R.id.bot_description_banner),R.string.bot_description_banner);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Same connectivity gate as the click handlers; when offline at creation, the screen shows
        // a toast and goes back.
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


    @Override
    protected void onStart() {
        super.onStart();
        // Commands are loaded in onStart, not onCreate, so changes made in the editor show on
        // return.
        loadCommands();
    }
}
