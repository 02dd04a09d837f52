/*
 * Declares SettingsRowLambda as a Lambda subclass implementing Function2Adapter. It adds no
 * fields, constructors or methods, so its behavior is only what those supertypes define.
 */
package app.premium;

import I.Y_2;

import android.content.Context;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import screens.ProfileScreens;

import t.A_2;
import t.a0_2;

public final class SettingsRowLambda extends Lambda implements Function2Adapter {
}
