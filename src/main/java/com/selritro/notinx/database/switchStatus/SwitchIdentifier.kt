/*
 * Names the switches the app can store. Each value is the lowercase form of its constant's name, a
 * string like the type key that SwitchStatusDao looks rows up by.
 */
package com.selritro.notinx.database.switchStatus

enum class SwitchIdentifier(val value: String) {
    IS_PREMIUM_ACTIVE("is_premium_active"),
    IS_RATING_GIVEN("is_rating_given"),
    IS_TERMS_APPROVE("is_terms_approve"),
    NOTIFICATION_NOTE_MAKE_STICKY("notification_note_make_sticky"),
    NOTIFICATION_NOTE_MAKE_DEATHLESS("notification_note_make_deathless"),
    IS_PURCHASE_SUCCESS_EVENT_SUBMIT("is_purchase_success_event_submit"),
    KEEP_ADD_NOTE_PAGE("keep_add_note_page"),
    IS_INTRO_PREMIUM_PAGE_ACTION_DONE("is_intro_premium_page_action_done"),
    BLOCK_OTHER_APP_NOTIFICATION("block_other_app_notification"),
    TOTAL_BLOCK_NOTIFICATIONS("total_block_notifications")
}
