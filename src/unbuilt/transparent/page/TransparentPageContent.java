/*
 * Composable content for the transparent page, with the branch chosen by the topic's ordinal.
 * Ordinal 2 calls openPlayStoreListing, schedules the rating page two seconds later on the main
 * thread and finishes the activity. Ordinal 1 obtains a notes view model scoped to the current
 * lifecycle owner and a main view model scoped to the host activity, then shows the AllaDex page
 * with a finish callback. Ordinal 3 cancels notification notificationId and shows a blank screen.
 * Any other ordinal logs and finishes. A type other than 0 wraps the same content in the app
 * surface.
 */
package transparent.page;

import app.ui.ActivityFinishReference;
import app.ui.ActivityViewModelContext;
import app.ui.FragmentViewModelContext;
import app.ui.MavericksViewModelProvider;
import app.ui.ViewModelContext;
import app.ui.compose.ComposeHelpers;
import app.ui.utils.UiHelpersKt;

import app.alladex.page.AllaDexPageState;

import mainactivity.MainActivityState;

import runtime.ComposerCompanion;
import runtime.Composer;
import runtime.ComposerValue;
import runtime.EffectsKt;
import runtime.StaticProvidableCompositionLocal;

import composition.ComposableLambdaKt;

import core.Unit;

import internal.ClassReference;
import internal.Lambda;
import internal.Reflection;

import functions.Function0;
import functions.Function2;

import helpers.ViewModelClasses;

import log.LogTree;
import logging.Logger;

import savedstate.SavedStateRegistry;
import savedstate.SavedStateRegistryOwner;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.transparentPage.TransparentActivity;

import identifiers.TransparentPageOpenIdentifiers;

import appcontext.AppContextHolder;

/**
 * Invoked as a composable lambda whose first argument is the Composer and whose second is a Number
 * of change flags. Every path returns Unit.
 */
public final class TransparentPageContent extends Lambda implements Function2 {
    // 0 = page content, anything else = the content wrapped in the app surface
    public final int type;
    /**
     * Picks the branch in invoke by its raw ordinal, not by its name.
     */
    public final TransparentPageOpenIdentifiers topic;
    public final TransparentActivity transparentActivity;
    /**
     * Read only by the ordinal-3 branch, as the id passed to NotificationManager.cancel.
     */
    public final int notificationId;

    public TransparentPageContent(TransparentPageOpenIdentifiers transparentPageOpenIdentifiers, TransparentActivity transparentActivity, int notificationId, int type) {
        super(2);
        this.type = type;
        this.topic = transparentPageOpenIdentifiers;
        this.transparentActivity = transparentActivity;
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the masked flags equal 2 and the composer says it may skip, the whole
                    // group is skipped. Nothing in the switch then runs, side effects included.
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The switch uses the raw ordinal. A topic with ordinal 2, for example,
                        // takes the listing branch, while ordinal 0 falls to the default branch.
                        int ordinal = topic.ordinal();
                        // Sentinel that rememberedValue returns for an empty slot. Each remember
                        // step below treats it as a value not yet computed.
                        ComposerValue empty = ComposerCompanion.Empty;
                        switch (ordinal) {
                            case 2:
                                {
                                    composer.startReplaceableGroup(-1126721433);
                                    // Keyed on Unit, so the effect is launched when this group
                                    // enters composition and recomposition does not restart it.
                                    EffectsKt.LaunchedEffect(composer, new TransparentPageEffect(2, null), unit);
                                    // Called directly in composition, so it runs again on every
                                    // recomposition that reaches this branch, unlike the launched
                                    // effect above.
                                    UiHelpersKt.openPlayStoreListing(AppContextHolder.appContext(), "com.example.companionapp");
                                    // A handler on the main looper, so the delayed action runs on
                                    // the main thread regardless of this composition.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    composer.startReplaceableGroup(-313429389);
                                    // Remembers the rating action keyed on transparentActivity. A
                                    // new action is built only when the activity changes or the
                                    // slot is empty.
                                    boolean activityChanged = composer.changed(transparentActivity);
                                    Object remembered = composer.rememberedValue();
                                    if (activityChanged || remembered == empty) {
                                        remembered = new OpenRatingPageAction(0);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Function0 openRatingPage = (Function0) remembered;
                                    composer.end(false);
                                    // Posts the rating action to run 2000 ms later. The listing
                                    // call has already happened, and the review activity starts
                                    // two seconds after it.
                                    handler.postDelayed(new InvokeRunnable(openRatingPage, 0), 2000L);
                                    // Finishes before the delayed action runs. That action uses
                                    // the application context and the new-task flag, so it does
                                    // not need this activity to still exist.
                                    transparentActivity.finish();
                                    // Closes this branch's outer group. The inner remember group
                                    // was closed just above, so starts and ends stay paired.
                                    composer.end(false);
                                    break;
                                }
                            case 1:
                                {
                                    // Outer group for this branch, closed only after AllaDexPage.
                                    // The nested groups below open and close in strict order.
                                    composer.startReplaceableGroup(-1125934343);
                                    composer.startReplaceableGroup(512170640);
                                    // The lifecycle owner must also be a ViewModelStoreOwner and a
                                    // SavedStateRegistryOwner, and the context must lead to a
                                    // ComponentActivity. If any of these is missing,
                                    // IllegalStateException is thrown during composition.
                                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.LocalLifecycleOwner);
                                    ComponentActivity componentActivity = AppContextHolder.findComponentActivity((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
                                    if (componentActivity == null) {
                                        throw new IllegalStateException("Composable is not hosted in a ComponentActivity!");
                                    }
                                    ViewModelStoreOwner viewModelStoreOwner;
                                    if (lifecycleOwner instanceof ViewModelStoreOwner) {
                                        viewModelStoreOwner = (ViewModelStoreOwner) lifecycleOwner;
                                    } else {
                                        viewModelStoreOwner = null;
                                    }
                                    if (viewModelStoreOwner == null) {
                                        throw new IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!");
                                    }
                                    SavedStateRegistryOwner savedStateRegistryOwner;
                                    if (lifecycleOwner instanceof SavedStateRegistryOwner) {
                                        savedStateRegistryOwner = (SavedStateRegistryOwner) lifecycleOwner;
                                    } else {
                                        savedStateRegistryOwner = null;
                                    }
                                    if (savedStateRegistryOwner == null) {
                                        throw new IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!");
                                    }
                                    SavedStateRegistry savedStateRegistry = savedStateRegistryOwner.getSavedStateRegistry();
                                    ClassReference notesViewModelClass = Reflection.getOrCreateKotlinClass(AllaDexPageViewModel.class);
                                    View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
                                    // These four objects key the remembered view-model context. If
                                    // any of them differs from the previous composition, the
                                    // context is rebuilt.
                                    Object[] keys = {lifecycleOwner, componentActivity, viewModelStoreOwner, savedStateRegistry};
                                    composer.startReplaceableGroup(-568225417);
                                    boolean keysChanged = false;
                                    // Uses |= rather than || so that changed() runs for all four
                                    // keys on every pass. Stopping early would leave the later
                                    // keys' stored values out of step.
                                    for (int index = 0; index < 4; index++) {
                                        keysChanged |= composer.changed(keys[index]);
                                    }
                                    Object contextValue = composer.rememberedValue();
                                    if (keysChanged || contextValue == empty) {
                                        Fragment fragment;
                                        // The fragment is found in this order: the lifecycle owner
                                        // itself if it is a Fragment, none if it is a
                                        // ComponentActivity, otherwise the fragment found from the
                                        // current View.
                                        if (lifecycleOwner instanceof Fragment) {
                                            fragment = (Fragment) lifecycleOwner;
                                        } else if (lifecycleOwner instanceof ComponentActivity) {
                                            fragment = null;
                                        } else {
                                            fragment = AppContextHolder.findFragment(view);
                                        }
                                        // With a fragment, the context is fragment-scoped and its
                                        // arguments come from the fragment's argument bundle.
                                        // Without one, it is activity-scoped and the arguments
                                        // come from the intent extras. Either way they are read
                                        // under the same key and are null when the bundle is
                                        // absent.
                                        if (fragment != null) {
                                            BaseBundle arguments = fragment.mArguments;
                                            Object args = arguments != null ? arguments.get("mavericks:arg") : null;
                                            contextValue = new FragmentViewModelContext(componentActivity, args, fragment);
                                        } else {
                                            BaseBundle extras = componentActivity.getIntent().getExtras();
                                            Object args = extras != null ? extras.get("mavericks:arg") : null;
                                            contextValue = new ActivityViewModelContext(componentActivity, args, viewModelStoreOwner, savedStateRegistry);
                                        }
                                        composer.updateRememberedValue(contextValue);
                                    }
                                    composer.end(false);
                                    ViewModelContext viewModelContext = (ViewModelContext) contextValue;
                                    composer.startReplaceableGroup(511388516);
                                    // Bitwise | so both changed() calls always run. The view model
                                    // is looked up again only when the class or the context
                                    // changes.
                                    boolean providerChanged = composer.changed(notesViewModelClass) | composer.changed(viewModelContext);
                                    Object viewModelValue = composer.rememberedValue();
                                    if (providerChanged || viewModelValue == empty) {
                                        viewModelValue = MavericksViewModelProvider.get(ViewModelClasses.getJavaClass(notesViewModelClass), AllaDexPageState.class, viewModelContext, ViewModelClasses.getJavaClass(notesViewModelClass).getName());
                                        composer.updateRememberedValue(viewModelValue);
                                    }
                                    composer.end(false);
                                    // Closes the group opened before the lifecycle-owner lookup,
                                    // ending the notes view-model part.
                                    composer.end(false);
                                    AllaDexPageViewModel notesViewModel = (AllaDexPageViewModel) viewModelValue;
                                    // Second lookup, for MainActivityViewModel. It never looks for
                                    // a fragment and always builds an ActivityViewModelContext
                                    // from the host activity, its intent extras and its
                                    // saved-state registry.
                                    composer.startReplaceableGroup(403151030);
                                    StaticProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
                                    // Two separate ComponentActivity lookups from the same
                                    // LocalContext. Each throws IllegalStateException with its own
                                    // message if none is found.
                                    ComponentActivity hostActivity = AppContextHolder.findComponentActivity((Context) composer.consume(localContext));
                                    if (hostActivity == null) {
                                        throw new IllegalStateException("LocalContext is not a ComponentActivity!");
                                    }
                                    composer.startReplaceableGroup(512170640);
                                    ComponentActivity ownerActivity = AppContextHolder.findComponentActivity((Context) composer.consume(localContext));
                                    if (ownerActivity == null) {
                                        throw new IllegalStateException("Composable is not hosted in a ComponentActivity!");
                                    }
                                    SavedStateRegistry activityRegistry = (SavedStateRegistry) hostActivity.mSavedStateRegistryController.savedStateRegistry;
                                    ClassReference mainViewModelClass = Reflection.getOrCreateKotlinClass(MainActivityViewModel.class);
                                    View activityView = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
                                    // hostActivity fills two of the four key slots, and the loop
                                    // below still checks all four.
                                    Object[] activityKeys = {hostActivity, ownerActivity, hostActivity, activityRegistry};
                                    composer.startReplaceableGroup(-568225417);
                                    boolean activityKeysChanged = false;
                                    for (int index = 0; index < 4; index++) {
                                        activityKeysChanged |= composer.changed(activityKeys[index]);
                                    }
                                    Object activityContextValue = composer.rememberedValue();
                                    if (activityKeysChanged || activityContextValue == empty) {
                                        BaseBundle extras = ownerActivity.getIntent().getExtras();
                                        Object args = extras != null ? extras.get("mavericks:arg") : null;
                                        activityContextValue = new ActivityViewModelContext(ownerActivity, args, hostActivity, activityRegistry);
                                        composer.updateRememberedValue(activityContextValue);
                                    }
                                    composer.end(false);
                                    ViewModelContext mainViewModelContext = (ViewModelContext) activityContextValue;
                                    composer.startReplaceableGroup(511388516);
                                    boolean mainProviderChanged = composer.changed(mainViewModelClass) | composer.changed(mainViewModelContext);
                                    Object mainViewModelValue = composer.rememberedValue();
                                    if (mainProviderChanged || mainViewModelValue == empty) {
                                        mainViewModelValue = MavericksViewModelProvider.get(ViewModelClasses.getJavaClass(mainViewModelClass), MainActivityState.class, mainViewModelContext, ViewModelClasses.getJavaClass(mainViewModelClass).getName());
                                        composer.updateRememberedValue(mainViewModelValue);
                                    }
                                    // These three ends close, in order, the provider group, the
                                    // owner-activity group and the group opened before the
                                    // host-activity lookup.
                                    composer.end(false);
                                    composer.end(false);
                                    composer.end(false);
                                    MainActivityViewModel mainViewModel = (MainActivityViewModel) mainViewModelValue;
                                    composer.startReplaceableGroup(-313405539);
                                    // The finish callback is remembered keyed on
                                    // transparentActivity, so AllaDexPage gets the same Function0
                                    // across recompositions until the activity changes.
                                    boolean activityChanged = composer.changed(transparentActivity);
                                    Object finishValue = composer.rememberedValue();
                                    if (activityChanged || finishValue == empty) {
                                        finishValue = new ActivityFinishReference(transparentActivity, 11);
                                        composer.updateRememberedValue(finishValue);
                                    }
                                    Function0 onFinish = (Function0) finishValue;
                                    composer.end(false);
                                    // Renders the page with both view models and the remembered
                                    // finish callback.
                                    ComposeHelpers.AllaDexPage(notesViewModel, mainViewModel, onFinish, composer, 64);
                                    composer.end(false);
                                    break;
                                }
                            case 3:
                                composer.startReplaceableGroup(-1125474613);
                                // Any failure, such as getSystemService returning null, is caught
                                // and handed to createFailure, so the blank screen is still
                                // composed.
                                try {
                                    ((NotificationManager) AppContextHolder.appContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
                                } catch (Throwable th) {
                                    UiHelpersKt.createFailure(th);
                                }
                                ViewModelClasses.BlankScreen(0, 1, composer, null);
                                composer.end(false);
                                break;
                            default:
                                {
                                    // The group is opened and closed at once, so the logging and
                                    // finish below run outside any group of this branch.
                                    composer.startReplaceableGroup(-1125293852);
                                    composer.end(false);
                                    LogTree tree = Logger.tree;
                                    Object[] logArgs = new Object[0];
                                    tree.getClass();
                                    // Logs with an empty argument list and then finishes the
                                    // activity, for any ordinal without a branch of its own.
                                    LogTree.log(logArgs);
                                    transparentActivity.finish();
                                    break;
                                }
                        }
                    }
                    return unit;
                }
            // Wrapper variant: the same skip check applies, and then it composes the app surface.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Builds a fresh type-0 instance with the same topic, activity and
                        // notificationId and registers it through composableLambda under a fixed
                        // key, so the branch logic runs inside AppSurface.
                        ComposeHelpers.AppSurface(ComposableLambdaKt.composableLambda(composer, 132706969, new TransparentPageContent(topic, transparentActivity, notificationId, 0)), composer, 6);
                    }
                    return unit;
                }
        }
    }
}
