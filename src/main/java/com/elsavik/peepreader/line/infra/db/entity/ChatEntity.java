/*
 * Room entity for the chat table. It is immutable: changing a chat means saving a new instance
 * over the old row.
 */
package com.elsavik.peepreader.line.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One LINE chat. {@code should_notify} is the per-chat personalized notification setting; a chat
 * seen for the first time starts enabled.
 */
@Entity(tableName = "chat")
public final class ChatEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "chat_id")
    public final String chatId;

    /**
     * Orders ChatDao.chats, latest first.
     */
    @ColumnInfo(name = "time")
    public final long time;

    @ColumnInfo(name = "title")
    public final String title;

    /**
     * Preferred over title when GetChatTitleUseCase names the chat.
     */
    @ColumnInfo(name = "conversation_title")
    public final String conversationTitle;

    /**
     * Stored as 0 or 1. GetChatMenuUseCase reads it to pick the menu, and ChatDao.setShouldNotify
     * changes it in place.
     */
    @ColumnInfo(name = "should_notify")
    public final boolean shouldNotify;

    public ChatEntity(@NonNull String chatId, long time, String title, String conversationTitle, boolean shouldNotify) {
        this.chatId = chatId;
        this.time = time;
        this.title = title;
        this.conversationTitle = conversationTitle;
        this.shouldNotify = shouldNotify;
    }
}
