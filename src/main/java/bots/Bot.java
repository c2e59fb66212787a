package bots;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

import app.bot.UpdateListener;

/**
 * A Telegram bot: its token, name, commands and running state. While it runs, its UpdateListener
 * polls Telegram and answers.
 */
public class Bot implements Serializable {
    private final String token;
    private final String name;
    private final ConcurrentHashMap<String, BotCommand> commands = new ConcurrentHashMap<>();
    private boolean running;
    private UpdateListener listener;
    /** Whether the listener polls now; not saved: a bot read from the file polls once started. */
    private transient boolean polling;

    public Bot(String token, String name) {
        this.token = token;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ConcurrentHashMap<String, BotCommand> getCommands() {
        return commands;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * true starts polling (a listener kept from an earlier run, or loaded from the file, polls
     * again); false closes the poller. A bot that already polls, or is already stopped, stays so.
     */
    public void setRunning(boolean running) {
        this.running = running;
        if (running == polling) {
            return;
        }
        polling = running;
        if (running) {
            if (listener == null) {
                listener = new UpdateListener(token);
            } else {
                listener.startPolling();
            }
        } else {
            listener.close();
        }
    }
}
