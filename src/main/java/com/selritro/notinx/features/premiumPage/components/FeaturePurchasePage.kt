/*
 * Shows a full-screen premium purchase sheet made of a feature carousel, a two-column grid of plan
 * cards and a continue button that starts a purchase of the chosen sku. FeaturePurchasePage
 * collects the plan list and the starting feature from MainActivityViewModel and the feature list
 * from PremiumPageViewModel. It passes them, with one selectedPlan state it owns, into
 * PremiumCard. SelectPlanCard writes the tapped plan into that state, and PremiumCard's button
 * reads its sku to call buySku. The back gesture and the close icon both hide the page through
 * setStateIsShowPremiumPage. CarouselItem draws a single pager page.
 */
package com.selritro.notinx.features.premiumPage.components

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.AutoSizeText
import com.selritro.notinx.commons.components.OrangeActionButton
import com.selritro.notinx.commons.components.VerticalGrid
import com.selritro.notinx.commons.components.carousel.CarouselDot
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getSP
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.PremiumPageState
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.features.premiumPage.utils.PremiumPageUtils
import com.selritro.notinx.theme.DialogBackground
import com.selritro.notinx.theme.overlay_dark_80
import splitties.init.appCtx
import splitties.toast.toast
import timber.log.Timber
import java.util.Locale

@Composable
internal fun FeaturePurchasePage(
	mainActivityViewModel: MainActivityViewModel,
	isInternetOn: Boolean
) {
	// A null plan list makes PremiumCard skip the plan grid, the continue button and their
	// spacers.
	val displayPlans by mainActivityViewModel.collectAsState(MainActivityState::premiumPlanDataList)

	val premiumFeatureIdentifiers by mainActivityViewModel.collectAsState(MainActivityState::premiumFeatureIdentifiers)

	// Taken from the Mavericks view model owner in scope, so recompositions reuse one instance
	// instead of creating a new one each time.
	val premiumPageViewModel = mavericksViewModel<PremiumPageViewModel, PremiumPageState>()
	// Read with featuresList() at the call site, which gives a nullable list. When it is null, the
	// carousel and its dots are not drawn.
	val featuresList by premiumPageViewModel.collectAsState(PremiumPageState::introAppFeatureList)


	// Until the user taps a card, the selection is a placeholder holding only the lifetime sku.
	// Highlighting and the purchase both compare by sku. remember keeps it across recompositions
	// but not across configuration changes.
	val selectedPlan = remember { mutableStateOf(PremiumPlanDataModel(sku = ProductIdIdentifiers.INAPP_LIFETIME.value)) }


	// Intercepts the system back action while this page is composed and hides the page with
	// NOTE_STICKY, the same call the close icon makes.
	BackHandler {
		mainActivityViewModel.setStateIsShowPremiumPage(false, PremiumFeatureIdentifiers.NOTE_STICKY)
	}
	// Zero padding and zero corner radius let the card cover the whole screen over the dark
	// overlay colour.
	Card(
		Modifier
			.fillMaxSize()
			.padding(
				horizontal = getDP(0).dp,
				vertical = getDP(0).dp
			),
		RoundedCornerShape(getDP(0).dp),
		elevation = getDP(4).dp,
		backgroundColor = overlay_dark_80
	) {
		// Wrapping the single PremiumCard in a LazyColumn lets the sheet scroll when it is taller
		// than the screen. Arrangement.Center centres it vertically when it is shorter.
		LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
			item {
				PremiumCard(
					featuresList(),
					displayPlans,
					selectedPlan,
					mainActivityViewModel,
					premiumPageViewModel,
					premiumFeatureIdentifiers,
					isInternetOn
				)
			}
		}
		Crossfade(false) {
		}
	}
}

/**
 * Lays out the header, the feature pager with its dots and, when plans exist, the plan grid and
 * the continue button. selectedPlan is owned by the caller and shared with every SelectPlanCard,
 * so a tap on a card changes which sku the button buys.
 */
@Composable
private fun PremiumCard(
	featuresList: List<AppFeaturePremiumPageItemModel>?,
	purchasePlans: List<PremiumPlanDataModel>?,
	selectedPlan: MutableState<PremiumPlanDataModel>,
	mainActivityViewModel: MainActivityViewModel,
	premiumPageViewModel: PremiumPageViewModel,
	premiumFeatureIdentifiers: PremiumFeatureIdentifiers,
	isInternetOn: Boolean
) {
	// The cast needs the hosting context to be an Activity, otherwise it throws. The activity is
	// handed to buySku for the purchase flow.
	val activity = LocalContext.current as Activity

	// The feature identifier's value is the initial page index, so the carousel opens on the
	// feature that led to this page. For example, a value of 2 opens on the third feature.
	val pagerState = rememberPagerState(premiumFeatureIdentifiers.value)

	// Runs on every recomposition of PremiumCard, so it logs each time the current page changes.
	Timber.d("currentPage==>>${pagerState.currentPage}")
	Box(
		Modifier
			.fillMaxWidth()
			.background(
				brush = Brush.verticalGradient(
					listOf(
						DialogBackground,
						DialogBackground
					),
					startY = 0f,
					endY = 200f
				),
				RoundedCornerShape(getDP(10).dp)
			),
		Alignment.TopStart
	) {
		Column(
			Modifier
				.fillMaxWidth()
		) {
			Spacer(
				Modifier
					.fillMaxWidth()
					.height(getDP(24).dp)
			)
			Box(Modifier.fillMaxWidth(), Alignment.TopEnd) {
				Row(
					Modifier.fillMaxWidth(),
					Arrangement.SpaceBetween,
					Alignment.CenterVertically
				) {
					// An invisible box with the same 28dp size as the close icon, so the weighted
					// title row between them stays roughly centred.
					Spacer(
						Modifier
							.padding(
								start = getDP(8).dp,
								top = getDP(8).dp,
								end = getDP(0).dp,
								bottom = getDP(8).dp
							)
							.size(getDP(28).dp)
					)
					// weight(1f) gives the crown and title all the width left between the spacer
					// and the close icon.
					Row(
						Modifier
							.weight(1f)
							.padding(
								horizontal = getDP(0).dp,
								vertical = getDP(0).dp
							),
						Arrangement.Center,
						Alignment.CenterVertically
					) {

						Icon(
							painter = painterResource(R.drawable.ic_nav_crown),
							contentDescription = null,
							Modifier.size(getDP(24).dp),
							tint = Color.White
						)
						Spacer(Modifier.size(getDP(12).dp))
						AutoSizeText(
							text = stringResource(R.string.get_notinx_Premium),
							style = MaterialTheme.typography.h5.copy(
								fontSize = getSP(20).sp,
								fontWeight = FontWeight.Medium,
								textAlign = TextAlign.Center
							),
							color = Color.White
						)

					}
					Icon(
						painter = painterResource(R.drawable.ic_close),
						contentDescription = null,
						modifier = Modifier
							.padding(
								start = getDP(0).dp,
								top = getDP(8).dp,
								end = getDP(16).dp,
								bottom = getDP(8).dp
							)
							.size(getDP(28).dp)
							.clickable {
								mainActivityViewModel.setStateIsShowPremiumPage(
									false,
									PremiumFeatureIdentifiers.NOTE_STICKY
								)
							},
						tint = Color.White
					)
				}
			}
			Spacer(
				Modifier
					.fillMaxWidth()
					.height(getDP(16).dp)
			)
			featuresList?.let {
				// The page count follows the list size, so position always indexes within the
				// list.
				HorizontalPager(
					count = it.size, Modifier.fillMaxWidth(), state = pagerState
				) { position ->
					val item = it[position]
					CarouselItem(item = item)
				}
			}
			Spacer(
				Modifier
					.fillMaxWidth()
					.height(getDP(8).dp)
			)
			Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
				// Draws one dot per feature and marks a dot active when its index equals the
				// pager's current page. With four features on page 1, the second dot is active.
				featuresList?.forEachIndexed() { index, _ ->
					CarouselDot(
						pagerState.currentPage == index,
						colorResource(R.color.sub_title_text_color),
						0,
						0,
						getDP(8).dp,
						getDP(4).dp
					)
				}
			}
			// The spacers, the grid and the button are drawn only when a plan list has arrived.
			if (purchasePlans != null) {
				Spacer(
					Modifier
						.fillMaxWidth()
						.height(getDP(18).dp)
				)
				VerticalGrid(
					modifier = Modifier
						.fillMaxWidth()
						.padding(
							horizontal = getDP(20).dp,
							vertical = getDP(0).dp
						),
					columns = 2,
				) {
					// Every card receives the same selectedPlan state, so they all recompose
					// together when a selection changes.
					purchasePlans.forEach {
						SelectPlanCard(it, selectedPlan)
					}
				}
				OrangeActionButton(
					Modifier
						.padding(
							horizontal = getDP(26).dp, vertical = getDP(8).dp
						)
						.fillMaxWidth()
						.clickable {
							// isInternetOn is the value from the last composition. When it is
							// false, the only result is a toast, with no event and no purchase.
							if (isInternetOn) {
								// If no card has been tapped, this is the lifetime sku from the
								// initial selection. orEmpty turns a null sku into an empty
								// string, so the logged event name is then just "continue_" and
								// buySku receives "".
								val sku = selectedPlan.value.sku
								PremiumPageUtils.amplitudeEventIntroPremiumPage("continue_${sku.orEmpty()}")
								premiumPageViewModel.buySku(activity, sku.orEmpty())
							} else {
								appCtx.toast(R.string.no_internet_error_message)
							}
						},
					stringResource(id = R.string.continue_tag).uppercase(Locale.ROOT),
					getSP(30).sp,
				)
				Spacer(
					Modifier
						.fillMaxWidth()
						.height(getDP(18).dp)
				)
			}
		}
	}
}

/**
 * Selection is decided only by comparing sku strings, so two plans with the same sku are
 * highlighted together. A null planData shows empty texts and ignores taps.
 */
@Composable
private fun SelectPlanCard(
	planData: PremiumPlanDataModel?, selectedPlan: MutableState<PremiumPlanDataModel>
) {
	// The selected card is drawn 6 percent larger and gets the highlight border, while the others
	// keep scale 1 and the inactive border colour.
	val modifierPlan = Modifier
		.scale(
			scale = if (planData?.sku == selectedPlan.value.sku) 1.06f else 1f,

			)
		.padding(
			horizontal = getDP(6).dp, vertical = getDP(6).dp
		)
		.fillMaxWidth()
		.background(
			color = if (selectedPlan.value.sku == planData?.sku) colorResource(id = R.color.premium_feature_card_card) else colorResource(
				id = R.color.premium_feature_card_card
			),
			shape = RoundedCornerShape(getDP(10).dp)
		)
		.border(
			width = getDP(1).dp, shape = RoundedCornerShape(getDP(10).dp),
			color = if (selectedPlan.value.sku == planData?.sku) colorResource(R.color.button_large_gradient_top_default) else colorResource(R.color.bottom_nav_inactive)
		)
		.clickable {
			// Replaces the whole shared selection. This recomposes every card and changes the sku
			// the continue button will buy.
			if (planData != null) {
				selectedPlan.value = planData
			}
		}
	Column(
		modifierPlan, horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Header strip with only its top corners rounded so that it fits the card's rounded
		// outline. Its fill follows the selection.
		Column(
			Modifier
				.fillMaxWidth()
				.background(
					color = if (selectedPlan.value.sku == planData?.sku) colorResource(R.color.button_large_gradient_top_default) else colorResource(
						id = R.color.bottom_nav_inactive
					), shape = RoundedCornerShape(
						topStart = getDP(10).dp,
						topEnd = getDP(10).dp,
						bottomEnd = getDP(0).dp,
						bottomStart = getDP(0).dp
					)
				)
				.padding(
					horizontal = getDP(8).dp, vertical = getDP(13).dp
				), Arrangement.Center, Alignment.CenterHorizontally
		) {
			AutoSizeText(
				text = planData?.planBestValueTag.orEmpty(),
				style = MaterialTheme.typography.h5.copy(
					fontSize = getSP(16).sp,
					fontWeight = FontWeight.Medium,
					textAlign = TextAlign.Center
				),
				color = Color.White
			)
		}
		Column(
			Modifier
				.fillMaxWidth()
				.padding(
					horizontal = getDP(12).dp, vertical = getDP(12).dp
				), horizontalAlignment = Alignment.CenterHorizontally
		) {

			AutoSizeText(
				text = planData?.planDisplayDurationTag1.orEmpty(),
				style = MaterialTheme.typography.h5.copy(
					fontSize = getSP(24).sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center
				),
				color = if (selectedPlan.value.sku == planData?.sku) colorResource(R.color.button_large_gradient_top_default) else colorResource(
					id = R.color.sub_title_text_color
				)
			)
			AutoSizeText(
				text = planData?.planDisplayDurationTag2.orEmpty(),
				style = MaterialTheme.typography.h5.copy(
					fontSize = getSP(24).sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center
				),
				color = if (selectedPlan.value.sku == planData?.sku) colorResource(R.color.button_large_gradient_top_default) else colorResource(
					id = R.color.sub_title_text_color
				)
			)
			// When perMonthPriceTag is null, the text falls back to "Lifetime" but is coloured
			// transparent, as it is for an empty tag. The line still takes up its height, which
			// keeps the cards in a row at equal height.
			AutoSizeText(
				text = planData?.perMonthPriceTag ?: "Lifetime",
				style = MaterialTheme.typography.h5.copy(
					fontSize = getSP(12).sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center
				),
				color = colorResource(id = if (planData?.perMonthPriceTag.isNullOrEmpty()) android.R.color.transparent else R.color.sub_title_text_color)
			)
			Spacer(
				Modifier
					.fillMaxWidth()
					.height(getDP(16).dp)
			)
			// Without a discount, this 20dp gap takes up room the Save line would use, so price
			// lines sit at a similar height across cards.
			if (planData?.discountPercentageTag.orEmpty().isEmpty()) {
				Spacer(
					Modifier
						.fillMaxWidth()
						.height(getDP(20).dp)
				)
			}
			AutoSizeText(
				text = planData?.planPriceTag.orEmpty(),
				style = MaterialTheme.typography.h5.copy(
					fontSize = getSP(24).sp,
					fontWeight = FontWeight.SemiBold,
					textAlign = TextAlign.Center
				),
				color = if (selectedPlan.value.sku == planData?.sku) colorResource(id = R.color.white) else colorResource(
					id = R.color.sub_title_text_color
				)
			)
			// Shown as the save string and the discount tag joined by a space, for example "Save
			// 40%" when the tag is "40%".
			if (planData?.discountPercentageTag.orEmpty().isNotEmpty()) {
				AutoSizeText(
					text = "${stringResource(R.string.save)} ${planData?.discountPercentageTag.orEmpty()}",
					style = MaterialTheme.typography.h5.copy(
						fontSize = getSP(16).sp,
						fontWeight = FontWeight.SemiBold,
						textAlign = TextAlign.Center
					),
					color = if (selectedPlan.value.sku == planData?.sku) colorResource(id = R.color.button_large_gradient_top_default) else colorResource(
						id = R.color.sub_title_text_color
					)
				)
			}

		}
	}
}

/**
 * One carousel page with a circular icon badge, a white title and a grey message.
 */
@Composable
fun CarouselItem(item: AppFeaturePremiumPageItemModel) {
	Column(
		Modifier
			.fillMaxWidth()
			.padding(
				horizontal = getDP(16).dp,
				vertical = getDP(0).dp
			),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The shadow is clipped to a circle and drawn before the size and background, so the
		// elevation follows the round badge instead of a square.
		Box(
			Modifier
				.shadow(elevation = getDP(8).dp, clip = true, shape = CircleShape)
				.size(getDP(80).dp)
				.background(colorResource(id = R.color.premium_feature_card_card), CircleShape),
			contentAlignment = Alignment.Center
		) {
			// featureIcon and cardBgGradientColor are used directly as drawable and colour
			// resource ids, so both must be valid resources.
			Icon(
				painter = painterResource(id = item.featureIcon),
				contentDescription = null,
				modifier = Modifier.size(getDP(40).dp),
				tint = colorResource(id = item.cardBgGradientColor)
			)
		}
		Spacer(
			Modifier
				.fillMaxWidth()
				.height(getDP(24).dp)
		)
		Text(
			text = item.title, style = MaterialTheme.typography.h5.copy(
				fontSize = getSP(20).sp,
				fontWeight = FontWeight.Medium,
				textAlign = TextAlign.Center
			), color = Color.White
		)
		Spacer(
			Modifier
				.fillMaxWidth()
				.height(getDP(8).dp)
		)
		// The message is cut to two lines with an ellipsis, so longer feature texts do not change
		// the pager's height.
		Text(
			text = item.message,
			style = MaterialTheme.typography.h5.copy(
				fontSize = getSP(16).sp,
				fontWeight = FontWeight.Normal,
				textAlign = TextAlign.Center
			),
			color = colorResource(id = R.color.sub_title_text_color),
			overflow = TextOverflow.Ellipsis,
			lineHeight = getSP(20).sp,
			maxLines = 2
		)
	}
}
