/*
 * Draws a full-screen premium purchase page in Jetpack Compose: a faint background image, a
 * scrolling list with a feature card and a horizontal row of plan cards, and a continue button and
 * close icon drawn over them. IntroPurchasePage reads the active plan name and the plan list from
 * MainActivityViewModel, and the intro feature list from a PremiumPageViewModel obtained through
 * mavericksViewModel. The chosen plan lives in one remembered MutableState. Every SelectPlanCard
 * gets that state, reads it to style itself and writes to it when tapped. The continue button
 * passes the chosen plan's sku to buySku, and the close icon marks the intro page as done before
 * calling onCloseClick.
 */
package com.selritro.notinx.features.premiumPage.components

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.AutoSizeText
import com.selritro.notinx.commons.components.OrangeActionButton
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.mainActivityPage.utils.MainActivityUtils
import com.selritro.notinx.features.premiumPage.PremiumPageState
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG
import com.selritro.notinx.theme.overlay_dark_40
import com.selritro.notinx.theme.extensions.parseBold

/**
 * Hosts the whole page. onCloseClick is optional, and when it is null the back press and the close
 * icon still run their handlers but have no callback to call.
 */
@Composable
fun IntroPurchasePage(
    mainActivityViewModel: MainActivityViewModel,
    onCloseClick: (() -> Unit)? = null
) {
    // The composition's context must itself be an Activity, because a wrapping context would make
    // this cast throw; the activity is needed later by buySku.
    val activity = LocalContext.current as Activity
    // Each selector collects one field, so the page recomposes only when that field changes and
    // not on every state update.
    val activePlanName by mainActivityViewModel.collectAsState { state ->
        state.activePlanName
    }
    val displayPlans by mainActivityViewModel.collectAsState { state ->
        state.premiumPlanDataList
    }
    // mavericksViewModel scopes this view model to the surrounding owner, so the feature list and
    // buySku share one instance for as long as that owner lives.
    val premiumPageViewModel = mavericksViewModel<PremiumPageViewModel, PremiumPageState>()
    val featuresList by premiumPageViewModel.collectAsState { state ->
        state.introAppFeatureList
    }

    // The starting model carries only the lifetime product id. Whichever card in displayPlans has
    // that sku is therefore highlighted until the user taps another card, which replaces this
    // value with the full model. remember keeps the choice across recompositions but not across a
    // configuration change.
    val selectedPlan = remember { mutableStateOf(PremiumPlanDataModel(sku = ProductIdIdentifiers.INAPP_LIFETIME.value)) }
    // BackHandler is enabled by default, so it takes the system back press even when onCloseClick
    // is null. Unlike the close icon, it does not call setIntroPremiumPageActionDone.
    BackHandler { onCloseClick?.invoke() }
    // Restart once a plan is active
    if (activePlanName.isNotEmpty()) MainActivityUtils.restartMainActivity()
    // Children are drawn in declaration order, so the button, the close icon and the progress slot
    // sit above the scrolling list and the background image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = notinxBG,
                shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(12).dp)
            )
            .padding(
                vertical = DisplayUnitConverterCompose.getDP(0).dp,
                horizontal = DisplayUnitConverterCompose.getDP(0).dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // At 20 percent opacity the image is a faint backdrop. FillBounds stretches it to the box
        // without keeping its aspect ratio.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.2f)
                .padding(DisplayUnitConverterCompose.getDP(0).dp),
            painter = painterResource(R.drawable.bg_intro_purchase),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // The close icon uses top padding 8, size 28 and bottom padding 8, which add up to
            // this 44. The feature card therefore starts below the icon.
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(44).dp)
                )
            }
            // featuresList is invoked to get a possibly null list. PremiumFeatureCard accepts null
            // and then shows only its title.
            item { PremiumFeatureCard(featuresList()) }
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(16).dp)
                )
            }
            item {
                // The plan cards scroll sideways inside a single item of the vertical list, so
                // each card's width comes from its own content.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DisplayUnitConverterCompose.getDP(6).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each card is followed by a 4-unit spacer, the last one included. Together
                    // with the card's own padding of 6 on each side, adjacent cards end up 6 + 4 +
                    // 6 apart.
                    items(displayPlans) { plan ->
                        SelectPlanCard(plan, selectedPlan)
                        Spacer(modifier = Modifier.width(DisplayUnitConverterCompose.getDP(4).dp))
                    }
                }
            }
            // The button is overlaid at the bottom of the box, not placed in the list. This tall
            // trailing spacer lets the plan row scroll up clear of it.
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(100).dp)
                )
            }
        }
        // The click handler is added through the modifier, so tapping anywhere in the padded,
        // full-width area starts the purchase for the plan selected at that moment.
        OrangeActionButton(
            modifier = Modifier
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(26).dp,
                    vertical = DisplayUnitConverterCompose.getDP(16).dp
                )
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clickable {
                    // selectedPlan is read when the tap happens, not when the page is composed, so
                    // the latest card choice is used. A null sku is passed on as an empty string.
                    premiumPageViewModel.buySku(activity, selectedPlan.value.sku ?: "")
                },
            text = stringResource(R.string.continue_tag).uppercase(),
            fontSize = DisplayUnitConverterCompose.getSP(30).sp,
        )
        // Pinned to the top end above the list; its padding and size set the height of the top
        // spacer in the list.
        Icon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    start = DisplayUnitConverterCompose.getDP(0).dp,
                    top = DisplayUnitConverterCompose.getDP(8).dp,
                    end = DisplayUnitConverterCompose.getDP(16).dp,
                    bottom = DisplayUnitConverterCompose.getDP(8).dp
                )
                .size(DisplayUnitConverterCompose.getDP(28).dp)
                .clickable {
                    // The flag is set before the callback runs, so the view model already records
                    // the intro page as done if the callback removes this page.
                    mainActivityViewModel.setIntroPremiumPageActionDone(true)
                    onCloseClick?.invoke()
                },
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = Color.White
        )
        Crossfade(targetState = false) { isProcessing ->
            if (isProcessing) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}

/**
 * Shows a title and then one row per feature. When the list is null or empty, only the title and
 * the fixed spacers are drawn.
 */
@Composable
private fun PremiumFeatureCard(list: List<AppFeaturePremiumPageItemModel>?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        overlay_dark_40,
                        overlay_dark_40,
                    ),
                    0.0f,
                    200.0f
                ),
                shape = RoundedCornerShape(
                    DisplayUnitConverterCompose.getDP(20).dp,
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DisplayUnitConverterCompose.getDP(32).dp)
            )
            AutoSizeText(
                text = stringResource(R.string.get_notinx_Premium),
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(20).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
                color = Color.White
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DisplayUnitConverterCompose.getDP(24).dp)
            )
            // The rows are placed directly in a Column, not lazily, so every feature is composed
            // as part of the single list item that holds this card.
            list?.forEach { model ->
                IntroFeaturesListItem(model)
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DisplayUnitConverterCompose.getDP(32).dp)
            )
        }
    }
}

@Composable
private fun IntroFeaturesListItem(model: AppFeaturePremiumPageItemModel) {
    // One feature row: an accent-tinted icon, a gap, then the text, with the text wrapping beside
    // the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(8).dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(DisplayUnitConverterCompose.getDP(30).dp),
            painter = painterResource(id = model.featureIcon),
            contentDescription = null,
            tint = colorResource(id = R.color.accent_color)
        )
        Spacer(
            modifier = Modifier.size(
                DisplayUnitConverterCompose.getDP(16).dp,
                DisplayUnitConverterCompose.getDP(8).dp,
            )
        )
        // The title is wrapped in <b> tags and followed by a space and the message, and the
        // combined string goes through parseBold. Markup inside title or message reaches parseBold
        // unchanged.
        Text(
            text = ("<b>" + model.title + "</b> " + model.message).parseBold(),
            color = Color.White,
            style = notinXTypography.h5.copy(
                fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            ),
            lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
        )
    }
}

/**
 * Draws one plan as a card with a coloured header band and a price column below it. A tap stores
 * this model in the shared selectedPlan, which recomposes every card that reads it.
 */
@Composable
private fun SelectPlanCard(
    model: PremiumPlanDataModel?,
    selectedPlan: MutableState<PremiumPlanDataModel>
) {
    // Selection is decided by sku alone, so two models with the same sku both appear selected. For
    // example, the starting lifetime placeholder matches the real lifetime card.
    val isSelected = (selectedPlan.value.sku == model?.sku)
    // scale is applied through a graphics layer. The selected card is drawn 6 percent larger
    // without changing its layout size, so its neighbours do not move.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .scale(if (isSelected) 1.06f else 1f)
            .padding(DisplayUnitConverterCompose.getDP(6).dp)
            .fillMaxWidth()
            .background(
                color = overlay_dark_40,
                shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(20).dp)
            )
            .border(
                DisplayUnitConverterCompose.getDP(1).dp,
                if (isSelected)
                    colorResource(id = R.color.button_large_gradient_top_default)
                else
                    colorResource(id = R.color.bottom_nav_inactive),
                RoundedCornerShape(DisplayUnitConverterCompose.getDP(16).dp)
            )
            .clickable {
                // A null model keeps the current selection, so selectedPlan never holds null.
                if (model != null) {
                    selectedPlan.value = model
                }
            }
    ) {
        // The header band rounds only its top corners (10) and keeps square bottom corners, so it
        // joins the price column beneath it.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color =
                    if (isSelected)
                        colorResource(id = R.color.button_large_gradient_top_default)
                    else
                        colorResource(id = R.color.bottom_nav_inactive),
                    shape = RoundedCornerShape(
                        topStart = DisplayUnitConverterCompose.getDP(10).dp,
                        topEnd = DisplayUnitConverterCompose.getDP(10).dp,
                        bottomStart = DisplayUnitConverterCompose.getDP(0).dp,
                        bottomEnd = DisplayUnitConverterCompose.getDP(0).dp
                    )
                )
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                    vertical = DisplayUnitConverterCompose.getDP(13).dp
                )
        ) {
            AutoSizeText(
                text = model?.planBestValueTag ?: "",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
                color = Color.White
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(12).dp,
                    vertical = DisplayUnitConverterCompose.getDP(12).dp
                )
        ) {
            AutoSizeText(
                text = model?.planDisplayDurationTag1 ?: "",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(24).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ),
                color = if (isSelected)
                    colorResource(id = R.color.button_large_gradient_top_default)
                else
                    colorResource(id = R.color.sub_title_text_color)
            )
            AutoSizeText(
                text = model?.planDisplayDurationTag2 ?: "",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(24).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ),
                color = if (isSelected)
                    colorResource(id = R.color.button_large_gradient_top_default)
                else
                    colorResource(id = R.color.sub_title_text_color)
            )
            // When perMonthPriceTag is null, "Lifetime" is shown. The colour check below then
            // picks transparent for null or empty tags, so the text still takes up its line but
            // cannot be seen. Cards with and without a monthly price therefore keep the same
            // height.
            AutoSizeText(
                text = model?.perMonthPriceTag ?: "Lifetime",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(12).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ),
                color = if (model?.perMonthPriceTag.isNullOrEmpty())
                    colorResource(id = android.R.color.transparent)
                else
                    colorResource(id = R.color.sub_title_text_color)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DisplayUnitConverterCompose.getDP(16).dp)
            )
            // A card with no discount has no "save" line under its price. It gets a 20-unit spacer
            // above the price instead, which moves the price down to roughly where discounted
            // cards place theirs.
            val isNotEmptyDiscountTag =
                (model?.discountPercentageTag ?: "").isNotEmpty()
            if (!isNotEmptyDiscountTag) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(20).dp)
                )
            }
            AutoSizeText(
                text = model?.planPriceTag ?: "",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = DisplayUnitConverterCompose.getSP(24).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                ),
                color = if (isSelected)
                    colorResource(id = R.color.white)
                else
                    colorResource(id = R.color.sub_title_text_color)
            )
            // The save line appears only for a non-empty discount tag. Its colour uses the same
            // sku comparison as isSelected, so it is highlighted together with the rest of the
            // selected card.
            if ((model?.discountPercentageTag ?: "").isNotEmpty())
                AutoSizeText(
                    text = stringResource(R.string.save) + " " + (model?.discountPercentageTag
                        ?: ""),
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    ),
                    color = if (selectedPlan.value.sku == model?.sku)
                        colorResource(id = R.color.button_large_gradient_top_default)
                    else
                        colorResource(id = R.color.sub_title_text_color)
                )
        }
    }
}
