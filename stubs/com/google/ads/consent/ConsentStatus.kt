// Stand-in for the ads consent status of Google's Consent SDK (com.google.ads.consent), which no
// registry serves here: whether the user allowed personalized ads, or has not said yet.
package com.google.ads.consent

enum class ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }
