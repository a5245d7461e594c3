/*
 * Holds one immutable snapshot of 32 values: flags, optional texts and timestamps, long counters,
 * nested state objects and a set of issued jump-session ids. A change goes through the static
 * copy, which picks each field from either a given state or its own argument under a 32-bit mask.
 * copy then builds a new instance through the constructor, which null-checks pagerRequest,
 * jumpState and the set. equals compares all 32 fields, hashCode folds them into one int, and
 * toString prints them, each walking the fields in one fixed order. Neither the constructor nor
 * copy duplicates referenced objects, so two instances can share the same objects, such as the
 * set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * All fields are final, and a change builds a new instance through copy. Fields appear in the same
 * order in the constructor, equals, hashCode, toString and the bits of copy's mask.
 */
public final class ViewModelState {
    public final MediaPermissionState mediaPermissionState;
    public final boolean wasBalloonShown;
    /**
     * copy always carries this over from the given state, so only a direct constructor call can
     * give a new instance a different query.
     */
    public final String searchQuery;
    public final TextActionDialogState textActionDialog;
    public final StickerActionDialogState stickerActionDialog;
    /**
     * Held whole, but hashCode reads only its value field, so two dialogs that differ elsewhere
     * yet share a value give the same hash term.
     */
    public final ConfirmDeleteMessageDialogState confirmDeleteMessageDialog;
    public final boolean showConfirmLaunchLineDialog;
    public final boolean showConfirmDeleteDraftDialog;
    /**
     * Compared by identity in equals and hashed through its own hashCode; the two agree because
     * one object always yields one hash.
     */
    public final LineLaunchSource pendingLineLaunchFrom;
    public final boolean showStorageAccessPermissionDialog;
    public final PremiumPromotionRequest premiumPromotionRequest;
    public final String draftText;
    public final boolean isDraftExpanded;
    public final boolean isDraftInputRevealed;
    public final boolean isDraftFocusRequested;
    public final boolean skipsNextDraftFocusTracking;
    public final boolean hasSelectedAllDraftOnFocus;
    /**
     * Boxed, so null is a separate value from any timestamp; in hashCode a null and a Long holding
     * 0 both contribute 0, so the hash alone does not tell them apart.
     */
    public final Long deletePromptCopiedAtMillis;
    public final String deletedDraftText;
    /**
     * Plain long with no null state; its hash term is Long.hashCode, which XORs the upper and
     * lower 32 bits, so 1L << 32 and 1L both contribute 1.
     */
    public final long draftEditGeneration;
    public final String clearedDraftText;
    /**
     * Compared by identity in equals like pendingLineLaunchFrom; a null step adds 0 to the hash
     * and prints as null.
     */
    public final WalkthroughStep walkthroughStep;
    public final boolean hasStartedWalkthrough;
    public final boolean isWatchingRewardedAd;
    public final PagerRequest pagerRequest;
    public final JumpState jumpState;
    public final boolean isScreenStarted;
    /**
     * Same nullable Long pattern as deletePromptCopiedAtMillis: null contributes 0 to the hash and
     * prints as null.
     */
    public final Long screenStartedAtMillis;
    /**
     * Kept as a raw long; whatever StreamSerials does for equality and printing, the hash term is
     * Long.hashCode of this raw value.
     */
    public final long currentStreamSerial;
    /**
     * Nullable like settledMessageJump below; a null value adds 0 to the hash and prints as null.
     */
    public final ActiveBranch activeBranch;
    public final SettledMessageJump settledMessageJump;
    /**
     * Raw Set with no element type. The constructor stores the reference it is given, so this
     * instance holds no private copy, and any later change to that set's contents changes this
     * state's equals, hashCode and toString results.
     */
    public final Set issuedJumpSessionIdSet;

    /**
     * Stores every argument as given, with no defaults, copies or range checks, so any boolean,
     * any long generation or serial, negative values included, and any nullable reference is kept
     * as passed.
     */
    public ViewModelState(MediaPermissionState mediaPermissionState, boolean wasBalloonShown, String searchQuery, TextActionDialogState textActionDialog, StickerActionDialogState stickerActionDialog, ConfirmDeleteMessageDialogState confirmDeleteMessageDialog, boolean showConfirmLaunchLineDialog, boolean showConfirmDeleteDraftDialog, LineLaunchSource pendingLineLaunchFrom, boolean showStorageAccessPermissionDialog, PremiumPromotionRequest premiumPromotionRequest, String draftText, boolean isDraftExpanded, boolean isDraftInputRevealed, boolean isDraftFocusRequested, boolean skipsNextDraftFocusTracking, boolean hasSelectedAllDraftOnFocus, Long deletePromptCopiedAtMillis, String deletedDraftText, long draftEditGeneration, String clearedDraftText, WalkthroughStep walkthroughStep, boolean hasStartedWalkthrough, boolean isWatchingRewardedAd, PagerRequest pagerRequest, JumpState jumpState, boolean isScreenStarted, Long screenStartedAtMillis, long currentStreamSerial, ActiveBranch activeBranch, SettledMessageJump settledMessageJump, Set set) {
        // Only pagerRequest, jumpState and the set are null-checked here, with getClass() throwing
        // NullPointerException. mediaPermissionState is not checked, yet equals and hashCode call
        // it directly, so it must not be null either. Every other reference field may be null.
        pagerRequest.getClass();
        jumpState.getClass();
        set.getClass();
        this.mediaPermissionState = mediaPermissionState;
        this.wasBalloonShown = wasBalloonShown;
        this.searchQuery = searchQuery;
        this.textActionDialog = textActionDialog;
        this.stickerActionDialog = stickerActionDialog;
        this.confirmDeleteMessageDialog = confirmDeleteMessageDialog;
        this.showConfirmLaunchLineDialog = showConfirmLaunchLineDialog;
        this.showConfirmDeleteDraftDialog = showConfirmDeleteDraftDialog;
        this.pendingLineLaunchFrom = pendingLineLaunchFrom;
        this.showStorageAccessPermissionDialog = showStorageAccessPermissionDialog;
        this.premiumPromotionRequest = premiumPromotionRequest;
        this.draftText = draftText;
        this.isDraftExpanded = isDraftExpanded;
        this.isDraftInputRevealed = isDraftInputRevealed;
        this.isDraftFocusRequested = isDraftFocusRequested;
        this.skipsNextDraftFocusTracking = skipsNextDraftFocusTracking;
        this.hasSelectedAllDraftOnFocus = hasSelectedAllDraftOnFocus;
        this.deletePromptCopiedAtMillis = deletePromptCopiedAtMillis;
        this.deletedDraftText = deletedDraftText;
        this.draftEditGeneration = draftEditGeneration;
        this.clearedDraftText = clearedDraftText;
        this.walkthroughStep = walkthroughStep;
        this.hasStartedWalkthrough = hasStartedWalkthrough;
        this.isWatchingRewardedAd = isWatchingRewardedAd;
        this.pagerRequest = pagerRequest;
        this.jumpState = jumpState;
        this.isScreenStarted = isScreenStarted;
        this.screenStartedAtMillis = screenStartedAtMillis;
        this.currentStreamSerial = currentStreamSerial;
        this.activeBranch = activeBranch;
        this.settledMessageJump = settledMessageJump;
        // Stored under the field name issuedJumpSessionIdSet although the parameter is called set;
        // copy passes its chosen set through this slot.
        this.issuedJumpSessionIdSet = set;
    }

    // Each bit of mask keeps the matching field of state; wasBalloonShown and hasStartedWalkthrough
    // become true and searchQuery is always kept.
    public static ViewModelState copy(ViewModelState state, MediaPermissionState mediaPermissionState, TextActionDialogState textActionDialog, StickerActionDialogState stickerActionDialog, ConfirmDeleteMessageDialogState confirmDeleteMessageDialog, boolean showConfirmLaunchLineDialog, boolean showConfirmDeleteDraftDialog, LineLaunchSource pendingLineLaunchFrom, boolean showStorageAccessPermissionDialog, PremiumPromotionRequest premiumPromotionRequest, String draftText, boolean isDraftExpanded, boolean isDraftInputRevealed, boolean isDraftFocusRequested, boolean skipsNextDraftFocusTracking, boolean hasSelectedAllDraftOnFocus, Long deletePromptCopiedAtMillis, String deletedDraftText, long draftEditGeneration, String clearedDraftText, WalkthroughStep walkthroughStep, boolean isWatchingRewardedAd, PagerRequest pagerRequest, JumpState jumpState, boolean isScreenStarted, Long screenStartedAtMillis, long currentStreamSerial, ActiveBranch activeBranch, SettledMessageJump settledMessageJump, LinkedHashSet issuedJumpSessionIdSet, int mask) {
        // Bit k of mask matches field k in constructor order. 1 << 0 is mediaPermissionState, 1 <<
        // 11 = 2048 is draftText and 1 << 31 is issuedJumpSessionIdSet. With 32 fields the int
        // mask is full, so one more field would need a second mask. A mask of -1 returns a
        // field-for-field copy of state, and a mask of 0 takes every argument.
        MediaPermissionState newMediaPermissionState = (mask & 1) != 0 ? state.mediaPermissionState : mediaPermissionState;
        // There is no argument for this field, so a clear bit can only make it true; false can
        // only come from state. The same holds for bit 4194304 below.
        boolean newWasBalloonShown = (mask & 2) != 0 ? state.wasBalloonShown : true;
        // Bit 4, which is 1 << 2, is never read, so copy cannot change searchQuery.
        String newSearchQuery = state.searchQuery;
        // Example for this and every line below: with mask 8 only bit 3 is set, so
        // textActionDialog comes from state, every other field with an argument takes that
        // argument, and wasBalloonShown and hasStartedWalkthrough become true.
        TextActionDialogState newTextActionDialog = (mask & 8) != 0 ? state.textActionDialog : textActionDialog;
        StickerActionDialogState newStickerActionDialog = (mask & 16) != 0 ? state.stickerActionDialog : stickerActionDialog;
        ConfirmDeleteMessageDialogState newConfirmDeleteMessageDialog = (mask & 32) != 0 ? state.confirmDeleteMessageDialog : confirmDeleteMessageDialog;
        boolean newShowConfirmLaunchLineDialog = (mask & 64) != 0 ? state.showConfirmLaunchLineDialog : showConfirmLaunchLineDialog;
        boolean newShowConfirmDeleteDraftDialog = (mask & 128) != 0 ? state.showConfirmDeleteDraftDialog : showConfirmDeleteDraftDialog;
        LineLaunchSource newPendingLineLaunchFrom = (mask & 256) != 0 ? state.pendingLineLaunchFrom : pendingLineLaunchFrom;
        boolean newShowStorageAccessPermissionDialog = (mask & 512) != 0 ? state.showStorageAccessPermissionDialog : showStorageAccessPermissionDialog;
        PremiumPromotionRequest newPremiumPromotionRequest = (mask & 1024) != 0 ? state.premiumPromotionRequest : premiumPromotionRequest;
        // With mask -2049 every bit but 2048 is set, so only draftText comes from the argument and
        // every other field, wasBalloonShown and hasStartedWalkthrough included, keeps state's
        // value.
        String newDraftText = (mask & 2048) != 0 ? state.draftText : draftText;
        boolean newIsDraftExpanded = (mask & 4096) != 0 ? state.isDraftExpanded : isDraftExpanded;
        boolean newIsDraftInputRevealed = (mask & 8192) != 0 ? state.isDraftInputRevealed : isDraftInputRevealed;
        boolean newIsDraftFocusRequested = (mask & 16384) != 0 ? state.isDraftFocusRequested : isDraftFocusRequested;
        // Writing the constant first in (32768 & mask) changes nothing; bit 15 is tested exactly
        // like the bits above.
        boolean newSkipsNextDraftFocusTracking = (32768 & mask) != 0 ? state.skipsNextDraftFocusTracking : skipsNextDraftFocusTracking;
        boolean newHasSelectedAllDraftOnFocus = (65536 & mask) != 0 ? state.hasSelectedAllDraftOnFocus : hasSelectedAllDraftOnFocus;
        Long newDeletePromptCopiedAtMillis = (131072 & mask) != 0 ? state.deletePromptCopiedAtMillis : deletePromptCopiedAtMillis;
        String newDeletedDraftText = (262144 & mask) != 0 ? state.deletedDraftText : deletedDraftText;
        // Bit 524288 is 1 << 19; a clear bit takes the draftEditGeneration argument exactly as
        // given, so copy never increments it itself.
        long newDraftEditGeneration = (524288 & mask) != 0 ? state.draftEditGeneration : draftEditGeneration;
        String newClearedDraftText = (1048576 & mask) != 0 ? state.clearedDraftText : clearedDraftText;
        WalkthroughStep newWalkthroughStep = (2097152 & mask) != 0 ? state.walkthroughStep : walkthroughStep;
        boolean newHasStartedWalkthrough = (4194304 & mask) != 0 ? state.hasStartedWalkthrough : true;
        boolean newIsWatchingRewardedAd = (8388608 & mask) != 0 ? state.isWatchingRewardedAd : isWatchingRewardedAd;
        PagerRequest newPagerRequest = (16777216 & mask) != 0 ? state.pagerRequest : pagerRequest;
        JumpState newJumpState = (33554432 & mask) != 0 ? state.jumpState : jumpState;
        boolean newIsScreenStarted = (67108864 & mask) != 0 ? state.isScreenStarted : isScreenStarted;
        Long newScreenStartedAtMillis = (134217728 & mask) != 0 ? state.screenStartedAtMillis : screenStartedAtMillis;
        long newCurrentStreamSerial = (268435456 & mask) != 0 ? state.currentStreamSerial : currentStreamSerial;
        ActiveBranch newActiveBranch = (536870912 & mask) != 0 ? state.activeBranch : activeBranch;
        // 1073741824 is 1 << 30, the highest bit a positive mask can carry; only the set's bit
        // lies above it.
        SettledMessageJump newSettledMessageJump = (1073741824 & mask) != 0 ? state.settledMessageJump : settledMessageJump;
        // Integer.MIN_VALUE is bit 31, the sign bit, so any negative mask keeps state's set.
        Set newIssuedJumpSessionIdSet = (mask & Integer.MIN_VALUE) != 0 ? state.issuedJumpSessionIdSet : issuedJumpSessionIdSet;
        state.getClass();
        // A clear bit together with a null argument for one of these three fails here, before
        // construction. The constructor repeats the same checks.
        newPagerRequest.getClass();
        newJumpState.getClass();
        newIssuedJumpSessionIdSet.getClass();
        // Always goes through the constructor, so the result is a new instance even when mask is
        // -1 and every value matches state's; copy never returns state itself.
        return new ViewModelState(newMediaPermissionState, newWasBalloonShown, newSearchQuery, newTextActionDialog, newStickerActionDialog, newConfirmDeleteMessageDialog, newShowConfirmLaunchLineDialog, newShowConfirmDeleteDraftDialog, newPendingLineLaunchFrom, newShowStorageAccessPermissionDialog, newPremiumPromotionRequest, newDraftText, newIsDraftExpanded, newIsDraftInputRevealed, newIsDraftFocusRequested, newSkipsNextDraftFocusTracking, newHasSelectedAllDraftOnFocus, newDeletePromptCopiedAtMillis, newDeletedDraftText, newDraftEditGeneration, newClearedDraftText, newWalkthroughStep, newHasStartedWalkthrough, newIsWatchingRewardedAd, newPagerRequest, newJumpState, newIsScreenStarted, newScreenStartedAtMillis, newCurrentStreamSerial, newActiveBranch, newSettledMessageJump, newIssuedJumpSessionIdSet);
    }

    /**
     * Compares two snapshots field by field; the && chain stops at the first field that differs,
     * so later fields are not read once a mismatch is found.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            // instanceof is false for null and for any other class, so equals(null) returns false
            // without reading a field.
            if (other instanceof ViewModelState) {
                // The cast follows the passing instanceof test, so it cannot throw
                // ClassCastException.
                ViewModelState viewModelState = (ViewModelState) other;
                // pendingLineLaunchFrom and walkthroughStep are compared with ==, by identity,
                // while currentStreamSerial goes through StreamSerials.isEqual rather than ==. A
                // new field must be added both here and in hashCode so that equal states keep
                // equal hashes.
                if (this.mediaPermissionState.equals(viewModelState.mediaPermissionState) && this.wasBalloonShown == viewModelState.wasBalloonShown && w04.m(this.searchQuery, viewModelState.searchQuery) && w04.m(this.textActionDialog, viewModelState.textActionDialog) && w04.m(this.stickerActionDialog, viewModelState.stickerActionDialog) && w04.m(this.confirmDeleteMessageDialog, viewModelState.confirmDeleteMessageDialog) && this.showConfirmLaunchLineDialog == viewModelState.showConfirmLaunchLineDialog && this.showConfirmDeleteDraftDialog == viewModelState.showConfirmDeleteDraftDialog && this.pendingLineLaunchFrom == viewModelState.pendingLineLaunchFrom && this.showStorageAccessPermissionDialog == viewModelState.showStorageAccessPermissionDialog && w04.m(this.premiumPromotionRequest, viewModelState.premiumPromotionRequest) && w04.m(this.draftText, viewModelState.draftText) && this.isDraftExpanded == viewModelState.isDraftExpanded && this.isDraftInputRevealed == viewModelState.isDraftInputRevealed && this.isDraftFocusRequested == viewModelState.isDraftFocusRequested && this.skipsNextDraftFocusTracking == viewModelState.skipsNextDraftFocusTracking && this.hasSelectedAllDraftOnFocus == viewModelState.hasSelectedAllDraftOnFocus && w04.m(this.deletePromptCopiedAtMillis, viewModelState.deletePromptCopiedAtMillis) && w04.m(this.deletedDraftText, viewModelState.deletedDraftText) && this.draftEditGeneration == viewModelState.draftEditGeneration && w04.m(this.clearedDraftText, viewModelState.clearedDraftText) && this.walkthroughStep == viewModelState.walkthroughStep && this.hasStartedWalkthrough == viewModelState.hasStartedWalkthrough && this.isWatchingRewardedAd == viewModelState.isWatchingRewardedAd && w04.m(this.pagerRequest, viewModelState.pagerRequest) && w04.m(this.jumpState, viewModelState.jumpState) && this.isScreenStarted == viewModelState.isScreenStarted && w04.m(this.screenStartedAtMillis, viewModelState.screenStartedAtMillis) && StreamSerials.isEqual(this.currentStreamSerial, viewModelState.currentStreamSerial) && w04.m(this.activeBranch, viewModelState.activeBranch) && w04.m(this.settledMessageJump, viewModelState.settledMessageJump) && w04.m(this.issuedJumpSessionIdSet, viewModelState.issuedJumpSessionIdSet)) {
                    return true;
                }
                // Reached when the other object is a ViewModelState but at least one of the 32
                // comparisons fails.
                return false;
            }
            return false;
        }
        // Same reference: returns true without comparing fields, so a state always equals itself
        // even before mediaPermissionState is read.
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain in field order. Null fields add 0, and the last term is added
        // without a final multiply.
        int result = this.mediaPermissionState.hashCode() * 31;
        // Booleans contribute Boolean.hashCode, 1231 for true and 1237 for false; with
        // wasBalloonShown true the value so far is (h * 31 + 1231) * 31, where h is
        // mediaPermissionState's hash. Overflow wraps silently in int arithmetic and never throws.
        result = (result + Boolean.hashCode(this.wasBalloonShown)) * 31;
        result = (result + (this.searchQuery == null ? 0 : this.searchQuery.hashCode())) * 31;
        result = (result + (this.textActionDialog == null ? 0 : this.textActionDialog.hashCode())) * 31;
        result = (result + (this.stickerActionDialog == null ? 0 : this.stickerActionDialog.hashCode())) * 31;
        // Only the dialog's value feeds the hash, so value must be non-null whenever the dialog
        // is.
        result = (result + (this.confirmDeleteMessageDialog == null ? 0 : this.confirmDeleteMessageDialog.value.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.showConfirmLaunchLineDialog)) * 31;
        result = (result + Boolean.hashCode(this.showConfirmDeleteDraftDialog)) * 31;
        // Identity in equals and hashCode here agree, since the same object always yields the same
        // hash; the same reasoning covers walkthroughStep below.
        result = (result + (this.pendingLineLaunchFrom == null ? 0 : this.pendingLineLaunchFrom.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.showStorageAccessPermissionDialog)) * 31;
        result = (result + (this.premiumPromotionRequest == null ? 0 : this.premiumPromotionRequest.hashCode())) * 31;
        result = (result + (this.draftText == null ? 0 : this.draftText.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.isDraftExpanded)) * 31;
        result = (result + Boolean.hashCode(this.isDraftInputRevealed)) * 31;
        result = (result + Boolean.hashCode(this.isDraftFocusRequested)) * 31;
        result = (result + Boolean.hashCode(this.skipsNextDraftFocusTracking)) * 31;
        result = (result + Boolean.hashCode(this.hasSelectedAllDraftOnFocus)) * 31;
        result = (result + (this.deletePromptCopiedAtMillis == null ? 0 : this.deletePromptCopiedAtMillis.hashCode())) * 31;
        result = (result + (this.deletedDraftText == null ? 0 : this.deletedDraftText.hashCode())) * 31;
        result = (result + Long.hashCode(this.draftEditGeneration)) * 31;
        result = (result + (this.clearedDraftText == null ? 0 : this.clearedDraftText.hashCode())) * 31;
        result = (result + (this.walkthroughStep == null ? 0 : this.walkthroughStep.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.hasStartedWalkthrough)) * 31;
        result = (result + Boolean.hashCode(this.isWatchingRewardedAd)) * 31;
        // No null branch here or on the next line: the constructor rejects a null pagerRequest or
        // jumpState, so these two calls never see null.
        result = (result + this.pagerRequest.hashCode()) * 31;
        result = (result + this.jumpState.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.isScreenStarted)) * 31;
        result = (result + (this.screenStartedAtMillis == null ? 0 : this.screenStartedAtMillis.hashCode())) * 31;
        result = (result + Long.hashCode(this.currentStreamSerial)) * 31;
        result = (result + (this.activeBranch == null ? 0 : this.activeBranch.hashCode())) * 31;
        result = (result + (this.settledMessageJump == null ? 0 : this.settledMessageJump.hashCode())) * 31;
        // Under the java.util.Set contract a set's hash is the sum of its elements' hashes, so an
        // empty set adds 0 and element order does not change the result.
        return result + this.issuedJumpSessionIdSet.hashCode();
    }

    /**
     * Lists every field as name=value inside ViewModelState(...) in field order; null references
     * print as null through StringBuilder.append(Object).
     */
    public final String toString() {
        // currentStreamSerial is printed through StreamSerials.asString, not as the raw long.
        String serial = StreamSerials.asString(this.currentStreamSerial);
        StringBuilder sb = new StringBuilder();
        sb.append("ViewModelState(mediaPermissionState=");
        sb.append(this.mediaPermissionState);
        sb.append(", wasBalloonShown=");
        sb.append(this.wasBalloonShown);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", textActionDialog=");
        sb.append(this.textActionDialog);
        sb.append(", stickerActionDialog=");
        sb.append(this.stickerActionDialog);
        sb.append(", confirmDeleteMessageDialog=");
        // Printed whole through its own toString, while hashCode uses only its value field.
        sb.append(this.confirmDeleteMessageDialog);
        sb.append(", showConfirmLaunchLineDialog=");
        sb.append(this.showConfirmLaunchLineDialog);
        sb.append(", showConfirmDeleteDraftDialog=");
        sb.append(this.showConfirmDeleteDraftDialog);
        sb.append(", pendingLineLaunchFrom=");
        sb.append(this.pendingLineLaunchFrom);
        sb.append(", showStorageAccessPermissionDialog=");
        sb.append(this.showStorageAccessPermissionDialog);
        sb.append(", premiumPromotionRequest=");
        sb.append(this.premiumPromotionRequest);
        sb.append(", draftText=");
        sb.append(this.draftText);
        sb.append(", isDraftExpanded=");
        sb.append(this.isDraftExpanded);
        sb.append(", isDraftInputRevealed=");
        sb.append(this.isDraftInputRevealed);
        sb.append(", isDraftFocusRequested=");
        sb.append(this.isDraftFocusRequested);
        sb.append(", skipsNextDraftFocusTracking=");
        sb.append(this.skipsNextDraftFocusTracking);
        sb.append(", hasSelectedAllDraftOnFocus=");
        sb.append(this.hasSelectedAllDraftOnFocus);
        sb.append(", deletePromptCopiedAtMillis=");
        sb.append(this.deletePromptCopiedAtMillis);
        sb.append(", deletedDraftText=");
        sb.append(this.deletedDraftText);
        sb.append(", draftEditGeneration=");
        // Printed as the raw long, unlike currentStreamSerial, which uses the text computed before
        // the builder started.
        sb.append(this.draftEditGeneration);
        sb.append(", clearedDraftText=");
        sb.append(this.clearedDraftText);
        sb.append(", walkthroughStep=");
        sb.append(this.walkthroughStep);
        sb.append(", hasStartedWalkthrough=");
        sb.append(this.hasStartedWalkthrough);
        sb.append(", isWatchingRewardedAd=");
        sb.append(this.isWatchingRewardedAd);
        sb.append(", pagerRequest=");
        sb.append(this.pagerRequest);
        sb.append(", jumpState=");
        sb.append(this.jumpState);
        sb.append(", isScreenStarted=");
        sb.append(this.isScreenStarted);
        sb.append(", screenStartedAtMillis=");
        sb.append(this.screenStartedAtMillis);
        sb.append(", currentStreamSerial=");
        sb.append(serial);
        sb.append(", activeBranch=");
        sb.append(this.activeBranch);
        sb.append(", settledMessageJump=");
        sb.append(this.settledMessageJump);
        sb.append(", issuedJumpSessionIdSet=");
        // Printed through the set's own toString, so elements appear in that set's iteration
        // order.
        sb.append(this.issuedJumpSessionIdSet);
        sb.append(")");
        return sb.toString();
    }
}
