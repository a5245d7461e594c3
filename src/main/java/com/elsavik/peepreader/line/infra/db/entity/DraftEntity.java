/*
 * Room entity for the draft table. All fields are final and set in the constructor, so a change is
 * saved as a new instance over the old row.
 */
package com.elsavik.peepreader.line.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The reply draft of a chat, at most one per chat. */
@Entity(tableName = "draft")
public final class DraftEntity {
    /**
     * The row's key: saving a draft for a chat that already has one replaces it, and
     * DeleteChatUseCase removes it along with the chat.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "chat_id")
    public final String chatId;

    @NonNull
    @ColumnInfo(name = "text")
    public final String text;

    @ColumnInfo(name = "updated_at")
    public final long updatedAt;

    @NonNull
    @ColumnInfo(name = "revision")
    public final String revision;

    /**
     * The boxed Long and Integer columns may hold NULL, while the primitive ones are NOT NULL in
     * the table Room creates.
     */
    @ColumnInfo(name = "copied_at")
    public final Long copiedAt;

    @ColumnInfo(name = "line_launched_at")
    public final Long lineLaunchedAt;

    @ColumnInfo(name = "line_notification_removal_recorded_at")
    public final Long lineNotificationRemovalRecordedAt;

    @ColumnInfo(name = "line_notification_removal_reason")
    public final Integer lineNotificationRemovalReason;

    /**
     * Rows inserted by SQL that omits this column get false through the default of 0.
     */
    @ColumnInfo(name = "is_delete_prompt_shown", defaultValue = "0")
    public final boolean isDeletePromptShown;

    public DraftEntity(@NonNull String chatId, @NonNull String text, long updatedAt, @NonNull String revision,
                       Long copiedAt, Long lineLaunchedAt, Long lineNotificationRemovalRecordedAt,
                       Integer lineNotificationRemovalReason, boolean isDeletePromptShown) {
        this.chatId = chatId;
        this.text = text;
        this.updatedAt = updatedAt;
        this.revision = revision;
        this.copiedAt = copiedAt;
        this.lineLaunchedAt = lineLaunchedAt;
        this.lineNotificationRemovalRecordedAt = lineNotificationRemovalRecordedAt;
        this.lineNotificationRemovalReason = lineNotificationRemovalReason;
        this.isDeletePromptShown = isDeletePromptShown;
    }
}
