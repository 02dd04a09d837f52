/*
 * Builds the fixed list of rows for the profile page: three section headers, each followed by its
 * cards, with every title resolved from string resources through the application context. Only the
 * premium card changes with app state: its title, message and numberValue all come from the stored
 * premium number, read while the list is built. Each call builds a new list, so the resource text
 * and premium state match the moment of that call.
 */
package com.selritro.notinx.features.profilePage.repository

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.NotinXUrls
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel
import com.selritro.notinx.features.profilePage.identifiers.ProfilePageIdentifiers
import splitties.init.appCtx

/**
 * Holds no state, so each call rebuilds every row from scratch.
 */
class ProfilePageRepository() {

    /**
     * Rows come out in display order: each section header, marked by hasDetails false, comes
     * right before its own action cards.
     */
    suspend fun profilePageItemList(): List<ProfilePageItemModel> {
        // Every row passes isShow true, so nothing is filtered out here. The terms and privacy
        // cards carry link values in message rather than display text, and the app version card
        // carries fixed version text.
        return arrayListOf(
            // Profile
            ProfilePageItemModel(
                title = appCtx.getString(R.string.profile),
                featureIcon = 0,
                isShow = true,
                identifier = ProfilePageIdentifiers.SECTION_PROFILE,
                hasDetails = false
            ),
            ProfilePageItemModel(
                title = if (SwitchStatusValues.getIsPremiumActiveNumber() != 0L) appCtx.getString(R.string.premium_active) else appCtx.getString(R.string.premium_inactive),
                message = when (SwitchStatusValues.getIsPremiumActiveNumber()) {
                    // The title above tests != 0, while this branch matches 0 exactly. Zero is
                    // therefore the only value that gives both the inactive title and the inactive
                    // message.
                    0L -> appCtx.getString(R.string.premium_inactive_message)
                    // A stored 1 yields the month string and the plan string, joined by a single
                    // space.
                    1L -> "1 ${appCtx.getString(R.string.month)} ${appCtx.getString(R.string.plan)}"
                    // A stored 12 gives the annual plan text. Any other nonzero number, such as 6
                    // or 24, falls to the lifetime text below, while the title still shows premium
                    // as active.
                    12L -> "${appCtx.getString(R.string.annual)} ${appCtx.getString(R.string.plan)}"
                    else -> "${appCtx.getString(R.string.lifetime)} ${appCtx.getString(R.string.plan)}"
                },
                featureIcon = R.drawable.ic_nav_crown,
                isShow = true,
                identifier = ProfilePageIdentifiers.PREMIUM_STATUS,
                hasDetails = true,
                numberValue = SwitchStatusValues.getIsPremiumActiveNumber()
            ),

            // About
            ProfilePageItemModel(
                title = appCtx.getString(R.string.terms),
                isShow = true,
                identifier = ProfilePageIdentifiers.SECTION_TERMS,
                hasDetails = false
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.contact_us),
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.CONTACT_US
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.terms_of_usage),
                message = NotinXUrls.TERMS.value,
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.TERMS
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.privacy_policy),
                message = NotinXUrls.POLICY.value,
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.PRIVACY
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.check_app_update_tag),
                message = "${appCtx.getString(R.string.app_version)} - 1.0.02",
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.APP_VERSION
            ),

            // Other Apps
            ProfilePageItemModel(
                title = appCtx.getString(R.string.other_apps_tag),
                isShow = true,
                identifier = ProfilePageIdentifiers.SECTION_OTHER_APPS,
                hasDetails = false
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.nopox_app_title),
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.APP_NOPOX
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.gamemodex_app_title),
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.APP_GAME_MODE_X
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.focusx_app_title),
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.APP_FOCUSX
            ),
            ProfilePageItemModel(
                title = appCtx.getString(R.string.appblockx_app_title),
                isShow = true,
                hasDetails = true,
                identifier = ProfilePageIdentifiers.APP_APPBLOCKX
            ),
        )
    }

}
