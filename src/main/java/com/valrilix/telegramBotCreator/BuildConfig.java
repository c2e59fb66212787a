package com.valrilix.telegramBotCreator;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valrilix.telegramBotCreator";
}
