package bots;

import android.content.Context;

import com.valrilix.telegramBotCreator.AppContext;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All saved bots, keyed by token, kept in a private file.
 */
public class BotRepository {
    private static final String FILE = "bots.data";
    private static ConcurrentHashMap<String, Bot> bots = new ConcurrentHashMap<>();

    /**
     * Reads the bots from the file while none is in memory (a new process); with no readable file
     * there are none. Bots already in memory stay, with their pollers.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void load(Context context) {
        if (!bots.isEmpty()) {
            return;
        }
        try (ObjectInputStream ois = new ObjectInputStream(context.openFileInput(FILE))) {
            bots = (ConcurrentHashMap<String, Bot>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            bots = new ConcurrentHashMap<>();
        }
    }

    public static synchronized void save(Context context) {
        try (ObjectOutputStream os = new ObjectOutputStream(context.openFileOutput(FILE, Context.MODE_PRIVATE))) {
            os.writeObject(bots);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bot getBot(String token) {
        return bots.get(token);
    }

    public static ConcurrentHashMap<String, Bot> getBots() {
        return bots;
    }

    /**
     * Stops the bot if it runs, forgets it and saves, through the application context.
     */
    public static void removeBot(String token) {
        Bot bot = bots.remove(token);
        if (bot != null && bot.isRunning()) {
            bot.setRunning(false);
        }
        save(AppContext.getContext());
    }
}
