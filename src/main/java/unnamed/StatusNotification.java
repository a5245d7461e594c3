/*
 * Reads chat details from the extras of a posted StatusBarNotification. The constructor rejects a
 * notification that comes from neither the expected messaging package nor the allowed custom
 * package, has no tag, or has no chat id. It keeps the title, text, post time, large icon and
 * sticker URL, and builds the ChatId and ChatRoom. loadLargeIcon turns the stored icon into a
 * Bitmap. Equality and hashing ignore the icon, the room and the hidden title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import l6.ChatId;

/**
 * A wrapper class containing the information of LINE notification.
 *
 * @see StatusBarNotification
 */
public final class StatusNotification {
  /**
   * Each path through the constructor either sets this field or throws, so every constructed
   * object has it.
   */
  public final ChatId chatId;
  /**
   * Built from chatId and title, with the flag set to false.
   */
  public final ChatRoom roomKey;
  public final String conversationTitle;
  /**
   * Equals conversationTitle when ChatId.isGroup is true, and is null otherwise.
   */
  public final String hiddenConversationTitle;
  public final long postTime;
  public final String title;
  public final String text;
  /**
   * Raw extra, which may be an Icon, a Bitmap or null; loadLargeIcon handles each case.
   */
  public final Parcelable largeIcon;
  /**
   * True exactly when stickerUrl is non-null.
   */
  public final boolean hasSticker;
  public final String stickerUrl;

  /**
   * Kotlin property reference for speaker, read through getSpeaker.
   */
  public static final KProperty[] DELEGATED_PROPERTIES = new KProperty[] {
      new PropertyReference1Impl(StatusNotification.class, "speaker", "getSpeaker()Ljava/lang/String;", 0)
  };

  /**
   * customPackage is read only when allowCustomPackage is true, and an empty customPackage never
   * matches. Each rejection is a NotificationException with code 4.
   */
  public StatusNotification(StatusBarNotification notification, boolean allowCustomPackage, String customPackage) {
    try {
      Bundle extras = notification.getNotification().extras;
      // Fallback order is the hidden conversation title, then the conversation title, then
      // subText. For example, a bundle that holds only subText "Work" yields "Work".
      String conversation = extras.getString("android.hiddenConversationTitle");
      if(conversation == null) {
         conversation = extras.getString("android.conversationTitle");
         if(conversation == null) {
            conversation = extras.getString("android.subText");
         }
      }

      this.conversationTitle = conversation;
      this.largeIcon = extras.getParcelable("android.largeIcon");
      this.postTime = notification.getPostTime();
      this.title = extras.getString("android.title");
      this.text = extras.getString("android.text");
      this.stickerUrl = extras.getString("line.sticker.url");
      this.hasSticker = this.stickerUrl != null;
      // Example: with allowCustomPackage true and customPackage "a.b", a notification from package
      // "a.b" matches and is treated like one from the expected package.
      boolean customPackageMatches = allowCustomPackage && customPackage.length() > 0 && Intrinsics.areEqual(notification.getPackageName(), customPackage);

      if(Intrinsics.areEqual(notification.getPackageName(), "jp.naver.line.android") || customPackageMatches) {
         String tag = notification.getTag();
         // A null tag and an empty tag are both treated as missing.
         boolean tagMissing = tag == null || tag.length() == 0;

         if(!tagMissing) {
            String chatKey = extras.getString("line.chat.id");
            if(chatKey != null) {
               this.chatId = new ChatId(chatKey);
               this.roomKey = new ChatRoom(this.chatId, this.title, false);
               // the conversation title is only kept for group chats
               this.hiddenConversationTitle = this.chatId.isGroup() ? conversation : null;
               return;
            } else {
               throw new NotificationException("There is no chatId.", (byte)4);
            }
         } else {
            throw new NotificationException("There is no tag.", (byte)4);
         }
      } else {
         throw new NotificationException("This package name is not line.", (byte)4);
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or unchecked, is rethrown unchanged without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * An Icon is loaded as a Drawable and cast to BitmapDrawable, so any other Drawable type throws
   * ClassCastException. A Bitmap is returned as it is. Anything else, including null, gives null.
   */
  public final Bitmap loadLargeIcon(Context context) {
     Parcelable icon = this.largeIcon;
     if(icon instanceof Icon) {
        Drawable drawable = ((Icon)icon).loadDrawable(context);
        return ((BitmapDrawable)drawable).getBitmap();
     } else {
        if(icon instanceof Bitmap) {
           return (Bitmap)icon;
        }

        return null;
     }
  }

  @Override
  public final boolean equals(Object other) {
     // Fields are compared in the order chat id, post time, title, text, conversation title,
     // sticker URL, and the first mismatch returns false. Intrinsics.areEqual treats two null
     // strings as equal.
     if(other instanceof StatusNotification) {
        StatusNotification notification = (StatusNotification)other;
        ChatId otherChat = notification.chatId;
        if(!this.chatId.equals(otherChat)) {
           return false;
        }

        if(this.postTime != notification.postTime) {
           return false;
        }

        if(!Intrinsics.areEqual(this.title, notification.title)) {
           return false;
        }

        if(!Intrinsics.areEqual(this.text, notification.text)) {
           return false;
        }

        if(!Intrinsics.areEqual(this.conversationTitle, notification.conversationTitle)) {
           return false;
        }

        if(!Intrinsics.areEqual(this.stickerUrl, notification.stickerUrl)) {
           return false;
        }

        return true;
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Starts from the chat id's id hash times 31 and folds in postTime through HashCodes.mixLong.
     // Each nullable string then adds its hash, or 0 when null, and every term except the last is
     // followed by a multiply by 31.
     int hash = HashCodes.mixLong(this.chatId.id.hashCode() * 31, 31, this.postTime);
     String title = this.title;
     int result = (hash + (title != null ? title.hashCode() : 0)) * 31;
     String text = this.text;
     result = (result + (text != null ? text.hashCode() : 0)) * 31;
     String conversation = this.conversationTitle;
     result = (result + (conversation != null ? conversation.hashCode() : 0)) * 31;
     String sticker = this.stickerUrl;
     return result + (sticker != null ? sticker.hashCode() : 0);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     throw (T) thrown;
  }
}
