package com.valrilix.telegramBotCreator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import bots.BotRepository;
import app.bot.ConnectivityChecker;
import app.bot.ConsentManager;

/**
 * Home screen with the navigation drawer. On creation it loads saved bots, initializes storage,
 * preferences, services, ads and consent, and checks TLS support.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Static, so the app-open ad manager is shared across instances of this activity.
     */
    private static AdsInitializer.AppOpenManager adLoader;
    /**
     * Runs on the background thread started in onCreate. It sleeps 10 s, then posts the prompt to
     * the UI thread, which starts the settings activity. An interrupt during the sleep skips the
     * prompt.
     */
    private void scheduleBatteryExemption() {
        try {
            Thread.sleep(10_000); // 10 seconds delay

            runOnUiThread(this::retryBatteryExemption);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    private void requestBatteryExemption() {
        String packageName = getApplicationContext().getPackageName();
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // The exemption query and this settings action exist only from API 23. A null PowerManager
        // or an older device does nothing.
        if (pm != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The prompt appears only while the app is not already exempt.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }
    private void retryBatteryExemption() {
        // A screen destroyed during the delay, as on recreation, leaves the prompt to its successor.
        if (isDestroyed())
            return;
        requestBatteryExemption(); // This may show the OPTION to disable optimization
    }
    /**
     * Consent is reset before it is requested again, so the request starts from a cleared state.
     */
    public void showPrivacyPolicy(){
        new ConsentManager(this).resetConsent();
        new ConsentManager(this).requestConsentInfo();
    }

    /**
     * Updates the security provider through Play services. A repairable failure posts a
     * notification and an unavailable one is only logged; in both cases startup continues.
     */
    public void updateSecurityProvider(){
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorNotification(this, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * view is null when called from the drawer, and it is not read.
     */
    public void addBot(android.view.View view){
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

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Unchecks the item so no drawer entry stays highlighted. Unmatched ids only close the
        // drawer.
        item.setChecked(false);
        if(id==R.id.start)
            openStartPage(null);
        else if(id==R.id.add_a_bot)
            addBot(null);
        else if(id==R.id.my_bots)
            myBots(null);
        else if(id==R.id.exit)
            finishAffinity();
        else if(id==R.id.privacy){
            showPrivacyPolicy();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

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
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Bots must be loaded before the count check below.
        BotRepository.load(this);
        WebView wv= findViewById(R.id.webviewPromote);
        String url = "https://www.appmaker.example/promote/in/bot-studio-creator.php";
        wv.loadUrl(url);
        // Returning true after starting ACTION_VIEW opens followed links outside this WebView.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            request.getUrl());
                    view.getContext().startActivity(intent);
                    return true;
                }
                return false;
            }

            // Below API 24 only this form is called.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });

        AppContext.initStorage(MainActivity.this);
        AppContext.initPreferences(MainActivity.this);
        AppContext.initServices(MainActivity.this);
        Log.d("BOT NUMBER",""+BotRepository.getBots().size());
        // With no saved bots, the review button is hidden.
        if(BotRepository.getBots().size()==0){
            findViewById(R.id.reviewButton).setVisibility(View.GONE);
        }

        // When offline at startup, shows a toast and goes back; a screen that is finishing then
        // starts nothing more.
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
        initializer.initBanner(this,findViewById(R.id.home_banner),R.string.home_banner);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navigationView.setNavigationItemSelectedListener(this);
        updateSecurityProvider();
        try {
            // Joins the default protocols with spaces, e.g. "TLSv1 TLSv1.1 TLSv1.2 ". Without
            // TLSv1.2, a notice is shown and button2 and button3 are blocked.
            SSLParameters defaultSSLParameters = SSLContext.getDefault().getDefaultSSLParameters();
            String protocolString="";
            for(String p:defaultSSLParameters.getProtocols())
                protocolString+=p+" ";
            if(!protocolString.contains("TLSv1.2")){
                Toast.makeText(this,R.string.cannot_use_app,Toast.LENGTH_LONG).show();
                Toast.makeText(this,getString(R.string.supports_only)+protocolString,Toast.LENGTH_LONG).show();
                ((TextView)findViewById(R.id.important_communication)).setText(R.string.explaination_TLS);
                ((TextView)findViewById(R.id.important_communication)).setVisibility(View.VISIBLE);
                findViewById(R.id.button2).setClickable(false);
                findViewById(R.id.button3).setClickable(false);
                findViewById(R.id.button2).setBackground(getResources().getDrawable(R.drawable.blocked));
                findViewById(R.id.button3).setBackground(getResources().getDrawable(R.drawable.blocked));
            }
        } catch (NoSuchAlgorithmException ignored) {
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The delay runs off the UI thread so the 10 s sleep does not hold up startup.
        new Thread(this::scheduleBatteryExemption).start();
        // createInstance must run before getInstance().load().
        AppContext.createInstance(this);
        AppContext.getInstance().load();
        new AdsInitializer().init(this);
        // Kept in the static field after the fetch is started.
        adLoader=new AdsInitializer.AppOpenManager(this);
        adLoader.fetchAd(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Syncs bots each time this screen becomes visible, including after a bot is deleted
        // elsewhere.
        AppContext.syncBots(MainActivity.this);
    }

    //to launch the starting page
    public void openStartPage(android.view.View view){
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
        Intent intent = new Intent(this,StartPage.class);
        AdsInitializer ads=new AdsInitializer();
        ads.startActivityWithAd(this,intent);
    }

    public void rateUs5Stars(View view){
        // Tries the store app's market URI first and falls back to the web page when no activity
        // handles it. The flags open the store as a separate task that is not kept in history.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(i);
        }catch (ActivityNotFoundException e){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    public void removeBotStudioLogo(View view){
        startActivity(new Intent(this,RemoveBotStudioLabel.class));
    }

    /**
     * Shares the store link through a chooser; any failure, including no share target, is ignored.
     */
    public void share(View view){
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
            String shareMessage= "";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID+"\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch(Exception e) {
        }
    }

}
