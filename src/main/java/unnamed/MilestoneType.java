/*
 * Lists tracked milestones: ten first-time events with a FIRST_ prefix, plus a move-to-help step
 * and a premium photo target.
 */
package unnamed;

public enum MilestoneType {
    FIRST_SHOW_INITIAL_SETTINGS,
    FIRST_CLICK_INITIAL_SETTINGS_ENABLE,
    FIRST_ENABLED_NOTIFICATION_LISTENER,
    FIRST_MESSAGE_RECEIVED,
    FIRST_TALK_LAUNCHED,
    FIRST_ASK_FEELING,
    FIRST_FEEL_GOOD,
    FIRST_FEEL_BAD,
    FIRST_MOVE_TO_REVIEW,
    FIRST_MOVE_TO_FEEDBACK,
    MOVE_BAD_TO_HELP,
    PREMIUM_PHOTO_TARGET
}
