/*
 * Holds the app's remote-style settings in one immutable value: version and forced-update gating,
 * trial and subscription flags, help contacts, privacy policy and terms text with their versions
 * and dates, and ads.
 */
package com.solsavia.aizahboutiquekmm.domain.model

/**
 * Every property has a default, so AppConfig() yields version "1.0.0", no forced update and a
 * five-day trial, with empty link and contact fields; copy() changes single settings.
 */
data class AppConfig(
    val currentVersion: String = "1.0.0",
    val forceUpdate: Boolean = false,
    val appLink: String = "",
    val isTrialVersion: Boolean = false,
    val showSubscription: Boolean = false,
    val stopNewRegistration: Boolean = false,
    val trialDays: Long = 5,
    val helpLineNumber: String = "",
    val helpLineEmail: String = "",
    val privacyPolicyTitle: String = "Privacy Policy",
    val privacyPolicyContentMarkdown: String = "",
    val privacyPolicyVersion: String = "",
    val privacyPolicyEffectiveDate: String = "",
    val termsTitle: String = "Terms and Conditions",
    val termsContentMarkdown: String = "",
    val termsVersion: String = "",
    val termsEffectiveDate: String = "",
    /** The ads the configuration carries (none by default). */
    val ads: List<Ads> = emptyList(),
)
