package y9

import com.elsavik.peepreader.line.RevenueCatClient
import p7.RemoteConfigClient
import unnamed.MilestoneType
import unnamed.PrefsRepository

/**
 * True once, the first time the user becomes a target of premium photos: the remote config has the
 * photo target on and the user is not premium. That first time is recorded as a milestone.
 */
class CheckPremiumPhotoTargetUseCase(
    private val remoteConfigClient: RemoteConfigClient,
    private val revenueCatClient: RevenueCatClient,
    private val prefsRepository: PrefsRepository,
) {

    suspend operator fun invoke(): Boolean {
        if (!remoteConfigClient.isPhotoTargetEnabled() || revenueCatClient.isPremium()) return false
        if (prefsRepository.contains(MilestoneType.PREMIUM_PHOTO_TARGET)) return false
        prefsRepository.record(MilestoneType.PREMIUM_PHOTO_TARGET)
        return true
    }
}
