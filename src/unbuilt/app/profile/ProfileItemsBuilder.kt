/*
 * Assembles the profile page as an ordered flat list of ProfilePageItemModel rows. buildItems
 * reads the premium month count from PremiumStatusRepository once and uses it to choose the
 * premium row's title and subtitle. It then places that row, the version row and fixed rows for
 * contact, legal links and other apps under three non-clickable section headers. All text goes
 * through the private getString helper, which reads the application context from AppContextHolder,
 * so the holder must be able to supply a context whenever buildItems runs.
 */
package app.profile

import appcontext.AppContextHolder
import com.selritro.notinx.R
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel
import links.LegalLink
import preferences.PremiumFeature
import preferences.PremiumStatusRepository
import profileitems.ProfileIdentifier

/**
 * The builder keeps no state, so each buildItems call reads the premium count again and returns a
 * new list; being suspend, buildItems must be called from a coroutine.
 */
class ProfileItemsBuilder {

    /**
     * Builds the profile page rows; the list order below is the order they appear in.
     */
    suspend fun buildItems(): List<ProfilePageItemModel> {
        // The version is a literal here and is used only in appVersionItem's subtitle.
        val appVersionName = "1.0.04"
        // The month count drives the title, the subtitle and the premium row's
        // remainingPremiumDuration; 0 means the free plan and "go premium" title.
        val premiumMonths = PremiumStatusRepository.getPremiumDuration(PremiumFeature.IS_PREMIUM_ACTIVE)
        // Only exactly 0 picks go_premium; every other value, including a negative one such as -1,
        // gets membership_active, so -1 shows membership_active with the lifetime subtitle.
        val premiumTitle = if (premiumMonths == 0L) R.string.go_premium else R.string.membership_active

        // Only 0, 1 and 12 have their own text; any other count, such as 6 or -1, shows the
        // lifetime text.
        val premiumSubtitle = when (premiumMonths) {
            // The free-plan subtitle is the only case without the per_month suffix.
            0L -> getString(R.string.free_plan)
            // Built as "1", a space, the month string, a space, then the per_month string.
            1L -> "1 ${getString(R.string.month)} ${getString(R.string.per_month)}"
            // For 12 the numeral is dropped and the one_year string takes its place before
            // per_month.
            12L -> "${getString(R.string.one_year)} ${getString(R.string.per_month)}"
            else -> "${getString(R.string.lifetime_access)} ${getString(R.string.per_month)}"
        }

        // The same green check icon is used whatever the month count, including 0.
        val premiumIcon = R.drawable.ic_check_circle_green

        // itemType carries a drawable id on this row, while the profile header passes 0. The raw
        // month count is also passed on as remainingPremiumDuration, so it reaches the page
        // unchanged alongside the text derived from it.
        val premiumItem = ProfilePageItemModel(
            title = getString(premiumTitle),
            subtitle = premiumSubtitle,
            itemType = premiumIcon,
            isVisible = true,
            actionIdentifier = ProfileIdentifier.PREMIUM_STATUS,
            isClickable = true,
            remainingPremiumDuration = premiumMonths
        )

        // Subtitle reads "<version_str> - 1.0.04".
        val appVersionItem = ProfilePageItemModel(
            title = getString(R.string.app_version),
            subtitle = "${getString(R.string.version_str)} - $appVersionName",
            isVisible = true,
            actionIdentifier = ProfileIdentifier.APP_VERSION,
            isClickable = true,
        )

        // Rows whose identifier starts with SECTION_ are headers and are not clickable; the rows
        // after each header are clickable.
        return listOf(
            ProfilePageItemModel(
                title = getString(R.string.profile_section),
                itemType = 0,
                isVisible = true,
                actionIdentifier = ProfileIdentifier.SECTION_PROFILE,
                isClickable = false,
            ),
            premiumItem,
            ProfilePageItemModel(
                title = getString(R.string.terms),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.SECTION_TERMS,
                isClickable = false,
            ),
            ProfilePageItemModel(
                title = getString(R.string.contact_item),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.CONTACT_US,
                isClickable = true,
            ),
            ProfilePageItemModel(
                title = getString(R.string.legal),
                subtitle = LegalLink.TERMS.value,
                isVisible = true,
                actionIdentifier = ProfileIdentifier.TERMS,
                isClickable = true
            ),
            ProfilePageItemModel(
                title = getString(R.string.privacy_policy),
                subtitle = LegalLink.POLICY.value,
                isVisible = true,
                actionIdentifier = ProfileIdentifier.PRIVACY,
                isClickable = true
            ),
            appVersionItem,
            ProfilePageItemModel(
                title = getString(R.string.other_apps),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.SECTION_OTHER_APPS,
                isClickable = false
            ),
            ProfilePageItemModel(
                title = getString(R.string.preferences_app_name),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.APP_NOPOX,
                isClickable = true
            ),
            ProfilePageItemModel(
                title = getString(R.string.gamemodeX),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.APP_GAME_MODE_X,
                isClickable = true,
            ),
            ProfilePageItemModel(
                title = getString(R.string.focusx),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.APP_FOCUSX,
                isClickable = true,
            ),
            ProfilePageItemModel(
                title = getString(R.string.appblockx),
                isVisible = true,
                actionIdentifier = ProfileIdentifier.APP_APPBLOCKX,
                isClickable = true,
            )

        )
    }

    /**
     * Strings are read through the application context, so building the list needs no Activity.
     */
    private fun getString(resId: Int): String = AppContextHolder.getAppContext().getString(resId)
}
