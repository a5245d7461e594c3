/*
 * Holds a chat notification. It adds a chat id, title, body and sticker URL to the chat and time
 * that NotificationBase keeps, and exposes the title, body and sticker URL through
 * NotificationContent.
 */
package unnamed;

public final class ChatNotification2 extends NotificationBase implements NotificationContent {
    public final Long chatId;
    public final String title;
    public final String body;
    public final String stickerUrl;

    public ChatNotification2(Long chatId, Chat chat, long time, String title, String body, String stickerUrl) {
        super(chat, time);
        // chat and stickerUrl are null-checked through getClass, which throws
        // NullPointerException; chatId, title and body are stored without a check.
        chat.getClass();
        stickerUrl.getClass();
        this.chatId = chatId;
        this.title = title;
        this.body = body;
        this.stickerUrl = stickerUrl;
    }

    @Override
    public final String getStickerUrl() {
        return this.stickerUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality looks only at chatId, so two notifications with the same chat id compare equal
        // even when their title, body or time differ.
        return (obj instanceof ChatNotification2) && Comparisons.areEqual(((ChatNotification2) obj).chatId, this.chatId);
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("chatId: ");
        sb.append(this.chat);
        sb.append(", time: ");
        sb.append(this.time);
        TextBuilders.appendTwoPairs(sb, ", title: ", this.title, ", body: ", this.body);
        return TextBuilders.appendPairAndBuild(sb, ", stickerUrl: ", this.stickerUrl);
    }
}
