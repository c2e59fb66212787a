package com.valrilix.telegramBotCreator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bot.ConnectivityChecker;

/**
 * Entry screen with shortcuts to add a bot or list bots; both go through the same connectivity
 * gate.
 */
public class StartPage extends AppCompatActivity {


    //to launch the page to add a new bot
    public void addBot(android.view.View view){
        // Waits on the ConnectivityChecker lock after starting a check; when offline, shows a
        // toast and stays on this screen.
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
        Intent intent = new Intent(this,AddBot.class);
        AdsInitializer ads=new AdsInitializer();
        ads.startActivityWithAd(this,intent);
    }

    //to launch the activity with a list of created bots
    public void myBots(android.view.View view){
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
        Intent intent = new Intent(this,MyBots.class);
        AdsInitializer ads=new AdsInitializer();
        ads.startActivityWithAd(this,intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        synchronized (ConnectivityChecker.lock){
            try {
                ConnectivityChecker.startCheck();
                ConnectivityChecker.lock.wait(ConnectivityChecker.WAIT_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // When offline at creation, shows a toast and goes back.
            if(!ConnectivityChecker.isOnline()){
                Toast.makeText(this,R.string.no_internet,Toast.LENGTH_LONG).show();
                onBackPressed();
                if(isFinishing())
                    return;
            }}
        // Loaded here and released in onDestroy.
        new AdsInitializer().loadNativeAd(this);

    }

    @Override
    protected void onDestroy() {
        AdsInitializer initializer= new AdsInitializer();
        initializer.destroyNativeAd();
        super.onDestroy();
    }

}
