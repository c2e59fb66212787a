package bots;

import java.io.Serializable;

/**
 * What a bot answers to one command. The command text itself is the key under which the bot keeps
 * it.
 */
public class BotCommand implements Serializable {
    private final String answer;
    private final boolean htmlParse;
    private final boolean runnable;

    /**
     * @param answer    the reply, or the device command to run when runnable
     * @param htmlParse whether the reply is sent in HTML parse mode
     * @param runnable  whether the answer is run on the device and its output sent
     */
    public BotCommand(String answer, boolean htmlParse, boolean runnable) {
        this.answer = answer;
        this.htmlParse = htmlParse;
        this.runnable = runnable;
    }

    public boolean isHtmlParse() {
        return htmlParse;
    }

    public boolean isRunnable() {
        return runnable;
    }

    @Override
    public String toString() {
        return answer;
    }
}
