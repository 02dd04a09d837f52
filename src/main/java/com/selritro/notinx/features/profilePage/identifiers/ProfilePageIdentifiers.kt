/*
 * Names each row of the profile page with a lowercase string key, grouped as section headers
 * followed by the rows listed under them.
 */
package com.selritro.notinx.features.profilePage.identifiers

/**
 * Every value string is distinct; the SECTION_ entries tag header rows and the rest tag the rows
 * beneath them.
 */
enum class ProfilePageIdentifiers(val value: String) {


    // Profile
    SECTION_PROFILE(value = "section_profile"),
    PREMIUM_STATUS(value = "premium_status"),

    // Terms
    SECTION_TERMS(value = "section_terms"),
    CONTACT_US(value = "contact_us"),
    DISCORD(value = "discord"),
    TELEGRAM(value = "telegram"),
    TERMS(value = "terms"),
    PRIVACY(value = "privacy"),
    APP_VERSION(value = "app_version"),

    // Other Apps
    SECTION_OTHER_APPS(value = "section_other_apps"),
    APP_NOPOX(value = "app_nopox"),
    APP_GAME_MODE_X(value = "app_gamemodex"),
    APP_FOCUSX(value = "app_focusx"),
    APP_APPBLOCKX(value = "app_appblockx"),
}
