package com.elvovia.ad

/**
 * As a data class, instances with equal name and version compare equal.
 */
data class MediationInfo(
    /**
     * The name of the mediation SDK
     */
    val name: String,
    /**
     * The version of the mediation SDK
     */
    val version: String
)
