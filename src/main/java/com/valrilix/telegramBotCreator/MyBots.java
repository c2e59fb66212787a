package com.valrilix.telegramBotCreator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.ConcurrentHashMap;

import bots.Bot;
import bots.BotRepository;
import app.bot.ConnectivityChecker;

/**
 * Lists saved bots as buttons; a tap opens BotDescription after the connectivity check.
 */
public class MyBots extends AppCompatActivity {

    /**
     * Shows a green icon for running bots and a red one otherwise, at a fixed 128x128 px with 25
     * px left padding. Any error is only logged and leaves the button without an icon.
     */
    private void applyBotStatusStyle(Button newButton, String token) {
        try {
            Drawable img;
            Log.d("TOKEN ", token);

            if (BotRepository.getBot(token).isRunning()) {
                img = getResources().getDrawable(R.drawable.botgreen);
            } else {
                img = getResources().getDrawable(R.drawable.botred);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first.
            img.setBounds(0, 0, 128, 128);
            newButton.setCompoundDrawables(img, null, null, null);
            newButton.setPadding(25, newButton.getPaddingTop(), newButton.getPaddingRight(), newButton.getPaddingBottom());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private void setBotClickListener(Button newButton, final String token, final String botName) {
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                synchronized (ConnectivityChecker.lock) {
                    try {
                        ConnectivityChecker.startCheck();
                        ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!ConnectivityChecker.isOnline()) {
                        Toast.makeText(MyBots.this, R.string.no_internet, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                        Intent intent = new Intent(MyBots.this, BotDescription.class);
                        intent.putExtra("token", token);
                        intent.putExtra("botName",botName);
                        AdsInitializer adsInitializer = new AdsInitializer();
                        adsInitializer.startActivityWithAd(MyBots.this, intent);
            }
        });
    }
    /**
     * Rebuilt on every onStart; clearing first prevents duplicate buttons.
     */
    private void loadBots(){
        LinearLayout l=findViewById(R.id.layoutDiamicoMyBots);
        l.removeAllViews();
        // The template button supplies layout params and also serves as the empty-list
        // placeholder.
        Button templateButton=findViewById(R.id.bottoneMyBotsDinamico);
        templateButton.setVisibility(View.VISIBLE);
        ConcurrentHashMap<String, Bot> bots=BotRepository.getBots();
        Typeface helveticaBoldFace = ResourcesCompat.getFont(this,R.font.helvetica_bold);
        for(String bt:bots.keySet()){
            Button newButton=new Button(this);
            newButton.setText(bots.get(bt).getName());
            newButton.setTypeface(helveticaBoldFace);
            newButton.setLayoutParams(templateButton.getLayoutParams());
            newButton.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics()));
            applyBotStatusStyle(newButton, bt);
            newButton.setTextColor(Color.WHITE);
            newButton.setBackground(this.getResources().getDrawable(R.drawable.rounded_borders));
            setBotClickListener(newButton,bt,bots.get(bt).getName());
            l.addView(newButton);

        }
        // With no bots, the template stays visible and disabled and shows the empty message;
        // otherwise it is hidden.
        if(bots.keySet().size()==0){
            templateButton.setText(R.string.no_bot_saved);
            templateButton.setClickable(false);
            templateButton.setEnabled(false);
        }else{
            templateButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bots);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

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
        if(isFinishing())
            return;
	}}
        AdsInitializer initializer= new AdsInitializer();
        // Loaded here and released in onDestroy.
        initializer.loadNativeAd(this);
    }

    @Override
    protected void onDestroy() {
        AdsInitializer initializer= new AdsInitializer();
        initializer.destroyNativeAd();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadBots();
    }
}
