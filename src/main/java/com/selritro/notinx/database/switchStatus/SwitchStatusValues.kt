/*
 * Reads and writes flag and counter rows through the switch-status DAO of the shared AppDatabase
 * instance, keyed by the string value of a SwitchIdentifier. Boolean getters compare the DAO's
 * getSwitchStatus result with true, and number getters read the status field of the row from
 * getSwitchNumber, falling back to 0L. Setters build a SwitchStatusItemModel and pass it to
 * insertSwitchStatusItem, either directly or through storeSwitchStatus. Whenever switchStatusDao()
 * returns null, getters yield false or 0L and setters write nothing, with no error raised.
 */
package com.selritro.notinx.database.switchStatus

import com.selritro.notinx.database.core.AppDatabase

object SwitchStatusValues {
    /**
     * Shared writer; status defaults to 0L and message to "", so a call with only a type stores
     * status 0L and an empty message.
     */
    private suspend fun storeSwitchStatus(
        type: String,
        status: Long = 0L,
        message: String = "",
    ) {
        // The ?. call skips the insert entirely when the DAO is null, so callers cannot tell a
        // dropped write from a stored one.
        AppDatabase.getInstance().switchStatusDao()?.insertSwitchStatusItem(
            SwitchStatusItemModel(
                type = type,
                status = status,
                message = message,
            ),
        )
    }

    /**
     * Comparing with == true turns both a null result and false into false, so a missing DAO reads
     * as "not done".
     */
    suspend fun getIsIntroPremiumPageActionDoneStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(
                    SwitchIdentifier.IS_INTRO_PREMIUM_PAGE_ACTION_DONE.value,
                )
        ) == true
    }

    /**
     * Unlike the boolean getters, this returns the raw status number; a null DAO or a null row
     * both reach the elvis and give 0L.
     */
    suspend fun getIsPremiumActiveNumber(): Long {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchNumber(SwitchIdentifier.IS_PREMIUM_ACTIVE.value)
                ?.status
        ) ?: 0L
    }

    suspend fun getTermsApproveStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(SwitchIdentifier.IS_TERMS_APPROVE.value)
        ) == true
    }

    suspend fun getRatingGivenStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(SwitchIdentifier.IS_RATING_GIVEN.value)
        ) == true
    }

    suspend fun getNotificationNoteStickyStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(
                    SwitchIdentifier.NOTIFICATION_NOTE_MAKE_STICKY.value,
                )
        ) == true
    }

    suspend fun getNotificationNoteDeathlessStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(
                    SwitchIdentifier.NOTIFICATION_NOTE_MAKE_DEATHLESS.value,
                )
        ) == true
    }

    suspend fun getPurchaseSuccessEventSubmitStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(
                    SwitchIdentifier.IS_PURCHASE_SUCCESS_EVENT_SUBMIT.value,
                )
        ) == true
    }

    suspend fun getKeepAddNotePageStatus(): Boolean {
        return (
            AppDatabase
                .getInstance()
                .switchStatusDao()
                ?.getSwitchStatus(
                    SwitchIdentifier.KEEP_ADD_NOTE_PAGE.value,
                )
        ) == true
    }

    /**
     * Passes only type and status positionally, so any other model fields keep whatever defaults
     * SwitchStatusItemModel declares.
     */
    suspend fun setKeepAddNotePage(status: Long) {
        AppDatabase
            .getInstance()
            .switchStatusDao()
            ?.insertSwitchStatusItem(
                SwitchStatusItemModel(
                    SwitchIdentifier.KEEP_ADD_NOTE_PAGE.value,
                    status,
                ),
            )
    }

    /**
     * Writes the IS_PURCHASE_SUCCESS_EVENT_SUBMIT key, which getPurchaseSuccessEventSubmitStatus
     * reads back as a boolean.
     */
    suspend fun setPurchaseSuccess(status: Long) {
        AppDatabase
            .getInstance()
            .switchStatusDao()
            ?.insertSwitchStatusItem(
                SwitchStatusItemModel(
                    SwitchIdentifier.IS_PURCHASE_SUCCESS_EVENT_SUBMIT.value,
                    status,
                ),
            )
    }

    suspend fun setTermsApproveStatus(status: Long) {
        AppDatabase
            .getInstance()
            .switchStatusDao()
            ?.insertSwitchStatusItem(
                SwitchStatusItemModel(SwitchIdentifier.IS_TERMS_APPROVE.value, status),
            )
    }

    suspend fun setRatingGivenStatus(status: Long) {
        AppDatabase
            .getInstance()
            .switchStatusDao()
            ?.insertSwitchStatusItem(
                SwitchStatusItemModel(SwitchIdentifier.IS_RATING_GIVEN.value, status),
            )
    }

    /**
     * Writes IS_PREMIUM_ACTIVE, which getIsPremiumActiveNumber reads back as a number rather than
     * as a boolean.
     */
    suspend fun setPremiumStatus(status: Long) {
        AppDatabase
            .getInstance()
            .switchStatusDao()
            ?.insertSwitchStatusItem(
                SwitchStatusItemModel(SwitchIdentifier.IS_PREMIUM_ACTIVE.value, status),
            )
    }

    /**
     * Routed through storeSwitchStatus, so the message is passed as "" explicitly instead of
     * relying on the model's own default.
     */
    suspend fun setIsIntroPremiumPageActionDoneStatus(status: Long) {
        storeSwitchStatus(SwitchIdentifier.IS_INTRO_PREMIUM_PAGE_ACTION_DONE.value, status)
    }

    /**
     * Generic form of the boolean getters for any identifier, with the same rule that null reads
     * as false.
     */
    suspend fun isEnabled(identifier: SwitchIdentifier): Boolean {
        return (AppDatabase.getInstance().switchStatusDao()?.getSwitchStatus(identifier.value)) == true
    }

    /** The number stored under identifier, 0L when no row exists. */
    suspend fun getFeatureCount(identifier: SwitchIdentifier): Long {
        // The elvis also covers a null DAO, not only a missing row.
        return (AppDatabase.getInstance().switchStatusDao()?.getSwitchNumber(identifier.value)?.status) ?: 0L
    }

    /** Stores count under identifier; the caller passes the new total. */
    suspend fun setFeatureCount(count: Long, identifier: SwitchIdentifier) {
        // No arithmetic happens here: to count up, a caller reads 3 through getFeatureCount and
        // passes 4, and the count is stored as the row's status with an empty message.
        storeSwitchStatus(identifier.value, count)
    }
}
