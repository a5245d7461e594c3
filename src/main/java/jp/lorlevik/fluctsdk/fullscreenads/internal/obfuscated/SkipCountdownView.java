/*
 * Drives a skip countdown inside a container. show makes the container visible with an empty label
 * and arms the countdown. After that, updateCountdown rewrites the label with the whole seconds
 * left and hides the container once the skip offset is reached. Misuse, such as a second show or a
 * label view outside the container, is passed to CoroutineErrors.reportFailure instead of being
 * thrown.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import unnamed.CoroutineErrors;

public class SkipCountdownView {

    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView countdownText;

    /**
     * Set once by show and never cleared; until it is set, updateCountdown returns early.
     */
    boolean started = false;

    public SkipCountdownView(@NonNull FrameLayout container, @NonNull TextView countdownText) {
        this.container = container;
        this.countdownText = countdownText;
    }

    /**
     * Positions are in milliseconds. Negative input is reported and ignored. Example: skipOffset
     * 5000 and position 3200 give remaining = 1800, and ceil(1.8) shows "2". Once remaining
     * reaches 0 the container is hidden.
     */
    public void updateCountdown(long position, long skipOffset) {
        if (position < 0 || skipOffset < 0) {
            CoroutineErrors.reportFailure("Anomaly pattern detected");
            return;
        }

        if (!started) {
            return;
        }

        final long remaining = skipOffset - position;
        // Hiding leaves the last label in place; with skipOffset 5000 and position 4999, remaining
        // is 1 and the label still shows "1".
        if (remaining <= 0) {
            container.setVisibility(View.GONE);
        } else {
            setLabel(String.format(Locale.ROOT, "%d", (int)Math.ceil(remaining / 1e3)));
        }
    }

    public void show() {
        // The label view must already be a child of the container, or nothing is shown.
        if (container.indexOfChild(countdownText) >= 0) {
            if (!started) {
                container.setVisibility(View.VISIBLE);
                setLabel("");
                started = true;
            } else {
                CoroutineErrors.reportFailure("Anomaly pattern detected");
            }
        } else {
            CoroutineErrors.reportFailure("Anomaly pattern detected");
        }
    }

    private void setLabel(@NonNull String label) {
        // Skips setText when the text is unchanged, so repeated updates within the same second
        // leave the view untouched.
        if (countdownText.getText().equals(label)) {
            return;
        }

        countdownText.setText(label);
    }
}
