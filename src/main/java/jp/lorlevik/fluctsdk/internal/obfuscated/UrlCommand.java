/*
 * Maps a URI to a command object. The URI's host is looked up as a JsCommand, and unknown or
 * unsupported hosts give null. Each supported command keeps the URI and reads its query parameters
 * only when asked.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CoroutineErrors;

public abstract class UrlCommand {
    @Nullable
    public static UrlCommand parse(
            @NonNull final Uri uri
    ) {
        final JsCommand jsCommand = JsCommand.fromValue(uri.getHost());
        // The support check runs before the switch, so only supported commands reach it.
        if (!JsCommand.isSupported(jsCommand)) {
            return null;
        }

        switch (jsCommand) {
            case OPEN:
                return new OpenCommand(uri);
            case PLAY_VIDEO:
                return new PlayVideoCommand(uri);
            case ADD_EVENT_LISTENER:
                return new AddEventListenerCommand(uri);
            default:
                // may not be called: just in case
                CoroutineErrors.reportFailure("Anomaly pattern detected!");
                return null;
        }
    }

    public static class OpenCommand extends UrlCommand {

        @NonNull
        private final Uri uri;

        public OpenCommand(@NonNull final Uri uri) {
            this.uri = uri;
        }

        @Nullable
        public String getUrl() {
            // getQueryParameter returns the decoded value, or null when the url parameter is
            // absent.
            return uri.getQueryParameter("url");
        }
    }

    public static class PlayVideoCommand extends UrlCommand {
        @NonNull
        private final Uri uri;

        public PlayVideoCommand(@NonNull final Uri uri) {
            this.uri = uri;
        }

        @Nullable
        public String getUrl() {
            return uri.getQueryParameter("url");
        }
    }

    public static class AddEventListenerCommand extends UrlCommand {
        public enum EventType {
            VIEWABLE_CHANGE,
            EXPOSURE_CHANGE,
            READY,
        }

        @NonNull
        private final Uri uri;

        public AddEventListenerCommand(@NonNull final Uri uri) {
            this.uri = uri;
        }

        @Nullable
        public EventType getEventType() {
            // Matching ignores case, so event=ViewableChange gives VIEWABLE_CHANGE. A missing or
            // unrecognized event gives null.
            final String value = uri.getQueryParameter("event");
            if ("viewableChange".equalsIgnoreCase(value)) {
                return EventType.VIEWABLE_CHANGE;
            }
            if ("exposureChange".equalsIgnoreCase(value)) {
                return EventType.EXPOSURE_CHANGE;
            }
            if ("ready".equalsIgnoreCase(value)) {
                return EventType.READY;
            }
            return null;
        }
    }
}
