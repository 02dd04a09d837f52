/*
 * Tests premium logic without any UI: each test resolves real Mavericks view models against a
 * Robolectric ComponentActivity and checks MainActivityState, the premium row from
 * SwitchStatusValues and the launched billing flows. registerBilling loads BillingDataSource's
 * Koin module before every test, so it is in place before any view model is created. closeScreen
 * tears the activity down afterwards. State and stored values change asynchronously, so assertions
 * go through await, which drains the main looper until a condition holds. Purchases are recorded
 * on BillingClient and are then pulled in with refreshPurchases.
 */
package com.selritro.notinx.features.premiumPage

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.AppTest
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Premium through the billing stand-in: plans, purchases to the premium row, the billing flow, the intro offer. */
class PremiumTest : AppTest() {
    /**
     * This is a getter, so every access asks ApplicationProvider again rather than keeping one
     * context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The activity is built and set up on first use. closeScreen reads it too, so a test that
     * never touches it still creates one at teardown.
     */
    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity get() = screen.get()

    @Before
    fun registerBilling() = loadKoinModules(BillingDataSource.koinModule(app))

    @After
    fun closeScreen() {
        // the view models stop observing the database before the next test
        screen.pause().stop().destroy()
        // Idling the main looper runs the work that destroy queued before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The opt-in is required because MavericksViewModelProvider is marked InternalMavericksApi.
     * The view model class name serves as the key, with an activity context built from this test's
     * activity.
     */
    @OptIn(InternalMavericksApi::class)
    private inline fun <reified VM : MavericksViewModel<S>, reified S : MavericksState> viewModel(): VM =
        MavericksViewModelProvider.get(VM::class.java, S::class.java, ActivityViewModelContext(activity, null), VM::class.java.name)

    private fun mainViewModel() = viewModel<MainActivityViewModel, MainActivityState>()

    /**
     * Polls for up to 15 seconds, idling the main looper and sleeping 10 ms between checks so that
     * posted and background work can advance. The condition is tested first, so one that is
     * already true returns without idling. Past the deadline, check throws "condition not met in
     * time".
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * runBlocking wraps the suspending getter. The tests expect 0 with no purchase, 1 for monthly,
     * 12 for annual and 1000 for lifetime.
     */
    private fun premiumRow() = runBlocking { SwitchStatusValues.getIsPremiumActiveNumber() }

    @Test
    fun withoutPurchasePremiumIsOffAndPlansCarryPrices() {
        val vm = mainViewModel()
        await { withState(vm) { it.isInitDataLoading is Success } }
        val state = withState(vm) { it }
        assertFalse(state.isPremiumActive)
        // Only the lifetime and annual plans are listed, in that order, each paired with its price
        // tag.
        assertEquals(listOf("5_lifetime" to "$29.99", "3_annual_premium" to "$11.99"), state.premiumPlanDataList.map { it.sku to it.planPriceTag })
        // the discounts weigh each plan against the monthly price ($1.99)
        assertEquals(listOf("37%", "49%"), state.premiumPlanDataList.map { it.discountPercentageTag })
    }

    @Test
    fun eachPurchasedPlanGivesItsPremiumRow() {
        val vm = mainViewModel()
        // The three plans are recorded one after another without clearing, so each await also sees
        // every earlier purchase. The expected row rises 1, 12, then 1000.
        for ((sku, row) in listOf(ProductIdIdentifiers.SUB_MONTHLY to 1L, ProductIdIdentifiers.SUB_ANNUAL to 12L, ProductIdIdentifiers.INAPP_LIFETIME to 1000L)) {
            BillingClient.recordTestPurchase(app, sku.value)
            // The recorded purchase is pulled in explicitly. The await then needs both the stored
            // row and isPremiumActive to match.
            runBlocking { vm.billingDataSource.refreshPurchases() }
            await { premiumRow() == row && withState(vm) { it.isPremiumActive } }
        }
    }

    @Test
    fun buySkuStartsTheFlowAndUnpaidLeavesPremiumOff() {
        val vm = mainViewModel()
        val premiumVm = viewModel<PremiumPageViewModel, PremiumPageState>()
        // the flow starts once billing holds the plan's details
        await { runBlocking { vm.billingDataSource.getSkuPrice(ProductIdIdentifiers.SUB_ANNUAL.value).first().first != null } }
        premiumVm.buySku(activity, ProductIdIdentifiers.SUB_ANNUAL.value)
        await { BillingClient.launchedTestFlows().lastOrNull() == ProductIdIdentifiers.SUB_ANNUAL.value }
        // No purchase is recorded after the flow launches, so refreshing must leave the row at 0
        // and premium off. The looper is idled around the refresh so that queued updates land
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { vm.billingDataSource.refreshPurchases() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, premiumRow())
        assertFalse(withState(vm) { it.isPremiumActive })
    }

    @Test
    fun closingTheIntroOfferStoresTheDoneRow() {
        val vm = mainViewModel()
        // The setter is called directly, and both the stored flag and the state are awaited, just
        // as IntroPurchasePageTest reaches them through the close icon.
        vm.setIntroPremiumPageActionDone(true)
        await { runBlocking { SwitchStatusValues.getIsIntroPremiumPageActionDoneStatus() } && withState(vm) { it.isIntroPremiumPageActionDone } }
    }
}
