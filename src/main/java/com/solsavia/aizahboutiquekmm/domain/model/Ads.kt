package com.solsavia.aizahboutiquekmm.domain.model

/** An ad of the app configuration ([AppConfig.ads]); the ads states of the app hold them. */
class Ads
