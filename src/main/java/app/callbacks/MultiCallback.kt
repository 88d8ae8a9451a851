/*
 * Runs one of twenty-nine numbered callback bodies, or a fallback, inside a single one-argument
 * function object. Each MultiCallback pairs a target with a kind, and invoke casts both the target
 * and the argument to the types that kind expects before acting. Most bodies push values from the
 * target onto the argument, such as layer transforms onto a LayerScope or log fields into a map,
 * and return Unit. A few return a computed value instead. Kind 22 builds a fresh instance of
 * itself to walk a node tree, and kind 18 does its work while holding the cache's lock.
 */
package app.callbacks

import analytics.core.AnalyticsClient
import analytics.destinations.PluginName
import analytics.plugins.DestinationType
import analytics.plugins.NamedPlugin
import analytics.plugins.Plugin
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.actions.Consumer
import app.collections.ReadCounter
import app.collections.ValueListener
import app.drawing.CanvasScope
import app.flow.ErrorResult
import app.flow.ResourceOwner
import app.graphics.Color2
import app.graphics.LayerProperties
import app.graphics.LayerScope
import app.input.InputAction
import app.io.Cancellable
import app.layout.NodeCanvasScope
import app.layout.NodeOwner
import app.layout.TraversalAction
import app.metrics.UsageSampler
import app.motion.FloatAnimation
import app.motion.MotionState
import app.onboarding.routes.CaptureNodeHolder
import app.results.ResultHolder
import app.results.ResultReporter
import app.results.ResultSink
import app.runtime.ChoreographerHolder
import app.runtime.CoroutineContextHolder
import app.runtime.FrameCallbackListener
import app.runtime.IntCell
import app.runtime.ValueSink
import app.saving.SavePredicateHolder
import app.state.ModifierCache
import app.state.PointerInput
import app.storage.Closeable2
import app.task.CaptureRequestHolder
import app.text.KeyedRequest
import app.text.RequestResolver
import app.theme.ShadowDefaults
import app.transfer.TransferState
import app.transform.TransformState
import app.tree.TargetNode
import app.ui.common.TreeUtils
import app.ui.compose.AnimatedFloat
import app.ui.compose.GraphicsMath
import app.units.PackedIntSize
import app.units.ScreenDensity
import kotlin.jvm.internal.Lambda

/**
 * A single-argument callback whose body is chosen by [kind]; [target] is the value
 * that body works on.
 */
class MultiCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The kind picks the branch, and each branch hard-casts target and arg, so pairing a kind with
     * the wrong types throws ClassCastException. The branches that return something other than
     * Unit are 3, 11, 12, 16, 17, 22 and the fallback.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (target as RemoveSongFromPlaylistJob).perform(arg as InputAction)
                return Unit
            }
            1 -> {
                // Only a non-null argument triggers cancellation, so invoking with null does
                // nothing.
                if (arg != null) {
                    (target as CancellationSignal).cancel()
                }
                return Unit
            }
            2 -> {
                // The argument is the sink, and the holder's current value is read at call time,
                // not when the callback was built.
                ResultReporter.report(arg as ResultSink, (target as ResultHolder).value)
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as MutableList<Any?>).add((target as UsageSampler).invoke() as Float)
                // Returns true after appending the sampled Float, and the argument must be a
                // mutable list.
                return true
            }
            4 -> {
                // Only Exception subclasses are caught, so an Error thrown by cancel still
                // propagates.
                try {
                    (target as Cancellable).cancel()
                } catch (e: Exception) {
                    // a failed cancellation is ignored
                }
                return Unit
            }
            5 -> {
                val error = arg as Throwable?
                val owner = target as ResourceOwner
                // A null error means normal completion, so the result is left untouched and only
                // the resource below is handled.
                if (error != null) {
                    owner.result.complete(ErrorResult(error))
                }
                // Comparing the raw value against the marker by identity means a resource that was
                // never set is not closed.
                if (owner.resource.rawValue !== UninitializedMarker.VALUE) {
                    (owner.resource.value as Closeable2).close()
                }
                return Unit
            }
            6 -> {
                val delta = (arg as Number).toFloat()
                val animated = (target as CaptureNodeHolder).node as AnimatedFloat
                // Adds the delta to the current value, so a state of 10.0 with an argument of 2.5
                // sets 12.5.
                animated.setValue(animated.state.floatValue() + delta)
                return Unit
            }
            7 -> {
                val value = ((arg as MotionState).state.value as Number).toFloat()
                (target as AnimatedFloat).setValue(value)
                return Unit
            }
            8 -> {
                val scope = arg as LayerScope
                val progress = ((target as FloatAnimation).currentValue() as Number).toFloat()
                val scaled = GraphicsMath.scaleTarget(scope, progress)
                val base = GraphicsMath.scaleBase(scope, progress)
                // The Y scale is the ratio of the two computed values. For example, scaled 50 over
                // base 100 gives 0.5. A zero base falls back to 1.0 rather than dividing by zero.
                scope.setScaleY(if (base == 0.0f) 1.0f else scaled / base)
                scope.setTransformOrigin(GraphicsMath.origin)
                return Unit
            }
            9 -> {
                // the width sits in the upper 32 bits of the packed size
                val width = ((arg as PackedIntSize).packed shr 32).toInt()
                (target as IntCell).set(width)
                return Unit
            }
            10 -> {
                (arg as LayerScope).setAlpha(((target as CoroutineContextHolder).value as Number).toFloat())
                return Unit
            }
            11 -> {
                (arg as Number).toFloat()
                return (target as ScreenDensity).convert(56)
            }
            12 -> {
                // Rebuilds the request with its first constructor field set to null, keeping
                // weight, style, synthesis and cache key. The resolver therefore sees every
                // setting except that one field.
                val request = arg as KeyedRequest
                val weight = request.weight
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                val style = request.style
                val withoutFamily = KeyedRequest(null, weight, style, synthesis, cacheKey)
                return (target as RequestResolver).resolve(withoutFamily).value
            }
            13 -> {
                ChoreographerHolder.choreographer.removeFrameCallback(target as FrameCallbackListener)
                return Unit
            }
            14 -> {
                (target as ValueSink).accept(arg)
                return Unit
            }
            15 -> {
                if (arg is PointerInput) {
                    // A PointerInput is marked with a read before it is handed to the listener,
                    // and any other argument is added unchanged.
                    arg.recordRead(4)
                }
                (target as ValueListener).add(arg)
                return Unit
            }
            16 -> {
                // The argument is ignored, and the holder's request is returned as-is.
                return (target as CaptureRequestHolder).request
            }
            17 -> {
                val predicate = (target as SavePredicateHolder).predicate
                // A missing predicate accepts every argument.
                return if (predicate != null) predicate.test(arg) else true
            }
            18 -> {
                val cache = target as ModifierCache
                // Reads are recorded under the cache lock. The two non-null assertions require an
                // active scope set with a current scope, otherwise a NullPointerException is
                // thrown inside the lock.
                synchronized(cache.lock) {
                    val scopes = cache.activeScopes!!
                    val scope = scopes.currentScope!!
                    val token = scopes.currentToken
                    var reads = scopes.currentReads
                    // The counter is created lazily on the first read and stored both as the
                    // current counter and in scopeReads under the scope, so later reads in the
                    // same scope reuse it.
                    if (reads == null) {
                        reads = ReadCounter()
                        scopes.currentReads = reads
                        scopes.scopeReads.put(scope, reads)
                    }
                    scopes.record(arg, token, scope, reads)
                }
                return Unit
            }
            19 -> {
                (target as NodeOwner).setDensity(arg as ScreenDensity)
                return Unit
            }
            20 -> {
                (target as TransferState).failed = true
                return Unit
            }
            21 -> {
                val scope = arg as LayerScope
                val transform = target as TransformState
                // NaN marks a property as unset, and only set properties are written to the scope.
                // If either pivot is set, the other defaults to 0.5, so pivotX 0.2 with pivotY NaN
                // gives an origin of (0.2, 0.5).
                if (!transform.pivotX.isNaN() || !transform.pivotY.isNaN()) {
                    scope.setTransformOrigin(
                        Color2.transformOrigin(
                            if (transform.pivotX.isNaN()) 0.5f else transform.pivotX,
                            if (!transform.pivotY.isNaN()) transform.pivotY else 0.5f,
                        )
                    )
                }
                if (!transform.rotationX.isNaN()) {
                    scope.setRotationX(transform.rotationX)
                }
                if (!transform.rotationY.isNaN()) {
                    scope.setRotationY(transform.rotationY)
                }
                if (!transform.rotationZ.isNaN()) {
                    scope.setRotationZ(transform.rotationZ)
                }
                if (!transform.translationX.isNaN()) {
                    scope.setTranslationX(transform.translationX)
                }
                if (!transform.translationY.isNaN()) {
                    scope.setTranslationY(transform.translationY)
                }
                if (!transform.shadowElevation.isNaN()) {
                    scope.setShadowElevation(transform.shadowElevation)
                }
                // As with the pivot, setting either scale writes both, and the unset one becomes
                // 1.0.
                if (!transform.scaleX.isNaN() || !transform.scaleY.isNaN()) {
                    scope.setScaleX(if (transform.scaleX.isNaN()) 1.0f else transform.scaleX)
                    scope.setScaleY(if (!transform.scaleY.isNaN()) transform.scaleY else 1.0f)
                }
                if (!transform.alpha.isNaN()) {
                    scope.setAlpha(transform.alpha)
                }
                return Unit
            }
            22 -> {
                val node = arg as TargetNode
                val action: TraversalAction
                // A detached node is skipped together with its whole subtree and keeps its child
                // and target fields.
                if (!node.attachedNode.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.activeChild
                    action = TraversalAction.ContinueTraversal
                    if (child != null) {
                        val childNode = child as TargetNode
                        // The child is visited by a new instance with the same target and kind.
                        // Its descendants are walked only if that visit says to continue.
                        val visitor = MultiCallback(target, 22)
                        if (visitor.invoke(childNode) == action) {
                            TreeUtils.traverseDescendants(childNode, visitor)
                        }
                    }
                    // After the child is handled, the attached node's active child and last target
                    // are cleared.
                    node.activeChild = null
                    node.lastTarget = null
                }
                return action
            }
            23 -> {
                val canvas = arg as CanvasScope
                (target as Consumer).invoke(canvas)
                (canvas as NodeCanvasScope).drawContent()
                return Unit
            }
            24 -> {
                val scope = arg as LayerScope
                val element = target as ShadowGraphicsLayerElement
                val elevation = element.elevation
                // Elevation is scaled by the current density, so an elevation of 4 at density 2.5
                // sets 10.
                scope.setShadowElevation(scope.densitySource.density() * elevation)
                scope.setShape(element.shape)
                scope.setClip(element.clip)
                scope.setAmbientShadowColor(element.ambientColor)
                scope.setSpotShadowColor(element.spotColor)
                return Unit
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<String, Any?>
                // Fills the argument map in place with the throwable's text and a fixed message.
                map["error"] = (target as Throwable).toString()
                map["message"] = "Exception in Analytics Scope"
                return Unit
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<String, Any?>
                map["message"] = "configured"
                val client = target as AnalyticsClient
                map["apihost"] = client.configuration.apiHost
                val configuration = client.configuration
                map["cdnhost"] = configuration.cdnHost
                // For example, flushAt 20 with flushInterval 30 produces "at:20 int:30 pol:0".
                map["flush"] = "at:${configuration.flushAt} int:${configuration.flushInterval} pol:0"
                map["config"] = "seg:true"
                return Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<String, Any?>
                map["message"] = "added"
                val plugin = target as Plugin
                val key = if (plugin is NamedPlugin) (plugin as PluginName).key else null
                // A named plugin with a non-empty key is labelled with the destination type and
                // its key. Every other plugin is labelled with its type and class.
                if (plugin is NamedPlugin && key != "") {
                    map["plugin"] = "${DestinationType.Destination}-$key"
                } else {
                    map["plugin"] = "${plugin.type}-${plugin.javaClass}"
                }
                return Unit
            }
            28 -> {
                val scope = arg as LayerScope
                val layer = target as LayerProperties
                // Scale, alpha, elevation, Z rotation, origin, shape, clip and shadow colours come
                // from the properties. Translation and X/Y rotation are reset to zero, and the
                // render effect is cleared.
                scope.setScaleX(layer.scaleX)
                scope.setScaleY(layer.scaleY)
                scope.setAlpha(layer.alpha)
                scope.setTranslationX(0.0f)
                scope.setTranslationY(0.0f)
                scope.setShadowElevation(layer.shadowElevation)
                scope.setRotationX(0.0f)
                scope.setRotationY(0.0f)
                scope.setRotationZ(layer.rotationZ)
                val cameraDistance = layer.cameraDistance
                // The dirty flag is raised only when the distance actually differs, so an
                // unchanged value leaves the flags as they were.
                if (scope.cameraDistance != cameraDistance) {
                    // mark the camera distance as changed
                    scope.dirtyFlags = scope.dirtyFlags or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(layer.transformOrigin)
                scope.setShape(layer.shape)
                scope.setClip(layer.clip)
                scope.setRenderEffect(null)
                scope.setAmbientShadowColor(layer.ambientShadowColor)
                scope.setSpotShadowColor(layer.spotShadowColor)
                return Unit
            }
            else -> {
                // The identity check prints "(this)" only for the target object itself. An equal
                // but distinct object goes through toString, and a null argument yields "null".
                return if (arg === target) "(this)" else arg.toString()
            }
        }
    }
}
