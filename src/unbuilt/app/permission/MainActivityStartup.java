/*
 * Coroutine body that hands a StartupWork job for the captured view model to the IO dispatcher on
 * the model's own scope, then finishes at once without waiting for it. invoke first builds a fresh
 * copy through create before running it, so one instance can be started more than once. The
 * launched work keeps running on model.scope after this body has returned.
 */
package app.permission;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScope;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import app.ui.utils.UiHelpersKt;

import kotlin.coroutines.Continuation;

import mainactivity.StartupWork;

import scheduling.IoDispatcher;

public final class MainActivityStartup extends SuspendLambda implements Function2 {
    public final MainActivityViewModel model;

    public MainActivityStartup(MainActivityViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MainActivityStartup(model, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        MainActivityStartup startup = (MainActivityStartup) create((CoroutineScope) scopeArg,
                (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit returned; this body never suspends, so
        // Unit is what it produces anyway.
        startup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpersKt.throwOnFailure(result);
        MainActivityViewModel model = this.model;
        // Dereferencing model here throws NullPointerException before anything is launched if the
        // captured view model is null.
        model.getClass();
        IoDispatcher dispatcher = CoroutineDispatchers.io;
        StartupWork work = new StartupWork(model, null);
        CoroutineBuilders.launch(model.scope, dispatcher, null, work, 2);
        return Unit.INSTANCE;
    }
}
