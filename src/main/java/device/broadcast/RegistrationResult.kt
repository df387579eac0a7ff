package device.broadcast

/**
 * Device registration result.
 */
data class RegistrationResult(
    val isActivityTrackerUpdated: Boolean = false,
    val isNewRegistration: Boolean = false
)
