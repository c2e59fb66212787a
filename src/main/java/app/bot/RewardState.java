package app.bot;

import android.content.Context;
import android.util.Log;

import com.valrilix.telegramBotCreator.AppContext;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

public class RewardState implements Serializable {
    /**
     * Static, so it is never serialized. Only count and expiry go to the file.
     */
    private static transient boolean testMode;
    private int count = 0;
    private Calendar expiry;

    /**
     * Any read failure deletes the file. The return in finally always yields a non-null state, new
     * with count 0 if loading failed.
     */
    public static synchronized RewardState load(Context context) {
        Log.d("LOAD","0");
        RewardState rewardState = null;
        try {
            FileInputStream fis = context.openFileInput("rew.data");
            ObjectInputStream ois = new ObjectInputStream(fis);
            rewardState = (RewardState) ois.readObject();
            Log.d("LOAD","1");
            ois.close();
            fis.close();
        } catch (Exception e) {
            Log.d("LOAD","ISSUE");
            context.deleteFile("rew.data");
            e.printStackTrace();

        }finally {
            Log.d("LOAD",""+rewardState);
            if(rewardState == null) {
                return new RewardState();
            }else{
                return rewardState;
            }
        }
    }

    public static synchronized void save(Context context, RewardState rewardState) {
        Log.d("SALVO","0");
        try {
            FileOutputStream fos = context.openFileOutput("rew.data", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject((Object) rewardState);
            Log.d("SALVO","1");
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void addReward() {
        Log.d("AGGIUNG REW","1");
        // The first reward, when count is 0 or below, sets expiry two days ahead, or six in test
        // mode. Later rewards only raise count and leave expiry unchanged.
        if (this.count <= 0) {
            this.count = 1;
            final Calendar scadenza = Calendar.getInstance();
            scadenza.add(Calendar.DATE, 2);
            if (testMode) {
                scadenza.add(Calendar.DATE, 4);
            }
            this.expiry = scadenza;
        } else {
            this.count++;
        }
    }

    public synchronized void checkExpiry() {
        final Calendar oggi = Calendar.getInstance();
        Log.d("SCADENZA if", oggi.after(this.expiry)+"");
        Log.d("SCADENZA SCAD", this.expiry+"");
        Log.d("SCADENZA NOW", oggi+"");
        if (testMode) {
            oggi.add(Calendar.DATE, 2);
        }
        if (this.expiry != null && oggi.after(this.expiry)) {

            // Example: diff 5 gives days 4 and count minus 2, and expiry moves 6 days. With diff 2
            // or less, count drops by 1 and expiry moves 4 days.
            int diff = Math.abs(Days.daysBetween(new LocalDate(this.expiry), LocalDate.now()).getDays());
            int days = 2;
            if (diff > days) {
                days = 2 * (diff / 2);
                this.count -= (diff / 2);
            } else {
                --this.count;
            }

            // count is clamped at 0 and expiry is cleared, so nothing expires again until
            // addReward.
            if(count <= 0){
                count = 0;
                expiry = null;
            } else {
                long giorni = (expiry.getTimeInMillis()-oggi.getTimeInMillis());
                expiry.add(Calendar.DATE, days + 2);
            }
            // Saved only when the expiry has passed, and via the application context, not a
            // caller's.
            save(AppContext.getContext(), this);
        }
    }

    public int getCount() {
        return this.count;
    }
}
