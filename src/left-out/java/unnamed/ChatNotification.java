/*
 * Holds a chat notification's chat id, title and body on top of the chat and time kept by
 * NotificationBase, and serves the title and body through NotificationContent with no subtitle.
 */
package unnamed;

public final class ChatNotification extends NotificationBase implements NotificationContent {
    public final Long chatId;
    public final String title;
    public final String body;

    @Override
    public final String getSubtitle() {
        return null;
    }

    /**
     * Equality looks only at chatId, so two notifications with the same chat id match even when
     * their title, body or time differ.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ChatNotification) && Intrinsics.areEqual(((ChatNotification) obj).chatId, this.chatId);
    }

    @Override // unnamed.NotificationContent
    public final String getBody() {
        return this.body;
    }

    @Override // unnamed.NotificationContent
    public final String getTitle() {
        return this.title;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("chatId: ");
        stringBuilder.append(this.chat);
        stringBuilder.append(", time: ");
        stringBuilder.append(this.time);
        stringBuilder.append(", title: ");
        stringBuilder.append(this.title);
        stringBuilder.append(", body: ");
        stringBuilder.append(this.body);
        return stringBuilder.toString();
    }

    public ChatNotification(Long chatId, Chat chat, long time, String title, String body) {
        // Dereferences chat so that a null chat fails here, before it reaches the superclass.
        chat.getClass();
        super(chat, time);
        this.chatId = chatId;
        this.title = title;
        this.body = body;
    }
}
