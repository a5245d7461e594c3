/*
 * Room entity for the message table. Its two composite indexes must match, by name and columns,
 * the indexes ChatMigration creates, because Room checks them when it opens the database.
 */
package com.elsavik.peepreader.line.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One message of a chat: a text message has a body, a sticker or photo message a
 * {@code sticker_url}. {@code id} 0 lets the database number a new message.
 */
@Entity(
        tableName = "message",
        indices = {
                @Index(value = {"chat_id", "unread"}),
                @Index(value = {"chat_id", "time", "id"})
        })
public final class MessageEntity {
    // AUTOINCREMENT ids only grow, so the highest id in a chat is its last inserted message, which
    // the recent chat query relies on.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public final long id;

    @ColumnInfo(name = "time")
    public final long time;

    @NonNull
    @ColumnInfo(name = "chat_id")
    public final String chatId;

    @ColumnInfo(name = "title")
    public final String title;

    @ColumnInfo(name = "body")
    public final String body;

    @ColumnInfo(name = "sticker_url")
    public final String stickerUrl;

    // Stored as 0 or 1; the chat_id, unread index serves the per-chat unread count and markRead.
    @ColumnInfo(name = "unread")
    public final boolean unread;

    public MessageEntity(long id, long time, @NonNull String chatId, String title, String body, String stickerUrl, boolean unread) {
        this.id = id;
        this.time = time;
        this.chatId = chatId;
        this.title = title;
        this.body = body;
        this.stickerUrl = stickerUrl;
        this.unread = unread;
    }
}
