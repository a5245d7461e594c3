/*
 * Fourteen plain constants with no fields or methods; the declared order fixes each ordinal, so
 * inserting one shifts every ordinal after it.
 */
package unnamed

/**
 * The purchase journey reported as "purchase_journey": the first three follow the refresh cause
 * when there is no "subscription" entitlement; the others follow the entitlement's period type,
 * renewal and expiry.
 */
enum class Journey {
    Fresh,
    Restart,
    Foreground,
    Expired,
    OnIntro,
    Terminated,
    Default,
    Forever,
    Trialing,
    Pro,
    InIntro,
    Free,
    Pending,
    Yearly,
}
