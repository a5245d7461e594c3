package unnamed

/** The ads consent as last published; generation counts the publications that did not allow ads. */
data class AdConsentState(val permissionState: PermissionState, val generation: Long)
