package unnamed

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CompletableDeferred

/** Ends the consent request of [holder] when the consent information update succeeds or fails. */
class ConsentUpdateListener(
    val holder: ChatDatabaseHolder,
    val deferred: CompletableDeferred<ConsentResult>,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        if (holder.publishConsent(deferred)) {
            holder.completeRequest(deferred, ConsentSuccess)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        holder.completeRequest(deferred, ConsentFailure(error.message))
    }
}
