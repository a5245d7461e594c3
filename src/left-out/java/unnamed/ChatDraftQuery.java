/*
 * Runs one of nine fixed database operations on a chat id, chosen by kind: kinds 0 and 1 load a
 * chat row, 2 and 4 a draft row, 3 deletes the draft, 5 finds the highest message id, 6 deletes
 * the messages, 7 only binds the id into a statement the caller supplies, and any other kind marks
 * unread messages as read. Every kind except 7 casts input to v27, prepares a statement with E0,
 * binds the id at parameter 1 and closes the statement in finally. Kinds 0, 2, 3, 6, 7 and the
 * default bind sia.w(chatId), while 1, 4 and 5 bind chatId.value cast to String. Reads return the
 * built entity, a Long or null, and writes return ko8.a.
 */
package unnamed;

public final class ChatDraftQuery implements d93 {
    /**
     * Selects the branch in invoke; any value outside 0 through 7 takes the default update branch.
     */
    public final byte kind;

    public final Chat chatId;

    public ChatDraftQuery(Chat chatId, byte kind) {
        this.kind = kind;
        this.chatId = chatId;
    }

    @Override
    public final Object invoke(Object input) {
        // Any Throwable, checked or not, leaves invoke unchanged through rethrow, so callers see
        // the original exception and not a wrapper.
        try {
            Object result = null;
            byte kind = this.kind;
            ko8 unit = ko8.a;
            Chat primaryId = this.chatId;
            v27 db;
            e37 stmt;
            switch (kind) {
                case 0:
                    db = (v27) input;
                    // Throws NullPointerException when input is null, before any statement is
                    // prepared.
                    db.getClass();
                    stmt = db.E0("SELECT * FROM chat WHERE chat_id = ? LIMIT 1");

                    try {
                        // The single placeholder is bound before the columns are looked up or a
                        // row is read.
                        stmt.L(1, sia.w(primaryId));

                        // Column positions are looked up by name, so the reads below still hold if
                        // SELECT * returns the columns in another order.
                        int colChatId = f37.i(stmt, "chat_id");
                        int colTime = f37.i(stmt, "time");
                        int colTitle = f37.i(stmt, "title");
                        int colConversationTitle = f37.i(stmt, "conversation_title");
                        int colShouldNotify = f37.i(stmt, "should_notify");

                        // When C0 returns false the row is not read and result stays null, which
                        // is what this kind returns for that chat.
                        if (stmt.C0()) {
                            Chat rowChatId = sia.Z(stmt.s0(colChatId));
                            long time = stmt.getLong(colTime);
                            // title and conversation_title may be NULL and are checked first;
                            // chat_id and time are read without a null check.
                            String title = stmt.isNull(colTitle) ? null : stmt.s0(colTitle);
                            String conversationTitle = null;
                            if (!stmt.isNull(colConversationTitle)) {
                                conversationTitle = stmt.s0(colConversationTitle);
                            }

                            // The integer column is read as a boolean: any non-zero value, such as
                            // 1 or 2, gives true, and only 0 gives false.
                            int shouldNotifyInt = (int) stmt.getLong(colShouldNotify);
                            boolean shouldNotify = shouldNotifyInt != 0;
                            result = new ChatEntity(rowChatId, time, title, conversationTitle, shouldNotify);
                        }

                    } finally {
                        // Closing in finally releases the statement even when binding, column
                        // lookup or reading throws.
                        stmt.close();
                    }

                    return result;
                case 1:
                    db = (v27) input;
                    db.getClass();
                    stmt = db.E0("SELECT * FROM chat WHERE chat_id = ? LIMIT 1");

                    try {
                        // Unlike kind 0, this binds the raw value field; a value that is not a
                        // String fails the cast with ClassCastException.
                        stmt.L(1, (String) primaryId.value);

                        int colChatId = f37.i(stmt, "chat_id");
                        int colTime = f37.i(stmt, "time");
                        int colTitle = f37.i(stmt, "title");
                        int colConversationTitle = f37.i(stmt, "conversation_title");
                        int colShouldNotify = f37.i(stmt, "should_notify");

                        if (stmt.C0()) {
                            Chat rowChatId = sia.Z(stmt.s0(colChatId));
                            long time = stmt.getLong(colTime);
                            String title = stmt.isNull(colTitle) ? null : stmt.s0(colTitle);
                            String conversationTitle = null;
                            if (!stmt.isNull(colConversationTitle)) {
                                conversationTitle = stmt.s0(colConversationTitle);
                            }

                            int shouldNotifyInt = (int) stmt.getLong(colShouldNotify);
                            boolean shouldNotify = shouldNotifyInt != 0;
                            result = new ChatEntity(rowChatId, time, title, conversationTitle, shouldNotify);
                        }

                    } finally {
                        stmt.close();
                    }

                    return result;
                case 2:
                    db = (v27) input;
                    db.getClass();
                    // The query has no LIMIT, but only the row reached by a single C0 call is
                    // read, so any further rows are ignored.
                    stmt = db.E0("SELECT * FROM draft WHERE chat_id = ?");

                    try {
                        stmt.L(1, sia.w(primaryId));

                        int colChatId = f37.i(stmt, "chat_id");
                        int colText = f37.i(stmt, "text");
                        int colUpdatedAt = f37.i(stmt, "updated_at");
                        int colRevision = f37.i(stmt, "revision");
                        int colCopiedAt = f37.i(stmt, "copied_at");
                        int colLaunchedAt = f37.i(stmt, "line_launched_at");
                        int colNotifRecordedAt = f37.i(stmt, "line_notification_removal_recorded_at");
                        int colNotifReason = f37.i(stmt, "line_notification_removal_reason");
                        int colDeletePromptShown = f37.i(stmt, "is_delete_prompt_shown");

                        if (stmt.C0()) {
                            Chat rowChatId = sia.Z(stmt.s0(colChatId));
                            String text = stmt.s0(colText);
                            long updatedAt = stmt.getLong(colUpdatedAt);
                            String revision = stmt.s0(colRevision);
                            // The four optional columns become null boxes when NULL, so they must
                            // not be unboxed without a check; notifReason keeps only the low 32
                            // bits of the stored long.
                            Long copiedAt = stmt.isNull(colCopiedAt) ? null : stmt.getLong(colCopiedAt);
                            Long launchedAt = stmt.isNull(colLaunchedAt) ? null : stmt.getLong(colLaunchedAt);
                            Long notifRecordedAt = stmt.isNull(colNotifRecordedAt) ? null : stmt.getLong(colNotifRecordedAt);
                            Integer notifReason = stmt.isNull(colNotifReason) ? null : (int) stmt.getLong(colNotifReason);

                            // Stored as an integer, where any non-zero value means true.
                            boolean deletePromptShown = ((int) stmt.getLong(colDeletePromptShown)) != 0;

                            result = new DraftEntity(rowChatId, text, updatedAt, revision, copiedAt, launchedAt, notifRecordedAt, notifReason, deletePromptShown);
                        }

                    } finally {
                        stmt.close();
                    }

                    return result;
                case 3:
                    db = (v27) input;
                    db.getClass();
                    stmt = db.E0("DELETE FROM draft WHERE chat_id = ?");

                    try {
                        stmt.L(1, sia.w(primaryId));
                        // The result of C0 is ignored, so a chat with no draft returns normally.
                        stmt.C0();
                    } finally {
                        stmt.close();
                    }

                    // Write kinds return the shared ko8.a value and no count of affected rows.
                    return unit;
                case 4:
                    db = (v27) input;
                    db.getClass();
                    stmt = db.E0("SELECT * FROM draft WHERE chat_id = ?");

                    try {
                        // Same draft read as kind 2, but bound through the String value, as kind 1
                        // is.
                        stmt.L(1, (String) primaryId.value);

                        int colChatId = f37.i(stmt, "chat_id");
                        int colText = f37.i(stmt, "text");
                        int colUpdatedAt = f37.i(stmt, "updated_at");
                        int colRevision = f37.i(stmt, "revision");
                        int colCopiedAt = f37.i(stmt, "copied_at");
                        int colLaunchedAt = f37.i(stmt, "line_launched_at");
                        int colNotifRecordedAt = f37.i(stmt, "line_notification_removal_recorded_at");
                        int colNotifReason = f37.i(stmt, "line_notification_removal_reason");
                        int colDeletePromptShown = f37.i(stmt, "is_delete_prompt_shown");

                        if (stmt.C0()) {
                            Chat rowChatId = sia.Z(stmt.s0(colChatId));
                            String text = stmt.s0(colText);
                            long updatedAt = stmt.getLong(colUpdatedAt);
                            String revision = stmt.s0(colRevision);
                            Long copiedAt = stmt.isNull(colCopiedAt) ? null : stmt.getLong(colCopiedAt);
                            Long launchedAt = stmt.isNull(colLaunchedAt) ? null : stmt.getLong(colLaunchedAt);
                            Long notifRecordedAt = stmt.isNull(colNotifRecordedAt) ? null : stmt.getLong(colNotifRecordedAt);
                            Integer notifReason = stmt.isNull(colNotifReason) ? null : (int) stmt.getLong(colNotifReason);

                            boolean deletePromptShown = ((int) stmt.getLong(colDeletePromptShown)) != 0;

                            result = new DraftEntity(rowChatId, text, updatedAt, revision, copiedAt, launchedAt, notifRecordedAt, notifReason, deletePromptShown);
                        }

                    } finally {
                        stmt.close();
                    }

                    return result;
                case 5:
                    db = (v27) input;
                    db.getClass();
                    // MAX over no matching rows still yields one row holding NULL, so the
                    // isNull(0) check makes a chat without messages return null instead of a
                    // number.
                    stmt = db.E0("SELECT MAX(id) FROM message WHERE chat_id = ?");

                    try {
                        stmt.L(1, (String) primaryId.value);
                        if (stmt.C0() && !stmt.isNull(0)) {
                            // The result column is read at index 0, while bind parameters start at
                            // 1; the long is autoboxed to a Long.
                            result = stmt.getLong(0);
                        }
                    } finally {
                        stmt.close();
                    }

                    return result;
                case 6:
                    db = (v27) input;
                    db.getClass();
                    stmt = db.E0("DELETE FROM message WHERE chat_id = ?");

                    try {
                        stmt.L(1, sia.w(primaryId));
                        stmt.C0();
                    } finally {
                        stmt.close();
                    }

                    return unit;
                case 7:
                    // Only binds the chat id to a statement prepared by the caller
                    e37 statement = (e37) input;
                    // Throws NullPointerException if no statement was passed; nothing is prepared
                    // or closed in this branch.
                    statement.getClass();
                    statement.L(1, sia.w(primaryId));
                    return unit;
                default:
                    db = (v27) input;
                    db.getClass();
                    // Matching only unread = 1 leaves rows that are already 0 untouched.
                    stmt = db.E0("UPDATE message SET unread = 0 WHERE chat_id = ? AND unread  = 1");

                    try {
                        stmt.L(1, sia.w(primaryId));
                        stmt.C0();
                    } finally {
                        stmt.close();
                    }

                    return unit;
            }
        } catch (Throwable thrown) {
            // Writing it as throw rethrow(...) tells the compiler this path ends, while rethrow
            // does the actual throwing.
            throw rethrow(thrown);
        }
    }

    /**
     * Unchecked generic cast: T is inferred as RuntimeException at the call site, so a checked
     * Throwable is thrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
