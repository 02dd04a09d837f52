/*
 * Supplies the content for one index of the permission list as a four-argument lambda taking item
 * scope, index, composer and change bits. It holds the item list, context, six writable states,
 * four result launchers and a coroutine scope, all fixed at construction. It passes them, with the
 * model at the index, to ComposeUtils.PermissionItem. When the change bits show nothing differs
 * and the composer allows skipping, the whole item is skipped.
 */
package app.permission;

import activity.ResultLauncher;

import android.content.Context;

import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel;

import app.ui.compose2.ComposeUtils;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function4;

import java.util.List;

import jvm.Lambda;

import lazylist.LazyItemScope;

import runtime.Composer;
import runtime.WritableState;

import scope.ContextScope;

/**
 * Item content for the permission list: draws the model at the given index with the shared page
 * states and launchers.
 */
public final class PermissionListItemContent extends Lambda implements Function4 {
    public final List items;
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

    public PermissionListItemContent(List items, Context context, WritableState firstState, ResultLauncher firstLauncher,
            ResultLauncher secondLauncher, ResultLauncher thirdLauncher, ResultLauncher fourthLauncher,
            WritableState secondState, WritableState thirdState, WritableState fourthState, WritableState fifthState,
            WritableState sixthState, ContextScope contextScope) {
        // super(4) matches the four arguments that invoke unpacks.
        super(4);
        this.items = items;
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
        // The constructor takes a ContextScope, which is stored as the CoroutineScope handed to
        // each item.
        this.scope = contextScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        // Index and change flags arrive boxed as Object, so they are unwrapped through Number.
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Each parameter owns a group of bits in changed. When the caller left the scope group at
        // 0, the composer compares the scope itself: 4 means changed, 2 means unchanged. The index
        // gets 32 or 16 the same way.
        if ((changed & 0xe) == 0) {
            // Example: changed = 0 with scope and index unchanged gives dirty 2, then 2 | 16 = 18
            // in the test below. 18 & 0x2db is 18, not 146, so the item is drawn. A skip also
            // needs bit 128, which only the caller can set in changed.
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 146 = 2 + 16 + 128, the unchanged pattern for every group checked under mask 0x2db. Only
        // then, and with skipping allowed, does the item keep its previous UI.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x2db) == 146
                && composer.getSkipping()) {
            // items is never read on this path.
            composer.skipToGroupEnd();
        } else {
            // items is the same list whose size was registered with the lazy list, so index stays
            // below its size unless that list is changed afterwards.
            PermissionRequiredPageItemModel model = (PermissionRequiredPageItemModel) items.get(index);
            // The group opened here is closed by end(false) after the item. The skip branch opens
            // no group.
            composer.startReplaceableGroup(1142005828);
            // The fields are passed in constructor order, with the model at index in place of the
            // list.
            ComposeUtils.PermissionItem(model, context, firstState, firstLauncher, secondLauncher, thirdLauncher,
                    fourthLauncher, secondState, thirdState, fourthState, fifthState, sixthState, scope,
                    composer, 920949184, 566);
            composer.end(false);
        }
        // Both branches return Unit. The item's output is what it wrote into the composer.
        return Unit.INSTANCE;
    }
}
