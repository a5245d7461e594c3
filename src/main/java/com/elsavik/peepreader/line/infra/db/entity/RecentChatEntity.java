/*
 * Room entity used as the result of PeepReaderDao.recentChats, with its fields filled from that
 * query's column aliases; Room also keeps a RecentChatEntity table for it.
 */
package com.elsavik.peepreader.line.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the recent chat list: the chat's latest message ({@code id}, {@code time},
 * {@code body}), the chat's title and how many of its messages are unread.
 */
@Entity
public final class RecentChatEntity {
    /**
     * Takes the latest message's id, which is unique, so there is one row per chat.
     */
    @PrimaryKey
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

    /**
     * Counted by the query over the whole chat, not just the latest message.
     */
    @ColumnInfo(name = "unread_count")
    public final int unreadCount;

    public RecentChatEntity(long id, long time, @NonNull String chatId, String title, String body, int unreadCount) {
        this.id = id;
        this.time = time;
        this.chatId = chatId;
        this.title = title;
        this.body = body;
        this.unreadCount = unreadCount;
    }
}
