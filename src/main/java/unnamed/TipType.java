/*
 * Enum of tip kinds, each bound to a fixed snake_case key string; DeepLink's key is "deeplink",
 * with no underscore.
 */
package unnamed;

public enum TipType {
    SettingsGuideDialog("settings_guide_dialog"), MessageSearchCta("message_search_cta"), ChatListMenu("chat_list_menu"), PromotePremiumDialogChatList("promote_premium_dialog_chat_list"), PromotePremiumDialogChat("promote_premium_dialog_chat"), PremiumPhotoBalloon("premium_photo_balloon"), ChatToolbarPhoto("chat_toolbar_photo"), ChatToolbarNotification("chat_toolbar_notification"), ChatDraftBar("chat_draft_bar"), MainToolbarCrown("main_toolbar_crown"), DrawerUpgrade("drawer_upgrade"), DrawerCheckContents("drawer_check_contents"), UpdatedNoticeDialog("updated_notice_dialog"), DeepLink("deeplink");

    /**
     * Key given to the constructor for each constant; the keys are all different.
     */
    public final String key;

    TipType(String key) {
        this.key = key;
    }
}
