/*
 * Fills a lazy column for the permission page: an entry from PermissionListItems.top, then one
 * entry per element of the list held in itemsState, then an entry from PermissionListItems.bottom.
 * Each middle entry is drawn by a PermissionListItemContent that receives the same list snapshot
 * plus every captured state, launcher, context and the coroutine scope, so the per-item UI can
 * change shared state and start activity requests.
 */
package app.permission;

import activity.ResultLauncher;

import android.content.Context;

import androidx.datastore.preferences.protobuf.K_2;

import composable.ComposableLambda;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function1;

import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;

import lambdas.SharedListLambda;

import lazylist.LazyListInterval;
import lazylist.LazyListScopeImpl;

import runtime.ReadableState;
import runtime.WritableState;

import scope.ContextScope;

public final class PermissionItemListBuilder extends Lambda implements Function1 {
    public final ReadableState itemsState;
    public final Context context;
    public final WritableState firstState;
    public final ResultLauncher firstLauncher;
    public final ResultLauncher secondLauncher;
    public final ResultLauncher thirdLauncher;
    public final ResultLauncher fourthLauncher;
    public final WritableState secondState;
    public final WritableState thirdState;
    public final WritableState fourthState;
    public final WritableState fifthState;
    public final WritableState sixthState;
    public final CoroutineScope scope;

    public PermissionItemListBuilder(WritableState itemsState, Context context, WritableState firstState,
            ResultLauncher firstLauncher, ResultLauncher secondLauncher, ResultLauncher thirdLauncher,
            ResultLauncher fourthLauncher, WritableState secondState, WritableState thirdState,
            WritableState fourthState, WritableState fifthState, WritableState sixthState,
            ContextScope contextScope) {
        super(1);
        this.itemsState = itemsState;
        this.context = context;
        this.firstState = firstState;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.thirdLauncher = thirdLauncher;
        this.fourthLauncher = fourthLauncher;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.scope = contextScope;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScopeImpl listScope = (LazyListScopeImpl) scopeArg;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        K_2.q(listScope, PermissionListItems.top);
        // The list is read once per invocation, and that one snapshot feeds the item count, the
        // key lambda and the item content, so index i means the same element in all three; a null
        // list fails at size().
        List value = (List) itemsState.getValue();
        int size = value.size();
        SharedListLambda keyLambda = new SharedListLambda(13, value);
        // This cast cannot fail, because the constructor only accepts a ContextScope for this
        // field.
        ContextScope contextScope = (ContextScope) scope;
        PermissionListItemContent itemContent = new PermissionListItemContent(value, context, firstState, firstLauncher,
                secondLauncher, thirdLauncher, fourthLauncher, secondState, thirdState, fourthState, fifthState,
                sixthState, contextScope);
        ComposableLambda itemLambda = new ComposableLambda(-632812321, itemContent, true);
        LazyListInterval interval = new LazyListInterval(null, keyLambda, itemLambda);
        // An interval of size items is added; with an empty list the count is 0, and only the top
        // and bottom entries are added around it.
        listScope.intervals.addInterval(size, interval);
        K_2.q(listScope, PermissionListItems.bottom);
        return Unit.INSTANCE;
    }
}
