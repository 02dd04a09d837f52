/*
 * Bundles several unrelated deferred actions into one callable object whose kind code chooses what
 * invoke runs: bringing a rect into view, opening a profile link, swapping composer state,
 * detaching view listeners, updating notes that share a time, finishing a child placement pass,
 * starting a purchase, and collecting items near a lazy list's range. The target, argument and
 * context slots carry each action's inputs, and every branch casts them to the types it needs, so
 * a caller must pair each kind with matching objects or a cast throws ClassCastException.
 */
package app.callbacks

import A.n_2

import I.C0_2
import I.U0_2
import I.X_2
import I.Y_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.compose.ui.platform.K0

import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel

import app.billing.LaunchBillingFlow
import app.alladex.page.UpdateNotesListSuspend

import java.util.Arrays

import k7.C_2
import k7.I_2

import l5.v0_2

import n0.s_2

import n7.D_2
import n7.Z_2

import p0.A_2
import p0.H_2
import p0.L_2
import p0.O_2
import p0.a0_2

import q.p_2

import y.w_2

import z.E_2

/**
 * invoke reads kind on every call, and any value other than 0 through 6 takes the final branch, so
 * an unexpected kind reaches the lazy-list code rather than failing.
 */
class LambdaDispatcher(val target: Any?, val argument: Any?, val context: Any?, val kind: Int) : () -> Any? {

	/**
	 * Drops the fourth argument and fixes kind at 2, so objects made this way always run the
	 * composer branch.
	 */
	constructor(composer: I.o_2, changes: J.a_2, newContext: C0_2, reference: X_2) : this(composer, changes, newContext, 2)

	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val node = target as n_2
				// A null rect from n_2.s0 makes the whole branch return null.
				val rect = n_2.s0(node, argument as s_2, context as () -> Z.d_2?)
				if (rect != null) {
					val coordinator = node.L
					// Throws when coordinator.S compares equal to 0L under I0.k_2.a, so this
					// branch must run only after that value has been set.
					if (I0.k_2.a(coordinator.S, 0L)) {
						throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
					}
					val topLeft = coordinator.v0(rect, coordinator.S)
					// Moves the rect back by the coordinator's offset
					rect.f(T4.a_2.j(-Z.c_2.d(topLeft), -Z.c_2.e(topLeft)))
				} else null
			}
			1 -> {
				val item = argument as ProfilePageItemModel
				try {
					val uriHandler = target as androidx.compose.ui.platform.X_2
					// Any Exception from parsing item.message or starting the view intent sends
					// control to the catch block.
					val uri = Uri.parse(item.message)
					uriHandler.a.startActivity(Intent(Intent.ACTION_VIEW, uri))
				} catch (e: Exception) {
					// Falls back to opening the link through the plain context
					val fallbackContext = context as Context
					// runCatching also swallows a failure of the fallback, so this branch always
					// returns Unit and never throws.
					runCatching {
						fallbackContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.message)))
					}
				}
				Unit
			}
			2 -> {
				val composer = target as I.o_2
				val changeListWriter = composer.L
				val newChanges = argument as J.a_2
				val newContext = context as C0_2
				// The previous b, F, n, u and e values are saved before being overwritten, and the
				// nested finally blocks put them back innermost first, so every field regains its
				// old value however this block exits.
				val previousChanges = changeListWriter.b
				try {
					changeListWriter.b = newChanges
					val previousContext = composer.F
					val previousN = composer.n
					val previousU = composer.u
					// n and u stay null for the span of the swap and are restored by the middle
					// finally block.
					composer.n = null
					composer.u = null
					try {
						composer.F = newContext
						val previousE = changeListWriter.e
						try {
							changeListWriter.e = false
							throw NullPointerException()
						} finally {
							changeListWriter.e = previousE
						}
					} finally {
						composer.F = previousContext
						composer.n = previousN
						composer.u = previousU
					}
				} finally {
					changeListWriter.b = previousChanges
				}
			}
			3 -> {
				val composeView = target as androidx.compose.ui.platform.a_2
				// Both the attach-state listener and the pooling listener are removed, so the view
				// keeps neither after this runs.
				composeView.removeOnAttachStateChangeListener(argument as G4.q_2)
				val poolingListener = context as K0
				v0_2.y(composeView).a.remove(poolingListener)
				Unit
			}
			4 -> {
				val selectedNote = target as DisplayNotesHistoryItemModel
				// Only a note whose date is visible triggers an update; otherwise the branch
				// returns Unit without touching the view model.
				if (selectedNote.isDateVisible) {
					// Matches on displayTimeMillis, so the selected note is included if it is in
					// the list; for example, times 100, 100 and 200 with a selected 100 give the
					// keys of the two notes at 100.
					val sameTimeNotes = (argument as List<DisplayNotesHistoryItemModel>).filter {
						it.displayTimeMillis == selectedNote.displayTimeMillis
					}
					val ids = sameTimeNotes.map { it.key }
					val viewModel = context as AllaDexPageViewModel
					// Passes the view model's scope and an UpdateNotesListSuspend built from the
					// view model and the collected ids.
					C_2.s(viewModel.scope, I_2.b, null, UpdateNotesListSuspend(viewModel, ids, null), 2)
				}
				Unit
			}
			5 -> {
				val passDelegate = target as H_2
				val layoutDelegate = passDelegate.S
				// nodeIndex stays 0 until the last loop, which uses it as its counter.
				var nodeIndex = 0
				layoutDelegate.j = 0
				val children = layoutDelegate.a_3.u()
				val childCount = children.y
				if (childCount > 0) {
					val content = children.w
					var index = 0
					do {
						// The !! throws NullPointerException for a child whose V.p is null, so
						// every child must have one.
						val childDelegate = (content[index] as androidx.compose.ui.node.a_2).V.p!!
						// Each child's previous D is kept in C and D is set to Int.MAX_VALUE,
						// which later marks a child not placed again during this pass.
						childDelegate.C = childDelegate.D
						childDelegate.D = Int.MAX_VALUE
						if (childDelegate.E == A_2.InLayoutBlock) {
							childDelegate.E = A_2.NotUsed
						}
					} while (++index < childCount)
				}
				val currentLayoutDelegate = passDelegate.S
				val currentChildren = currentLayoutDelegate.a_3.u()
				val currentCount = currentChildren.y
				if (currentCount > 0) {
					val content = currentChildren.w
					var index = 0
					do {
						val childDelegate = (content[index] as androidx.compose.ui.node.a_2).V.p!!
						// L.d is cleared on every child here and copied into L.e by the last loop.
						childDelegate.L.d = false
					} while (++index < currentCount)
				}
				val lookaheadDelegate = passDelegate.j().d0
				val ownerLayoutDelegate = context as L_2
				// When a lookahead delegate exists, each child's lookahead C_3 copies its
				// placingForAlignment flag for the duration of the call below, then is set back to
				// false.
				if (lookaheadDelegate != null) {
					val placingForAlignment = lookaheadDelegate.C_3
					val nodes = ownerLayoutDelegate.a_3.m()
					val size = nodes.size
					for (index in 0 until size) {
						val childLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).U_3.d as a0_2).u0()
						if (childLookahead != null) {
							childLookahead.C_3 = placingForAlignment
						}
					}
				}
				(argument as O_2).d0().d()
				if (passDelegate.j().d0 != null) {
					val nodes = ownerLayoutDelegate.a_3.m()
					val size = nodes.size
					for (index in 0 until size) {
						val childLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).U_3.d as a0_2).u0()
						if (childLookahead != null) {
							childLookahead.C_3 = false
						}
					}
				}
				val layoutNode = currentLayoutDelegate.a_3
				val placedChildren = layoutNode.u()
				val placedCount = placedChildren.y
				if (placedCount > 0) {
					val content = placedChildren.w
					var index = 0
					do {
						val childDelegate = (content[index] as androidx.compose.ui.node.a_2).V.p!!
						// For example, a child with D 3 before the pass gets C 3 and D
						// Int.MAX_VALUE; if D is still Int.MAX_VALUE here, b0 is called, while a
						// child whose C was already Int.MAX_VALUE is skipped.
						val previousOrder = childDelegate.C
						val placeOrder = childDelegate.D
						// Children that were not placed again in this pass
						if (previousOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
							childDelegate.b0()
						}
					} while (++index < placedCount)
				}
				val finalChildren = layoutNode.u()
				val finalCount = finalChildren.y
				if (finalCount > 0) {
					val content = finalChildren.w
					do {
						val childDelegate = (content[nodeIndex] as androidx.compose.ui.node.a_2).V.p!!
						val alignmentLines = childDelegate.L
						alignmentLines.e = alignmentLines.d
					} while (++nodeIndex < finalCount)
				}
				Unit
			}
			6 -> {
				// A null sku becomes an empty string, which is then looked up in skuDetailsMap
				// like any other key.
				var sku = ((context as Y_2).value as PremiumPlanDataModel).sku
				var offerToken = ""
				if (sku == null) {
					sku = ""
				}
				val viewModel = target as PremiumPageViewModel
				val activity = argument as Activity
				val billingDataSource = viewModel.billingDataSource
				val upgradeSkus = arrayOf<String>()
				val productDetailsFlow = billingDataSource.skuDetailsMap[sku] as D_2?
				val productDetails = if (productDetailsFlow != null) {
					(productDetailsFlow as Z_2).value as F3.o_2?
				} else {
					null
				}
				if (productDetails != null) {
					val paramsList: List<F3.e_2>
					// "subs" is the Play Billing subscription product type; only this path
					// requires an offer token, taken from the first entry of h.
					if (productDetails.d == "subs") {
						val paramsBuilder = h3.d_2()
						paramsBuilder.w = productDetails
						if (productDetails.a() != null) {
							val oneTimeOfferToken = productDetails.a()!!.c
							if (oneTimeOfferToken != null) {
								paramsBuilder.x = oneTimeOfferToken
							}
						}
						val offerDetailsList = productDetails.h
						if (offerDetailsList != null) {
							val firstOffer = offerDetailsList.firstOrNull() as F3.n_2?
							if (firstOffer != null) {
								val token = firstOffer.a
								if (token != null) {
									offerToken = token
								}
							}
						}
						// An empty token throws IllegalArgumentException before the flow is
						// launched, so a subscription with no offer token never reaches the
						// purchase.
						if (TextUtils.isEmpty(offerToken)) {
							throw IllegalArgumentException("offerToken can not be empty")
						}
						paramsBuilder.x = offerToken
						zzaa.zzc(
							paramsBuilder.w as F3.o_2,
							"ProductDetails is required for constructing ProductDetailsParams."
						)
						if ((paramsBuilder.w as F3.o_2).h != null) {
							zzaa.zzc(
								paramsBuilder.x as String?,
								"offerToken is required for constructing ProductDetailsParams for subscriptions."
							)
						}
						paramsList = listOf(F3.e_2(paramsBuilder))
					} else {
						// The one-time path sets x only from the c of a() and has no offer-token
						// requirement unless h is non-null.
						val paramsBuilder = h3.d_2()
						paramsBuilder.w = productDetails
						if (productDetails.a() != null) {
							val oneTimeOfferToken = productDetails.a()!!.c
							if (oneTimeOfferToken != null) {
								paramsBuilder.x = oneTimeOfferToken
							}
						}
						zzaa.zzc(
							paramsBuilder.w as F3.o_2,
							"ProductDetails is required for constructing ProductDetailsParams."
						)
						if ((paramsBuilder.w as F3.o_2).h != null) {
							zzaa.zzc(
								paramsBuilder.x as String?,
								"offerToken is required for constructing ProductDetailsParams for subscriptions."
							)
						}
						paramsList = listOf(F3.e_2(paramsBuilder))
					}
					val productDetailsParamsList = ArrayList<F3.e_2?>(paramsList)
					// paramsList always holds exactly one entry here, so the checks below run on a
					// single-item list.
					val hasProducts = !productDetailsParamsList.isEmpty()
					if (!hasProducts) {
						throw IllegalArgumentException("Details of the products must be provided.")
					}
					val firstParams = productDetailsParamsList[0]
					// Products after the first must share its product type unless they are
					// play_pass_subs, and package names must match unless either side is
					// play_pass_subs.
					for (index in productDetailsParamsList.indices) {
						val params = productDetailsParamsList[index]
							?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
						if (index != 0) {
							val details = params.a
							if (details.d != firstParams!!.a.d && details.d != "play_pass_subs") {
								throw IllegalArgumentException("All products should have same ProductType.")
							}
						}
					}
					val packageName = firstParams!!.a.b.optString("packageName")
					for (params in productDetailsParamsList) {
						if (firstParams.a.d != "play_pass_subs" && params!!.a.d != "play_pass_subs"
							&& packageName != params.a.b.optString("packageName")
						) {
							throw IllegalArgumentException("All products must have the same package name.")
						}
					}
					val flowParams = F3.f()
					// a is true only when the first product's packageName is non-empty.
					flowParams.a = hasProducts && !productDetailsParamsList[0]!!.a.b.optString("packageName").isEmpty()
					flowParams.b = null
					flowParams.c = null
					val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
					val hasExternalTransactionId = !TextUtils.isEmpty(null)
					if (hasOldPurchase != 0 && hasExternalTransactionId) {
						throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
					}
					val updateParams = E.i()
					updateParams.x = null
					updateParams.w = 0
					updateParams.y = null
					flowParams.d = updateParams
					flowParams.f = ArrayList()
					flowParams.g = false
					flowParams.e = zzai.zzj(productDetailsParamsList)
					Arrays.copyOf(upgradeSkus, 0)
					// Passes the billing source's coroutine scope and a LaunchBillingFlow holding
					// the activity and flowParams.
					C_2.s(
						billingDataSource.coroutineScope,
						null,
						null,
						LaunchBillingFlow(billingDataSource, activity, flowParams, null),
						3
					)
				} else {
					// No product details are loaded for this SKU
					c5.a_2.u(arrayOf<Any>())
				}
				Unit
			}
			else -> {
				val itemProvider = (target as U0_2).value as y.g_2
				val lazyState = argument as w_2
				val nearestRange = (lazyState.c.b as z.s_2).value as IntRange
				val nearestItems = E.i()
				val intervals = itemProvider.a
				val first = nearestRange.first
				// A negative first index throws IllegalStateException before anything is
				// collected.
				if (first < 0) {
					throw IllegalStateException("negative nearestRange.first")
				}
				val lastIndex = intervals.w - 1
				// The range end is clamped to the last index; for example, range 10..30 with w of
				// 20 gives last 19 and count 10.
				val last = Math.min(nearestRange.last, lastIndex)
				// If clamping puts last below first, for example first 10 with w of 5, the result
				// is empty with w 0 and no interval is visited.
				if (last < first) {
					nearestItems.x = q.s_2.a
					nearestItems.y = arrayOfNulls<Any>(0)
					nearestItems.w = 0
				} else {
					val count = last - first + 1
					nearestItems.y = arrayOfNulls<Any>(count)
					// w stores the first index and y gets one slot per index in the clamped range.
					nearestItems.w = first
					val keyIndexMap = p_2(count)
					val collector = E_2(first, last, keyIndexMap, nearestItems)
					intervals.h(first)
					intervals.h(last)
					if (last < first) {
						throw IllegalArgumentException("toIndex ($last) should be not smaller than fromIndex ($first)")
					}
					val intervalVector = intervals.x as K.g_2
					// The loop starts at the interval at this index and adds each interval's size
					// b to the running start, stopping once a start passes last; if that interval
					// starts at 5 with size 5 and last is 12, intervals starting at 5 and 10 are
					// visited.
					var intervalIndex = android.support.v4.media.session.b_2.n(first, intervalVector)
					var intervalStart = (intervalVector.w[intervalIndex] as z.f).a
					// Visits every interval that overlaps the nearest range
					while (intervalStart <= last) {
						val interval = intervalVector.w[intervalIndex] as z.f
						collector.invoke(interval)
						intervalStart += interval.b
						intervalIndex++
					}
					nearestItems.x = keyIndexMap
				}
				// The branch returns whatever y.j_2 returns for the lazy state, item provider,
				// context and collected items.
				y.j_2(lazyState, itemProvider, context as y.b_2, nearestItems)
			}
		}
	}
}
