/*
 * Event carrying the chat to move to; equality compares the chats with Comparisons.areEqual, while
 * the hash uses only the chat id.
 */
package unnamed;

public final class MoveToChatAction implements PremiumEvent {

    public final Chat chat;

    /**
     * getClass throws NullPointerException for a null chat, so chat is never null.
     */
    public MoveToChatAction(Chat chat) {
        chat.getClass();
        this.chat = chat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MoveToChatAction)) {
            return false;
        } else {
            MoveToChatAction that = (MoveToChatAction) other;
            if (!Comparisons.areEqual(this.chat, that.chat)) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final int hashCode() {
        return this.chat.id.hashCode();
    }

    /**
     * Prints the whole chat through its own toString, under the label chatId.
     */
    @Override
    public final String toString() {
        return "MoveToChat(chatId=" + this.chat + ")";
    }
}
