/*
 * Holds external links, a support address and store links, each read through value.
 */
package com.selritro.notinx.commons.utils

enum class NotinXUrls(val value: String) {
    TERMS("https://appsite.example/p/terms-conditions.html"),
    POLICY("https://appsite.example/p/privacy-policy.html"),
    SUPPORT_EMAIL("support@mail.example"),
    /**
     * The market scheme opens the store app. The https entry below opens the same id in a browser.
     */
    ANY_APP_PLAY_STORE("market://details?id=123"),
    ANY_APP_PLAY_STORE_OPTIONAL("https://play.google.com/store/apps/details?id=123"),
    APP_DONT_KILL_ARTICAL("https://dontkillmyapp.com")

}
