package com.elsavik.peepreader.line.infra.db.migration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps after version 7, chosen by kind: 0 adds the draft table, 1 adds the draft's
 * {@code is_delete_prompt_shown} flag (existing drafts get 0).
 */
public final class VersionedMigration extends Migration {
    public final byte kind;

    public VersionedMigration(int startVersion, int endVersion, byte kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        switch (kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`chat_id` TEXT NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `revision` TEXT NOT NULL, `copied_at` INTEGER, `line_launched_at` INTEGER, `line_notification_removal_recorded_at` INTEGER, `line_notification_removal_reason` INTEGER, PRIMARY KEY(`chat_id`))");
                return;
            case 1:
                // A draft table that has the column already is left as it is.
                if (!hasColumn(db, "draft", "is_delete_prompt_shown")) {
                    db.execSQL("ALTER TABLE `draft` ADD COLUMN `is_delete_prompt_shown` INTEGER NOT NULL DEFAULT 0");
                }
                return;
            default:
                throw new IllegalArgumentException("No migration of kind " + kind);
        }
    }

    static boolean hasColumn(SupportSQLiteDatabase db, String table, String column) {
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            int name = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(name))) {
                    return true;
                }
            }
        }
        return false;
    }
}
