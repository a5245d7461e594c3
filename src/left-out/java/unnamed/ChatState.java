/*
 * Holds one immutable snapshot of a chat screen's state and derives from it the flags the view
 * reads. The constructor stores thirty-six inputs, then computes six values from them: premium
 * status, whether the draft can be sent, whether the draft input or button shows, whether a copy
 * notice shows, and whether a walkthrough may start. canWatchRewardedAdFor and canUnlockWithReward
 * answer reward questions from the stored fields without changing them. equals and hashCode cover
 * only the stored inputs, because the derived flags are computed purely from those inputs.
 */
package unnamed;

public final class ChatState {
    public final String chatTitle;
    public final int chatTextSize;
    public final ChatMenu chatMenu;
    public final PremiumState premiumState;
    public final boolean isHideAdsUnlocked;
    public final boolean shouldShowBanner;
    public final boolean isPremiumPhotoUnlocked;
    public final boolean isPersonalizedNotificationUnlocked;
    public final DraftState draftBar;
    public final boolean isDraftExpanded;
    public final boolean isDraftInputRevealed;
    public final boolean isDraftFocusRequested;
    public final DraftCopyRecord draftCopyRecord;
    /**
     * Start time of this screen in milliseconds; the constructor compares it with a copy record's
     * copiedAtMillis to decide whether a copy notice is pending.
     */
    public final Long screenStartedAtMillis;
    public final boolean isRewardedAdAvailable;
    public final long rewardDurationMinutes;
    public final Integer freeTrialDays;
    public final boolean isWatchingRewardedAd;
    public final boolean useLargeBanner;
    public final boolean shouldShowPremiumPhotoBalloon;
    public final WalkthroughStep walkthroughStep;
    public final boolean wasWalkthroughShown;
    public final boolean hasStartedWalkthrough;
    public final boolean wasInstalledBeforeLineLaunchMove;
    public final TextActionDialogState textActionDialog;
    public final StickerActionDialogState stickerActionDialog;
    public final ConfirmDeleteMessageDialogState confirmDeleteMessageDialog;
    public final boolean showConfirmLaunchLineDialog;
    public final boolean showConfirmDeleteDraftDialog;
    public final boolean showStorageAccessPermissionDialog;
    public final PremiumPromotionRequest premiumPromotionRequest;
    public final boolean hasPhotoMessages;
    public final String searchQuery;
    public final JumpState jumpState;
    /**
     * Compared with StreamSerials.areEqual and printed with StreamSerials.asString instead of
     * being handled as a plain long.
     */
    public final long requestedStreamSerial;
    public final Long maxMessageId;
    /**
     * This field and the five after it are computed by the constructor from the other arguments
     * and have no parameters; equals, hashCode and toString leave them out.
     */
    public final boolean isNotPremium;
    public final boolean isDraftSendable;
    public final boolean isDraftInputShown;
    public final boolean isDraftButtonShown;
    public final boolean shouldShowDraftCopyNotice;
    public final boolean canStartWalkthrough;

    /**
     * Each argument is stored as given, in the same order as the fields, and equals, hashCode and
     * toString follow that order too. draftBar must not be null: every non-active draft reaches
     * draftBar.equals below, so a null throws there. chatTitle is not checked here but is
     * dereferenced by equals and hashCode.
     */
    public ChatState(String chatTitle, int chatTextSize, ChatMenu chatMenu, PremiumState premiumState, boolean isHideAdsUnlocked, boolean shouldShowBanner, boolean isPremiumPhotoUnlocked, boolean isPersonalizedNotificationUnlocked, DraftState draftBar, boolean isDraftExpanded, boolean isDraftInputRevealed, boolean isDraftFocusRequested, DraftCopyRecord draftCopyRecord, Long screenStartedAtMillis, boolean isRewardedAdAvailable, long rewardDurationMinutes, Integer freeTrialDays, boolean isWatchingRewardedAd, boolean useLargeBanner, boolean shouldShowPremiumPhotoBalloon, WalkthroughStep walkthroughStep, boolean wasWalkthroughShown, boolean hasStartedWalkthrough, boolean wasInstalledBeforeLineLaunchMove, TextActionDialogState textActionDialog, StickerActionDialogState stickerActionDialog, ConfirmDeleteMessageDialogState confirmDeleteMessageDialog, boolean showConfirmLaunchLineDialog, boolean showConfirmDeleteDraftDialog, boolean showStorageAccessPermissionDialog, PremiumPromotionRequest premiumPromotionRequest, boolean hasPhotoMessages, String searchQuery, JumpState jumpState, long requestedStreamSerial, Long maxMessageId) {
        // Dereferencing through getClass throws NullPointerException for a null chatMenu,
        // premiumState or jumpState before any field is assigned.
        chatMenu.getClass();
        premiumState.getClass();
        jumpState.getClass();
        this.chatTitle = chatTitle;
        this.chatTextSize = chatTextSize;
        this.chatMenu = chatMenu;
        this.premiumState = premiumState;
        this.isHideAdsUnlocked = isHideAdsUnlocked;
        this.shouldShowBanner = shouldShowBanner;
        this.isPremiumPhotoUnlocked = isPremiumPhotoUnlocked;
        this.isPersonalizedNotificationUnlocked = isPersonalizedNotificationUnlocked;
        this.draftBar = draftBar;
        this.isDraftExpanded = isDraftExpanded;
        this.isDraftInputRevealed = isDraftInputRevealed;
        this.isDraftFocusRequested = isDraftFocusRequested;
        this.draftCopyRecord = draftCopyRecord;
        this.screenStartedAtMillis = screenStartedAtMillis;
        this.isRewardedAdAvailable = isRewardedAdAvailable;
        this.rewardDurationMinutes = rewardDurationMinutes;
        this.freeTrialDays = freeTrialDays;
        this.isWatchingRewardedAd = isWatchingRewardedAd;
        this.useLargeBanner = useLargeBanner;
        this.shouldShowPremiumPhotoBalloon = shouldShowPremiumPhotoBalloon;
        this.walkthroughStep = walkthroughStep;
        this.wasWalkthroughShown = wasWalkthroughShown;
        this.hasStartedWalkthrough = hasStartedWalkthrough;
        this.wasInstalledBeforeLineLaunchMove = wasInstalledBeforeLineLaunchMove;
        this.textActionDialog = textActionDialog;
        this.stickerActionDialog = stickerActionDialog;
        this.confirmDeleteMessageDialog = confirmDeleteMessageDialog;
        this.showConfirmLaunchLineDialog = showConfirmLaunchLineDialog;
        this.showConfirmDeleteDraftDialog = showConfirmDeleteDraftDialog;
        this.showStorageAccessPermissionDialog = showStorageAccessPermissionDialog;
        this.premiumPromotionRequest = premiumPromotionRequest;
        this.hasPhotoMessages = hasPhotoMessages;
        this.searchQuery = searchQuery;
        this.jumpState = jumpState;
        this.requestedStreamSerial = requestedStreamSerial;
        this.maxMessageId = maxMessageId;
        // Only NotSubscribed and Unavailable count as not premium; every other PremiumState value
        // counts as premium.
        this.isNotPremium = premiumState == PremiumState.NotSubscribed || premiumState == PremiumState.Unavailable;
        boolean isActiveDraft = draftBar instanceof ActiveState;
        // Sendable needs all three conditions: an ActiveState draft, text that TextUtils2.isBlank
        // does not accept, and a ResolvedJumpState. The cast is guarded by the && and so runs only
        // for active drafts.
        this.isDraftSendable = isActiveDraft && !TextUtils2.isBlank(((ActiveState) draftBar).text) && jumpState instanceof ResolvedJumpState;
        EmptyDraftState emptyDraft = EmptyDraftState.INSTANCE;
        HiddenDraftState hiddenDraft = HiddenDraftState.INSTANCE;

        // The draft input shows when the active draft has text or was revealed, and always for read-only drafts.
        boolean inputShown;
        if (isActiveDraft) {
            // Uses the length rather than the blank test, so text made only of spaces shows the
            // input even when isDraftSendable may be false.
            inputShown = ((ActiveState) draftBar).text.length() > 0 || isDraftInputRevealed;
        } else if (draftBar instanceof ReadOnlyDraftState) {
            inputShown = true;
        } else {
            // Only EmptyDraftState and HiddenDraftState are expected here. Any other DraftState is
            // reported through ErrorReporter.noWhenBranchMatched and then throws, so a new draft
            // subtype needs a branch both here and in the button logic below.
            if (!draftBar.equals(emptyDraft) && !draftBar.equals(hiddenDraft)) {
                ErrorReporter.noWhenBranchMatched();
                throw null;
            }
            inputShown = false;
        }
        this.isDraftInputShown = inputShown;

        boolean buttonShown;
        // For an active draft the button and the input are exclusive. The resulting table is:
        // active shows exactly one of them, read-only shows both, empty shows only the button, and
        // hidden shows neither.
        if (isActiveDraft) {
            buttonShown = !inputShown;
        } else if (draftBar instanceof ReadOnlyDraftState || draftBar.equals(emptyDraft)) {
            buttonShown = true;
        } else {
            if (!draftBar.equals(hiddenDraft)) {
                ErrorReporter.noWhenBranchMatched();
                throw null;
            }
            buttonShown = false;
        }
        this.isDraftButtonShown = buttonShown;

        // A copy record counts when it carries a payload or was made before this screen started.
        boolean copyNotice = false;
        // A record already marked isHandled never produces a notice, whatever its payload or
        // timestamps.
        if (draftCopyRecord != null && !draftCopyRecord.isHandled) {
            boolean pending;
            if (draftCopyRecord.payload != null) {
                pending = true;
            } else {
                Long copiedAtMillis = draftCopyRecord.copiedAtMillis;
                // For example, copiedAtMillis 1000 and screenStartedAtMillis 1500 make the record
                // pending; equal times do not, and neither does a null for either time.
                pending = copiedAtMillis != null && screenStartedAtMillis != null && screenStartedAtMillis > copiedAtMillis;
            }
            // Even a pending record shows a notice only for an active or read-only draft, never
            // for an empty or hidden one.
            copyNotice = pending && (isActiveDraft || draftBar instanceof ReadOnlyDraftState);
        }
        this.shouldShowDraftCopyNotice = copyNotice;

        // Any open dialog, a pending premium promotion request or a rewarded ad in progress counts
        // as an interruption that blocks the walkthrough.
        boolean hasOpenDialog = textActionDialog != null || stickerActionDialog != null || confirmDeleteMessageDialog != null
                || showConfirmLaunchLineDialog || showConfirmDeleteDraftDialog || showStorageAccessPermissionDialog
                || premiumPromotionRequest != null || isWatchingRewardedAd;
        // The walkthrough may start only once, and only when it was neither shown nor started, the
        // draft is not HiddenDraftState, the jump state is resolved, the draft is collapsed and
        // nothing counted by hasOpenDialog is showing.
        this.canStartWalkthrough = !wasWalkthroughShown && !hasStartedWalkthrough && !draftBar.equals(hiddenDraft)
                && jumpState instanceof ResolvedJumpState && !isDraftExpanded && !hasOpenDialog;
    }

    /**
     * Adds the ad-availability check on top of canUnlockWithReward, so a request that could be
     * unlocked still returns false when isRewardedAdAvailable is false.
     */
    public final boolean canWatchRewardedAdFor(PremiumPromotionRequest request) {
        // Throws NullPointerException for a null request.
        request.getClass();
        return this.isRewardedAdAvailable && canUnlockWithReward(request);
    }

    /**
     * Returns true only for a rewardable type whose feature is not yet unlocked, while
     * rewardDurationMinutes is positive and no rewarded ad is being watched. For example, ordinal
     * 1 with isPremiumPhotoUnlocked false, 30 minutes and no ad playing gives true; the same state
     * with 0 minutes gives false.
     */
    public final boolean canUnlockWithReward(PremiumPromotionRequest request) {
        request.getClass();
        RewardType rewardType = request.rewardType;
        if (rewardType.isRewardable()) {
            boolean unlocked;
            // Branches on the enum ordinal, so reordering or inserting RewardType constants
            // changes which unlock flag each type checks.
            switch (rewardType.ordinal()) {
                case 0:
                    unlocked = this.isHideAdsUnlocked;
                    break;
                case 1:
                    unlocked = this.isPremiumPhotoUnlocked;
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 8:
                    // These ordinals have no unlock flag, so a rewardable request of one of these
                    // types is never treated as already unlocked.
                    unlocked = false;
                    break;
                case 3:
                    unlocked = this.isPersonalizedNotificationUnlocked;
                    break;
                case 7:
                    // Ordinal 7 counts as already unlocked while the draft bar is an ActiveState.
                    unlocked = this.draftBar instanceof ActiveState;
                    break;
                default:
                    // An ordinal past 8 is reported and answered with false instead of throwing,
                    // unlike the draft checks in the constructor.
                    ErrorReporter.noWhenBranchMatched();
                    return false;
            }
            if (!unlocked && this.rewardDurationMinutes > 0L && !this.isWatchingRewardedAd) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatState) {
                ChatState other = (ChatState) obj;
                // Compares all thirty-six constructor inputs and none of the derived flags.
                // chatMenu, premiumState and walkthroughStep are compared by identity, nullable
                // objects through StringUtils.areEqual and requestedStreamSerial through
                // StreamSerials.areEqual; chatTitle.equals needs a non-null title.
                if (this.chatTitle.equals(other.chatTitle) && this.chatTextSize == other.chatTextSize && this.chatMenu == other.chatMenu && this.premiumState == other.premiumState && this.isHideAdsUnlocked == other.isHideAdsUnlocked && this.shouldShowBanner == other.shouldShowBanner && this.isPremiumPhotoUnlocked == other.isPremiumPhotoUnlocked && this.isPersonalizedNotificationUnlocked == other.isPersonalizedNotificationUnlocked && this.draftBar.equals(other.draftBar) && this.isDraftExpanded == other.isDraftExpanded && this.isDraftInputRevealed == other.isDraftInputRevealed && this.isDraftFocusRequested == other.isDraftFocusRequested && StringUtils.areEqual(this.draftCopyRecord, other.draftCopyRecord) && StringUtils.areEqual(this.screenStartedAtMillis, other.screenStartedAtMillis) && this.isRewardedAdAvailable == other.isRewardedAdAvailable && this.rewardDurationMinutes == other.rewardDurationMinutes && StringUtils.areEqual(this.freeTrialDays, other.freeTrialDays) && this.isWatchingRewardedAd == other.isWatchingRewardedAd && this.useLargeBanner == other.useLargeBanner && this.shouldShowPremiumPhotoBalloon == other.shouldShowPremiumPhotoBalloon && this.walkthroughStep == other.walkthroughStep && this.wasWalkthroughShown == other.wasWalkthroughShown && this.hasStartedWalkthrough == other.hasStartedWalkthrough && this.wasInstalledBeforeLineLaunchMove == other.wasInstalledBeforeLineLaunchMove && StringUtils.areEqual(this.textActionDialog, other.textActionDialog) && StringUtils.areEqual(this.stickerActionDialog, other.stickerActionDialog) && StringUtils.areEqual(this.confirmDeleteMessageDialog, other.confirmDeleteMessageDialog) && this.showConfirmLaunchLineDialog == other.showConfirmLaunchLineDialog && this.showConfirmDeleteDraftDialog == other.showConfirmDeleteDraftDialog && this.showStorageAccessPermissionDialog == other.showStorageAccessPermissionDialog && StringUtils.areEqual(this.premiumPromotionRequest, other.premiumPromotionRequest) && this.hasPhotoMessages == other.hasPhotoMessages && StringUtils.areEqual(this.searchQuery, other.searchQuery) && StringUtils.areEqual(this.jumpState, other.jumpState) && StreamSerials.areEqual(this.requestedStreamSerial, other.requestedStreamSerial) && StringUtils.areEqual(this.maxMessageId, other.maxMessageId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same thirty-six inputs in field order with multiplier 31, so a field added to
        // equals must be added here too if equal states are to keep hashing alike.
        int hash = this.chatTitle.hashCode() * 31;
        int withTextSize = MessageBuilder.hashInt(this.chatTextSize, hash, 31);
        int withMenu = (this.chatMenu.hashCode() + withTextSize) * 31;
        int withUnlocks = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((this.premiumState.hashCode() + withMenu) * 31, 31, this.isHideAdsUnlocked), 31, this.shouldShowBanner), 31, this.isPremiumPhotoUnlocked), 31, this.isPersonalizedNotificationUnlocked);
        int withDraft = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((this.draftBar.hashCode() + withUnlocks) * 31, 31, this.isDraftExpanded), 31, this.isDraftInputRevealed), 31, this.isDraftFocusRequested);
        // Each nullable field that is null contributes 0 at its step.
        int nullHash = 0;
        DraftCopyRecord draftCopyRecord = this.draftCopyRecord;
        int withCopyRecord = (withDraft + (draftCopyRecord == null ? 0 : draftCopyRecord.hashCode())) * 31;
        Long screenStartedAtMillis = this.screenStartedAtMillis;
        int withReward = MessageBuilder.hashLong(HashUtils.hashBoolean((withCopyRecord + (screenStartedAtMillis == null ? 0 : screenStartedAtMillis.hashCode())) * 31, 31, this.isRewardedAdAvailable), 31, this.rewardDurationMinutes);
        Integer freeTrialDays = this.freeTrialDays;
        int withBanner = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((withReward + (freeTrialDays == null ? 0 : freeTrialDays.hashCode())) * 31, 31, this.isWatchingRewardedAd), 31, this.useLargeBanner), 31, this.shouldShowPremiumPhotoBalloon);
        WalkthroughStep walkthroughStep = this.walkthroughStep;
        int withWalkthrough = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((withBanner + (walkthroughStep == null ? 0 : walkthroughStep.hashCode())) * 31, 31, this.wasWalkthroughShown), 31, this.hasStartedWalkthrough), 31, this.wasInstalledBeforeLineLaunchMove);
        TextActionDialogState textActionDialog = this.textActionDialog;
        int withTextDialog = (withWalkthrough + (textActionDialog == null ? 0 : textActionDialog.hashCode())) * 31;
        StickerActionDialogState stickerActionDialog = this.stickerActionDialog;
        int withStickerDialog = (withTextDialog + (stickerActionDialog == null ? 0 : stickerActionDialog.hashCode())) * 31;
        DialogState deleteDialog = this.confirmDeleteMessageDialog;
        // The delete-message dialog contributes the hash of its value field, not the hash of the
        // dialog object itself.
        int withDialogs = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((withStickerDialog + (deleteDialog == null ? 0 : deleteDialog.value.hashCode())) * 31, 31, this.showConfirmLaunchLineDialog), 31, this.showConfirmDeleteDraftDialog), 31, this.showStorageAccessPermissionDialog);
        PremiumPromotionRequest premiumPromotionRequest = this.premiumPromotionRequest;
        int withPromotion = HashUtils.hashBoolean((withDialogs + (premiumPromotionRequest == null ? 0 : premiumPromotionRequest.hashCode())) * 31, 31, this.hasPhotoMessages);
        String searchQuery = this.searchQuery;
        int withSearch = (withPromotion + (searchQuery == null ? 0 : searchQuery.hashCode())) * 31;
        // jumpState needs no null check because the constructor rejects null;
        // requestedStreamSerial is folded in as a long through MessageBuilder.hashLong.
        int withSerial = MessageBuilder.hashLong((this.jumpState.hashCode() + withSearch) * 31, 31, this.requestedStreamSerial);
        Long maxMessageId = this.maxMessageId;
        return withSerial + (maxMessageId != null ? maxMessageId.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // The serial is formatted through StreamSerials.asString, so the printed text is not the
        // raw long. The output label is ChatUiState, not the class name.
        String serial = StreamSerials.asString(this.requestedStreamSerial);
        // The helper receives the text size before the title, along with the next two labels, and
        // the text then continues from the chatMenu label.
        StringBuilder s = MessageBuilder.startToString("ChatUiState(chatTitle=", this.chatTextSize, this.chatTitle, ", chatTextSize=", ", chatMenu=");
        s.append(this.chatMenu);
        s.append(", premiumState=");
        s.append(this.premiumState);
        s.append(", isHideAdsUnlocked=");
        // Each appendBooleans call writes a value, a label, a value and a trailing label, which
        // leaves the next field's label ready for the following append.
        HashUtils.appendBooleans(s, this.isHideAdsUnlocked, ", shouldShowBanner=", this.shouldShowBanner, ", isPremiumPhotoUnlocked=");
        HashUtils.appendBooleans(s, this.isPremiumPhotoUnlocked, ", isPersonalizedNotificationUnlocked=", this.isPersonalizedNotificationUnlocked, ", draftBar=");
        s.append(this.draftBar);
        s.append(", isDraftExpanded=");
        s.append(this.isDraftExpanded);
        s.append(", isDraftInputRevealed=");
        HashUtils.appendBooleans(s, this.isDraftInputRevealed, ", isDraftFocusRequested=", this.isDraftFocusRequested, ", draftCopyRecord=");
        s.append(this.draftCopyRecord);
        s.append(", screenStartedAtMillis=");
        s.append(this.screenStartedAtMillis);
        s.append(", isRewardedAdAvailable=");
        s.append(this.isRewardedAdAvailable);
        s.append(", rewardDurationMinutes=");
        s.append(this.rewardDurationMinutes);
        s.append(", freeTrialDays=");
        s.append(this.freeTrialDays);
        s.append(", isWatchingRewardedAd=");
        s.append(this.isWatchingRewardedAd);
        s.append(", useLargeBanner=");
        s.append(this.useLargeBanner);
        s.append(", shouldShowPremiumPhotoBalloon=");
        s.append(this.shouldShowPremiumPhotoBalloon);
        s.append(", walkthroughStep=");
        s.append(this.walkthroughStep);
        s.append(", wasWalkthroughShown=");
        s.append(this.wasWalkthroughShown);
        s.append(", hasStartedWalkthrough=");
        s.append(this.hasStartedWalkthrough);
        s.append(", wasInstalledBeforeLineLaunchMove=");
        s.append(this.wasInstalledBeforeLineLaunchMove);
        s.append(", textActionDialog=");
        s.append(this.textActionDialog);
        s.append(", stickerActionDialog=");
        s.append(this.stickerActionDialog);
        s.append(", confirmDeleteMessageDialog=");
        s.append(this.confirmDeleteMessageDialog);
        s.append(", showConfirmLaunchLineDialog=");
        s.append(this.showConfirmLaunchLineDialog);
        s.append(", showConfirmDeleteDraftDialog=");
        s.append(this.showConfirmDeleteDraftDialog);
        s.append(", showStorageAccessPermissionDialog=");
        s.append(this.showStorageAccessPermissionDialog);
        s.append(", premiumPromotionRequest=");
        s.append(this.premiumPromotionRequest);
        s.append(", hasPhotoMessages=");
        s.append(this.hasPhotoMessages);
        s.append(", searchQuery=");
        s.append(this.searchQuery);
        s.append(", jumpState=");
        s.append(this.jumpState);
        s.append(", requestedStreamSerial=");
        s.append(serial);
        s.append(", maxMessageId=");
        s.append(this.maxMessageId);
        s.append(")");
        return s.toString();
    }
}
