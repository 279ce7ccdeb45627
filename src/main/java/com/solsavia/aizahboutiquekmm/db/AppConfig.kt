/*
 * Single app-configuration record; on/off settings such as forceUpdate are held as Long, not
 * Boolean.
 */
package com.solsavia.aizahboutiquekmm.db

data class AppConfig(
    val id: Long,
    val currentVersion: String,
    val forceUpdate: Long,
    val appLink: String,
    val isTrialVersion: Long,
    val showSubscription: Long,
    val stopNewRegistration: Long,
    val trialDays: Long,
    val helpLineNumber: String,
    val helpLineEmail: String
)
