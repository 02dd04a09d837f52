/*
 * Packs many unrelated one-argument callbacks into one function class. The caseIndex fixed at
 * construction picks the branch that invoke runs, and captured supplies that branch's context
 * object, cast to the type the branch expects. Each call therefore depends only on those two
 * constructor values and the argument passed in. Branches cover scroll clamping, recomposer
 * shutdown, future completion, layer property syncing, alignment-line collection, state copies and
 * colour conversion. The private recordObservation helper serves case 13 by writing a read into
 * the observer's current scope table under its lock.
 */
package app.ui

import app.feature.main.ScrollBounds
import app.feature.main.DisposeAction
import app.alladex.page.AllaDexPageState
import app.ui.compose2.FutureBridge

import runtime.ChoreographerHolder
import runtime.CompositionLoop
import runtime.LoopState
import runtime.ValueObserver

import android.os.Bundle
import android.view.Choreographer

import androidx.compose.ui.node.a_2
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.o0_2

import java.util.ArrayList
import java.util.concurrent.CancellationException

import coroutines.Resumable

import context.AppContextHolder

import layout.AlignmentKey
import layout.Coordinates
import layout.LayoutLookup
import layout.SlotHandle
import layout.SlotRegistry

import typeface.TypefaceQuery
import typeface.TypefaceResolver
import props.StateSelector
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.GraphicsFunctions
import graphics.LayerModifierNode
import graphics.LayerProperties
import graphics.TransformMatrix
import graphics.TransformOrigins
import colorspace.ColorSpaceCatalog
import colorspace.ColorSpaceModel
import numbers.FloatClamp
import input.StateUpdate
import input.UpdateNode
import ranges.IndexRange
import text.TextSlices
import units.DisplayDensity
import handlers.EventSink
import events.Event
import nodes.TargetNode
import config.Settings
import saveable.RestorableHolder
import snapshot.ReadObserver
import maps.ObjectIntTable
import node.AlignmentCollector
import node.AlignmentOwner
import node.Coordinator
import node.NodeOwners
import node.ObserverActions
import node.TraversalAction
import modifier.TraversedNode
import modifier.WaitingNode
import channels.SignalChannel
import animation.Vector4
import lambdas.IndexedLambda
import collections.BaseMap
import collections.ListLookup

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One-argument function object whose body is selected by caseIndex.
class SwitchLambda(val captured: Any?, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Any caseIndex outside 0 to 28 falls to the else branch, which works on a Vector4. It clamps
     * second and first to 0..1 and third and fourth to -0.5..0.5, then builds a colour in the Lab
     * space. It converts that colour to the captured colour space. For example, second 1.4 becomes
     * 1 and fourth -0.9 becomes -0.5.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { p1 as StatefulViewModel; (captured as ExecutionPolicyFactory).settings.javaClass; ExecutionBlocking.No }
        1 -> ComponentConfig.restoreState(captured as Bundle, p1 as StoreState, false)
        // Rebuilds the query with a null family but the same weight, style, synthesis and loader
        // key, so the resolver's lookup ignores the requested family.
        2 -> { val query = p1 as TypefaceQuery; val withoutFamily = TypefaceQuery(null, query.weight, query.style, query.synthesis, query.loaderKey); (captured as TypefaceResolver).resolve(withoutFamily).value }
        3 -> (captured as StateSelector).get(p1 as StoreState)
        // Hands the values array and these coordinates to the root's transformFrom, then returns
        // Unit. The branch's only effect is what transformFrom does with that array.
        4 -> { val matrix = (p1 as TransformMatrix).values; val coordinates = captured as Coordinates; LayoutLookup.findRoot(coordinates).transformFrom(coordinates, matrix); Unit }
        // Returns the delta actually consumed. With offset 90, maximum 100 and delta = 20, target = 110, so
        // delta becomes 10 and offset ends at 100. With offset 30 and delta = -50, delta becomes -30.
        5 -> { var delta = (p1 as Number).toFloat(); val bounds = captured as ScrollBounds; val target = bounds.offset.current() + delta; val maximum = bounds.maximum
                // Clamping adjusts only the delta, so the offset is written once, and the caller
                // learns how much of the requested delta was used.
                if (target > maximum.current()) delta = maximum.current() - bounds.offset.current() else if (target < 0f) delta = -bounds.offset.current()
                val offset = bounds.offset; offset.update(offset.current() + delta); delta }
        // Ignores the completion cause and unregisters the captured frame callback from the shared
        // choreographer.
        6 -> { p1 as Throwable?; ChoreographerHolder.choreographer.removeFrameCallback(captured as Choreographer.FrameCallback); Unit }
        // The cancellation exception carries the job's completion cause as its cause, so the
        // original failure stays reachable from the cancel.
        7 -> { val ex = p1 as Throwable?; val cce = CancellationException("Recomposer effect job completed").also { it.initCause(ex) }
                // Holding the loop's lock makes the job check and the phase publish one step for
                // other users of the same loop.
                synchronized((captured as CompositionLoop).lock) {
                    val job = (captured as CompositionLoop).job
                    // With a job present, the loop moves to ShuttingDown, cancels the job, drops
                    // the awaiter and attaches a callback for the job's completion. Without a job,
                    // it stores the cause and publishes ShutDown directly.
                    if (job != null) { (captured as CompositionLoop).phase.publish(LoopState.ShuttingDown); CompositionLoop.activeLoops; job.cancel(cce); (captured as CompositionLoop).awaiter = null; job.onCompletion(CapturingLambda(11, captured as CompositionLoop, ex)) }
                    else { (captured as CompositionLoop).closeCause = cce; (captured as CompositionLoop).phase.publish(LoopState.ShutDown) }
                }
                Unit }
        // Forwards the argument to the captured observer's record.
        8 -> { (captured as ValueObserver).record(p1); Unit }
        9 -> { (captured as a_2).T(p1 as DisplayDensity); Unit }
        // Compares by identity, so a collection containing itself prints a placeholder instead of
        // recursing into its own toString.
        10 -> if (p1 === captured) "(this Collection)" else p1.toString()
        11 -> { val entry = p1 as Map.Entry<*, *>; val key = entry.key; val value = entry.value; val map = captured as BaseMap
                // Applies the same identity guard to map entries. A map holding itself as a value
                // under key k prints k=(this Map).
                val keyText = if (key === map) "(this Map)" else key.toString(); val valueText = if (value === map) "(this Map)" else value.toString(); "$keyText=$valueText" }
        // With no registry the elvis yields true, so any value counts as savable; otherwise the
        // registry decides.
        12 -> { val holder = captured as RestorableHolder; holder.registry?.canSave(p1) ?: true }
        // Delegates to recordObservation, which records nothing while the observer is paused.
        13 -> { recordObservation(p1); Unit }
        14 -> { (p1 as TargetNode).handle(captured as Settings); true }
        // With no throwable, the future must already be done, or the requirement fails. A
        // cancellation cancels the future with interruption. Any other error fails the future with
        // its cause when present, else with the error itself.
        15 -> { val throwable = p1 as Throwable?; val bridge = captured as FutureBridge; if (throwable == null) { if (!bridge.future.isDone()) throw IllegalArgumentException("Failed requirement.") } else if (throwable is CancellationException) { bridge.future.cancel(true) } else { val future = bridge.future; val cause = throwable.cause; future.fail(cause ?: throwable) }; Unit }
        // Copies each layer property from the modifier node. For fields checked inline, it ORs a
        // distinct bit into dirtyFlags only when the value differs, so an unchanged node leaves
        // the flags alone. For example, a new scaleY and translationX add 2 and 8, giving 10 from
        // zero. Alpha, shadow elevation, shape and shadow colours go through the layer's update
        // methods instead.
        16 -> { val layer = p1 as LayerProperties; val source = captured as LayerModifierNode; val scaleX = source.scaleX; if (layer.scaleX != scaleX) { layer.dirtyFlags = layer.dirtyFlags or 1; layer.scaleX = scaleX }; val scaleY = source.scaleY; if (layer.scaleY != scaleY) { layer.dirtyFlags = layer.dirtyFlags or 2; layer.scaleY = scaleY }; layer.updateAlpha(source.alpha); val translationX = source.translationX; if (layer.translationX != translationX) { layer.dirtyFlags = layer.dirtyFlags or 8; layer.translationX = translationX }; val translationY = source.translationY; if (layer.translationY != translationY) { layer.dirtyFlags = layer.dirtyFlags or 16; layer.translationY = translationY }; layer.updateShadowElevation(source.shadowElevation); val rotationX = source.rotationX; if (layer.rotationX != rotationX) { layer.dirtyFlags = layer.dirtyFlags or 256; layer.rotationX = rotationX }; val rotationY = source.rotationY; if (layer.rotationY != rotationY) { layer.dirtyFlags = layer.dirtyFlags or 512; layer.rotationY = rotationY }; val rotationZ = source.rotationZ; if (layer.rotationZ != rotationZ) { layer.dirtyFlags = layer.dirtyFlags or 1024; layer.rotationZ = rotationZ }; val cameraDistance = source.cameraDistance; if (layer.cameraDistance != cameraDistance) { layer.dirtyFlags = layer.dirtyFlags or 2048; layer.cameraDistance = cameraDistance }; val origin = source.transformOrigin; val currentOrigin = layer.transformOrigin; val defaultOrigin = TransformOrigins.defaultValue; if (currentOrigin != origin) { layer.dirtyFlags = layer.dirtyFlags or 4096; layer.transformOrigin = origin }; layer.updateShape(source.shape); val clip = source.clip; if (layer.clip != clip) { layer.dirtyFlags = layer.dirtyFlags or 16384; layer.clip = clip }; if (null != null) layer.dirtyFlags = layer.dirtyFlags or 131072; layer.updateAmbientShadowColor(source.ambientShadowColor); layer.updateSpotShadowColor(source.spotShadowColor); val strategy = source.compositingStrategy; if (!GraphicsFunctions.sameMode(layer.compositingStrategy, strategy)) { layer.dirtyFlags = layer.dirtyFlags or 32768; layer.compositingStrategy = strategy }; Unit }
        17 -> DisposeAction(captured as k0_2, 4)
        // compareAndSet lets only the call that flips the shared flag from false to true offer
        // Unit to the channel. Later calls still return Unit but send nothing.
        18 -> { val sent = o0_2.b; val flag = sent.compareAndSet(false, true); val result = Unit; if (flag) (captured as SignalChannel).offer(result); result }
        // The node applies the update before its optional listener sees it.
        19 -> { val update = p1 as StateUpdate; val node = captured as UpdateNode; node.update(update); node.listener?.invoke(update); Unit }
        20 -> TextSlices.slice(captured as CharSequence, p1 as IndexRange)
        // Missing counts default to 0, so a list shorter than four still fills every field.
        // Indexes 0 to 3 feed total, active, completed and incomplete notes, each paired with a
        // string resource label.
        21 -> { val state = p1 as AllaDexPageState; val counts = captured as ArrayList<*>; state.copy(
            totalNotes = Pair(((ListLookup.elementOrNull(0, counts) ?: 0) as Int).toString(), AppContextHolder.appContext().getString(2131886453)),
            totalActiveNotes = Pair(((ListLookup.elementOrNull(1, counts) ?: 0) as Int).toString(), AppContextHolder.appContext().getString(2131886109)),
            totalCompletedNotes = Pair(((ListLookup.elementOrNull(2, counts) ?: 0) as Int).toString(), AppContextHolder.appContext().getString(2131886172)),
            totalIncompleteNotes = Pair(((ListLookup.elementOrNull(3, counts) ?: 0) as Int).toString(), AppContextHolder.appContext().getString(2131886258))
        ) }
        // A matched node clears the captured flag and stops the traversal; an unmatched node lets
        // it continue.
        22 -> { val node = p1 as TraversedNode; if (node.matched) { val flag = captured as Ref.BooleanRef; flag.element = false
                TraversalAction.CancelTraversal } else TraversalAction.ContinueTraversal }
        // Cancels any pending work with the cause and then clears it, so a repeated call finds
        // null and does nothing.
        23 -> { val cause = p1 as Throwable?; val waiting = captured as WaitingNode; waiting.pending?.cancelWith(cause); waiting.pending = null; Unit }
        // Resumes the continuation with Unit whatever the completion cause was.
        24 -> { val ex = p1 as Throwable?; val continuation = captured as Resumable; continuation.resume(Unit); Unit }
        25 -> { val entry = p1 as Map.Entry<*, *>; val key = entry.key; val handle = entry.value as SlotHandle; val registry = captured as SlotRegistry
                // An entry whose key sits among the first activeCount positions of keyIndex is
                // kept and yields false. Any other entry has its handle disposed and yields true.
                // For example, with activeCount 2 and the key at index 3, the handle is disposed.
                val idx = registry.keyIndex.indexOf(key); if (idx >= 0 && idx < registry.activeCount) false else { handle.dispose(); true } }
        // Only ready owners contribute, and dirty lines are refreshed first so the recorded
        // positions are current.
        26 -> { val alignmentOwner = p1 as AlignmentOwner; if (alignmentOwner.isReady()) {
                if (alignmentOwner.lines().dirty) alignmentOwner.refresh()
                val positions = alignmentOwner.lines().positions.entries.iterator()
                val collector = captured as AlignmentCollector; while (positions.hasNext()) { val entry = positions.next(); AlignmentCollector.record(collector, entry.key as AlignmentKey, (entry.value as Number).toInt(), alignmentOwner.coordinator()) }
                // Walks parent coordinators up to the collector owner's coordinator. At each level
                // it records every key that level has lines for, at that level's position. The
                // parent!! requires the chain to reach the owner before it runs out.
                var current = alignmentOwner.coordinator().parent!!
                while (current != collector.owner.coordinator()) { val keys = collector.linesOf(current).keys as Set<AlignmentKey>; for (key in keys) AlignmentCollector.record(collector, key, collector.positionOf(current, key), current); current = current.parent!! }
            }; Unit }
        // Passes the event to the sink and always reports it handled.
        27 -> { val event = p1 as Event; val sink = captured as EventSink; sink.accept(event); true }
        28 -> { val canvas = p1 as DrawCanvas; val coordinator = captured as Coordinator
                // When attached, it draws under the owner's snapshot observer, so reads made
                // during the draw are tied to layerChanged, and it clears drawSkipped. A detached
                // node only sets drawSkipped.
                if (coordinator.layoutNode.isAttached()) { val snap = NodeOwners.requireOwner(coordinator.layoutNode).snapshotObserver; val sharedScope = Coordinator.sharedScope; snap.observeReads(coordinator, ObserverActions.layerChanged, IndexedLambda(13, coordinator, canvas)); coordinator.drawSkipped = false }
                else coordinator.drawSkipped = true; Unit }
        else -> { val arg = p1 as Vector4; val color = GraphicsFunctions.colorOf(
            FloatClamp.clamp(arg.second, 0f, 1f),
            FloatClamp.clamp(arg.third, -0.5f, 0.5f),
            FloatClamp.clamp(arg.fourth, -0.5f, 0.5f),
            FloatClamp.clamp(arg.first, 0f, 1f),
            ColorSpaceCatalog.labSpace
        ); ColorValue(ColorValue.convert(color, captured as ColorSpaceModel)) }
    }

    // Records a read of the value for the scope that is currently being observed.
    private fun recordObservation(value: Any?): Any {
        val observer = captured as ReadObserver
        // While the observer is paused, reads are dropped without taking the lock.
        if (!observer.paused) {
            synchronized(observer.lock) {
                // Both currentMap and its currentScope must be set when a read arrives; the !!
                // throws otherwise.
                val reads = observer.currentMap!!
                val scope = reads.currentScope!!
                val token = reads.currentToken
                var table = reads.currentReads
                // The first read in a scope creates its table and registers it under that scope,
                // so later reads in the same scope reuse it through currentReads.
                if (table == null) {
                    table = ObjectIntTable()
                    reads.currentReads = table
                    reads.scopeToReads.set(scope, table)
                }
                // Records the read against the current token and scope in that table.
                reads.recordRead(value, token, scope, table)
            }
        }
        return Unit
    }
}
