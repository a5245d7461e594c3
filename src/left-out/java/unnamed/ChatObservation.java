/*
 * Immutable snapshot of chat state: a delete-dialog state, a reward offer, an optional stored
 * draft and whether the walkthrough was shown. Equality compares the three object fields through
 * w04.m and the flag directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatObservation {
    public final ConfirmDeleteMessageDialogState maxMessageId;
    public final RewardOffer rewardOffer;
    public final StoredDraft storedDraft;
    public final boolean wasWalkthroughShown;

    public ChatObservation(ConfirmDeleteMessageDialogState maxMessageId, RewardOffer rewardOffer, StoredDraft storedDraft, boolean wasWalkthroughShown) {
        this.maxMessageId = maxMessageId;
        // rewardOffer is the only field checked for null, so maxMessageId and storedDraft may be
        // null, and hashCode counts each null one as 0.
        Intrinsics.checkNotNullParameter(rewardOffer, "rewardOffer");
        this.rewardOffer = rewardOffer;
        this.storedDraft = storedDraft;
        this.wasWalkthroughShown = wasWalkthroughShown;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatObservation)) return false;
        ChatObservation that = (ChatObservation) other;
        if (!w04.m(this.maxMessageId, that.maxMessageId)) return false;
        if (!w04.m(this.rewardOffer, that.rewardOffer)) return false;
        if (!w04.m(this.storedDraft, that.storedDraft)) return false;
        if (this.wasWalkthroughShown != that.wasWalkthroughShown) return false;
        return true;
    }

    public final int hashCode() {
        int i = 0;
        ConfirmDeleteMessageDialogState state = this.maxMessageId;
        // The hash is built from the state's wrapped value, not the state object, and multiplied
        // by 31 before each further field is added.
        int h = (state == null ? 0 : state.value.hashCode()) * 31;
        int hashCode = (this.rewardOffer.hashCode() + h) * 31;
        StoredDraft draft = this.storedDraft;
        if (draft != null) {
            // The draft contributes the hash of its content's value; e.g. a null state and a null
            // draft leave only the reward offer and flag in the sum.
            i = draft.content.value.hashCode();
        }
        return Boolean.hashCode(this.wasWalkthroughShown) + ((hashCode + i) * 31);
    }

    public final String toString() {
        return "ChatObservation(maxMessageId=" + this.maxMessageId + ", rewardOffer=" + this.rewardOffer + ", storedDraft=" + this.storedDraft + ", wasWalkthroughShown=" + this.wasWalkthroughShown + ")";
    }
}
