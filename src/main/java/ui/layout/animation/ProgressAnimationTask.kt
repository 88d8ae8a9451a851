/*
 * One animation step for the owner. It turns the stored size into a starting progress, using the
 * start size when horizontal and the end size otherwise. It then runs the owner's animator from
 * that point and writes the resulting progress back into the shared initialSizeRef through
 * SizeUtils.lerp.
 */
package ui.layout.animation

import kotlin.jvm.internal.Ref

internal class ProgressAnimationTask(
    private val owner: AnimationOwner,
    private val initialSizeRef: Ref.LongRef,
    private val targetSize: Long,
    ) : AnimationTask {
    override suspend fun invoke(scope: AnimationScope) {
        val layerUpdate = LayerUpdate(owner, scope)
        val animator = owner.animator
        val initSize = initialSizeRef.element
        val initProgress = owner.toProgress(
            if (owner.orientation == Orientation.Horizontal) {
                SizeUtils.startSize(initSize)
            } else {
                SizeUtils.endSize(initSize)
            }
        )
        val currentSize = animator.animate(layerUpdate, initProgress)
        val progress = owner.toProgress(currentSize)
        initialSizeRef.element = if (owner.orientation == Orientation.Horizontal) {
            SizeUtils.lerp(initSize, progress, 0f)
        } else {
            SizeUtils.lerp(initSize, 0f, progress)
        }
    }
}
