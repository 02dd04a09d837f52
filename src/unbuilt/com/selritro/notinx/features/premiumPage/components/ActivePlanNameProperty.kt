/*
 * Exposes MainActivityState's activePlanName as a private KProperty1 object by delegating to that
 * property reference.
 */
package com.selritro.notinx.features.premiumPage.components

import com.selritro.notinx.features.mainActivityPage.MainActivityState

import kotlin.reflect.KProperty1

private object ActivePlanNameProperty : KProperty1<MainActivityState, String> by MainActivityState::activePlanName
