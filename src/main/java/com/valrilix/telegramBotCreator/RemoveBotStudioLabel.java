package com.valrilix.telegramBotCreator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Screen where a watched rewarded ad adds coins; it shows the current coin count.
 */
public class RemoveBotStudioLabel extends AppCompatActivity {



    /**
     * Loading is asynchronous, so the toast at the end appears while the ad loads, and the ad is
     * shown only from onAdLoaded.
     */
    public void showRewardedAd(String adId){
        new AdsInitializer().init(this);
        FullScreenContentCallback contentCallback=new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        };
        RewardedAdLoadCallback loadCallback=new RewardedAdLoadCallback() {
            // Runs only when the ad reports an earned reward; the on-screen count is refreshed
            // after the coins are added.
            private void grantReward(RewardItem rewardItem) {
                AppContext.addReward();
                ((TextView)findViewById(R.id.coins)).setText(""+AppContext.getInstance().getCoins());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
               // A load failure shows a toast and grants nothing.
               Toast.makeText(RemoveBotStudioLabel.this,R.string.no_ad_in_inventory,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                // The content callback is attached before show, so it covers the whole display.
                rewardedAd.setFullScreenContentCallback(contentCallback);
                rewardedAd.show(RemoveBotStudioLabel.this, rewardItem -> grantReward(rewardItem));
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this,adId,adRequest,loadCallback);
        Toast.makeText(this,getString(R.string.wait_a_moment),Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_bot_studio_label);
        ((TextView)findViewById(R.id.coins)).setText(""+AppContext.getInstance().getCoins());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void openRewarded(View view){
        // The ad unit id comes from a string resource.
        String id=getResources().getString(R.string.rewarded);
        showRewardedAd(id);
    }
}
