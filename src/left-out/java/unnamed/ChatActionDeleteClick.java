package unnamed;

/**
 * Event value naming the chat whose delete action was clicked; equality and hashing depend only on
 * that chat.
 */
public final class ChatActionDeleteClick implements ChatActionEvent {

    public final Chat chatId;

    public ChatActionDeleteClick(final Chat chatId) {
        this.chatId = chatId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatActionDeleteClick)) return false;

        final ChatActionDeleteClick another = (ChatActionDeleteClick) other;

        if (!Comparisons.equal(chatId, another.chatId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the chat's id, so chatId must be non-null here.
        int result = chatId.id.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // The printed label is OnClickChatActionDelete rather than the class name, e.g.
        // OnClickChatActionDelete(chatId=...).
        final StringBuilder sb = new StringBuilder().append("OnClickChatActionDelete").append('(');
        sb.append("chatId=").append(chatId);
        sb.append(')');
        return sb.toString();
    }
}
