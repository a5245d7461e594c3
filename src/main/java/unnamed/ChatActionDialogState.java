/*
 * Immutable value describing a chat action dialog: the chat, its optional title and whether a
 * draft exists, with equality, hashing and text built from all three fields.
 */
package unnamed;

import l6.ChatId;

public final class ChatActionDialogState {
 
  public final ChatId chat;
  public final String chatTitle;
  public final boolean hasDraft;

  public ChatActionDialogState(ChatId chat, String chatTitle, boolean hasDraft) {
    this.chat = chat;
    this.chatTitle = chatTitle;
    this.hasDraft = hasDraft;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ChatActionDialogState)) return false;
    ChatActionDialogState state = (ChatActionDialogState) other;
    if (!Comparisons.matches(this.chat, state.chat)) return false;
    if (!Comparisons.matches(this.chatTitle, state.chatTitle)) return false;
    if (this.hasDraft != state.hasDraft) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the chat's id rather than the chat object, so chat must be non-null. A null title
    // counts as 0, and the parts combine as (id * 31 + title) * 31 + hasDraft.
    int idHash = this.chat.id.hashCode();
    int titleHash = 0;
    String title = this.chatTitle;
    if (title != null) {
      titleHash = title.hashCode();
    }
    return (idHash * 31 + titleHash) * 31 + Boolean.hashCode(this.hasDraft);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ChatActionDialogState(chatId=")
      .append(this.chat)
      .append(", chatTitle=")
      .append(this.chatTitle)
      .append(", hasDraft=")
      .append(this.hasDraft)
      .append(")");
    return sb.toString();
  }
}
