/*
 * Sizes and draws a Painter as both a layout and a draw modifier. modifyConstraints derives new
 * constraints from the painter's intrinsic size scaled by contentScale, and measure plus all four
 * intrinsic queries go through it. draw fits the canvas size the same way through
 * computeScaledSize, positions the result with alignment, draws the painter with alpha under a
 * temporary translation, and then draws the wrapped content. The four fields are read on every
 * call, so changing them affects the next measure or draw.
 */
package ui.image;

import painter.Painter;
import app.layout.flow.ViewportSizer;
import painter.ViewportState;

import app.compose.util.AppUtils;

import app.comments.compose.FuturesKt;

import sizing.SizeUtils;

import app.ui.util.ResultKt;

import canvas.CanvasTransform;

import drawing.GraphicsScope;

import state.MutableStateFlow;

import constraints.Constraints;

import modifier.Alignment;
import modifier.ModifierNode;

import geometry.SizeKt;

import coroutines.BlockingDispatcher;

import layout.Arrangement;
import layout.ClipLoader;
import layout.Dimensions;
import layout.PlaylistActions;
import layout.Placeable;
import layout.RemoveSongFromPlaylistJob;
import layout.SubcomposeLayout;

import node.ArtistUiState;
import node.DrawModifier;
import node.LayoutModifier;
import node.NodeCompletable;

public final class PainterModifierNode extends ModifierNode implements DrawModifier, LayoutModifier {

    /**
     * Source of the intrinsic size checked by every sizing method, and of the pixels drawn in
     * draw.
     */
    public Painter painter;
    public Alignment alignment;
    /**
     * Supplies the scale factor applied to the painter's size in computeScaledSize.
     */
    public Arrangement contentScale;
    public float alpha;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    /**
     * Fits the painter's intrinsic size to sizeToScale. An empty target gives 0, an unspecified
     * intrinsic size gives the target itself, and a non-finite intrinsic width or height is
     * replaced by the target's. For example, an infinite intrinsic width with height 50 against a
     * 300 by 200 target gives 300 by 50 before contentScale is applied.
     */
    public final long computeScaledSize(long sizeToScale) {
        if (SizeKt.isEmpty(sizeToScale)) {
            return 0L;
        }

        long initial = this.painter.getIntrinsicSize_NH_jbRc();

        // 9205357640488583168L is the packed value of an unspecified size
        if (initial == 9205357640488583168L) {
            // There is nothing to scale, so the target is used as is.
            return sizeToScale;
        }

        float width = SizeKt.getWidth(initial);
        float height = SizeKt.getHeight(initial);

        if (Float.isInfinite(width) || Float.isNaN(width)) {
            width = SizeKt.getWidth(sizeToScale);
        }

        if (Float.isInfinite(height) || Float.isNaN(height)) {
            height = SizeKt.getHeight(sizeToScale);
        }

        long finalSize = SizeUtils.packSize(width, height);
        long scaledSize = this.contentScale.computeScaleFactor(finalSize, sizeToScale);

        float scaledWidth = Dimensions.getScaleX(scaledSize);
        float scaledHeight = Dimensions.getScaleY(scaledSize);

        // A non-finite scale factor falls back to the target size rather than producing a
        // non-finite result.
        if (Float.isInfinite(scaledWidth) || Float.isNaN(scaledWidth) || Float.isInfinite(scaledHeight) || Float.isNaN(scaledHeight)) {
            return sizeToScale;
        } else {
            return SubcomposeLayout.times(finalSize, scaledSize);
        }
    }

    /**
     * Returns the constraints unchanged when both width and height are fixed. hasBoundedWidth
     * holds only when both axes are bounded, and hasBoundedHeight only when both are bounded and
     * at least one axis is fixed.
     */
    public final long modifyConstraints(long constraints) {
        boolean hasFixedWidth = Constraints.hasFixedWidth(constraints);
        boolean hasFixedHeight = Constraints.hasFixedHeight(constraints);

        if (!hasFixedWidth || !hasFixedHeight) {
            Painter painter = this.painter;
            boolean hasBoundedWidth = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
            boolean hasBoundedHeight = false;

            long initial = painter.getIntrinsicSize_NH_jbRc();

            // With an unspecified intrinsic size, the constraints are rebuilt from their maximums
            // only when both axes are bounded and the painter's state has content; otherwise they
            // fall through and are returned unchanged.
            if (initial == 9205357640488583168L) {
                if (hasBoundedWidth) {
                    ViewportState state = (ViewportState) ((MutableStateFlow) painter.state.flow).getValue();

                    if (state.getContent() != null) {
                        constraints = Constraints.copy(constraints, Constraints.getMaxWidth(constraints), 0, Constraints.getMaxHeight(constraints), 0, 10);
                    }
                }
            } else {
                // This branch always returns, so the final return is reached only for fully fixed
                // constraints or an unspecified intrinsic size.
                if (hasBoundedWidth && (hasFixedWidth || hasFixedHeight)) {
                    hasBoundedHeight = true;
                }

                float minWidthOfConstraints;
                float minHeightOfConstraints;

                // Bounded with exactly one fixed axis: start from the maximum width and height.
                if (hasBoundedHeight) {
                    minWidthOfConstraints = Constraints.getMaxWidth(constraints);
                    minHeightOfConstraints = Constraints.getMaxHeight(constraints);
                } else {
                    float width = SizeKt.getWidth(initial);
                    float height = SizeKt.getHeight(initial);

                    // A non-finite intrinsic width falls back to the minimum width; a finite one
                    // goes through coerceInFloat with the minimum and maximum widths.
                    if (Float.isInfinite(width) || Float.isNaN(width)) {
                        minWidthOfConstraints = (float) Constraints.getMinWidth(constraints);
                    } else {
                        BlockingDispatcher asset = ImageLoaderUtils.defaultDispatcher;

                        minWidthOfConstraints = FuturesKt.coerceInFloat(
                            width,
                            Constraints.getMinWidth(constraints),
                            Constraints.getMaxWidth(constraints)
                        );
                    }

                    // Height follows the same rule; for example, a NaN intrinsic height with a
                    // minimum height of 40 gives 40.
                    if (Float.isInfinite(height) || Float.isNaN(height)) {
                        minHeightOfConstraints = (float) Constraints.getMinHeight(constraints);
                    } else {
                        BlockingDispatcher asset = ImageLoaderUtils.defaultDispatcher;

                        minHeightOfConstraints = FuturesKt.coerceInFloat(
                            height,
                            Constraints.getMinHeight(constraints),
                            Constraints.getMaxHeight(constraints)
                        );
                    }
                }

                // The starting size is fitted by computeScaledSize, rounded to ints, and coerced
                // back into the original constraints before being copied in.
                long finalSize = this.computeScaledSize(SizeUtils.packSize(minWidthOfConstraints, minHeightOfConstraints));

                float finalWidth = SizeKt.getWidth(finalSize);
                float finalHeight = SizeKt.getHeight(finalSize);

                return Constraints.copy(
                    constraints,
                    FuturesKt.coerceInWidth(
                        ResultKt.roundFloatToInt(finalWidth),
                        constraints
                    ),
                    0,
                    FuturesKt.coerceInHeight(
                        ResultKt.roundFloatToInt(finalHeight),
                        constraints
                    ),
                    0,
                    10
                );
            }
        }

        return constraints;
    }

    @Override
    public final int minIntrinsicWidth(ArtistUiState scope, RemoveSongFromPlaylistJob measurable, int contentWidth) {
        // Only a painter with a specified intrinsic size adds to the child's answer. The result is
        // the larger of the modified constraints' minimum width and the child's own intrinsic, so
        // the painter never lowers it.
        if (this.painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
            long constraints = FuturesKt.constraintsWithFlags(0, contentWidth, 7);

            return Math.max(Constraints.getMinWidth(this.modifyConstraints(constraints)), measurable.minIntrinsicWidth(contentWidth));
        }

        return measurable.minIntrinsicWidth(contentWidth);
    }

    @Override
    public final int maxIntrinsicWidth(ArtistUiState scope, RemoveSongFromPlaylistJob measurable, int contentWidth) {
        // Same rule as minIntrinsicWidth, applied to the child's maximum intrinsic width.
        if (this.painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
            long constraints = FuturesKt.constraintsWithFlags(0, contentWidth, 7);

            return Math.max(Constraints.getMinWidth(this.modifyConstraints(constraints)), measurable.maxIntrinsicWidth(contentWidth));
        }

        return measurable.maxIntrinsicWidth(contentWidth);
    }

    @Override
    public final void draw(NodeCompletable $this$draw) {
        GraphicsScope graphicsScope = $this$draw.graphicsScope;

        // The destination is the canvas size fitted by computeScaledSize, the same sizing used
        // during measurement.
        long destinationSize = this.computeScaledSize(graphicsScope.getSize());

        Alignment align = this.alignment;
        BlockingDispatcher asset = ImageLoaderUtils.defaultDispatcher;
        // Both the destination and canvas sizes are rounded and packed as int sizes before being
        // passed to align.
        long sourceOffset = AppUtils.packIntSize(ResultKt.roundFloatToInt(SizeKt.getWidth(destinationSize)), ResultKt.roundFloatToInt(SizeKt.getHeight(destinationSize)));
        long canvasSize = graphicsScope.getSize();

        long horizontalAlignment = align.align(
            sourceOffset,
            AppUtils.packIntSize(ResultKt.roundFloatToInt(SizeKt.getWidth(canvasSize)), ResultKt.roundFloatToInt(SizeKt.getHeight(canvasSize))),
            $this$draw.getLayoutDirection()
        );

        // The aligned offset is packed with x in the high 32 bits and y in the low 32; for
        // example, (10 << 32) | 20 gives offset 10, 20.
        float offsetX = (float) (int) (horizontalAlignment >> 32);
        float offsetY = (float) (int) (horizontalAlignment & 4294967295L);

        ((CanvasTransform) graphicsScope.drawContext.transform).translate(offsetX, offsetY);

        // The finally block undoes the translation even if the painter throws, so drawContent and
        // any later drawing are not shifted.
        try {
            this.painter.draw_x_KDEd0($this$draw, destinationSize, this.alpha, null);
        } finally {
            ((CanvasTransform) graphicsScope.drawContext.transform).translate(-offsetX, -offsetY);
        }

        // Content is drawn after the painter, so it appears on top of it.
        $this$draw.drawContent();
    }

    @Override
    public final int maxIntrinsicHeight(ArtistUiState scope, RemoveSongFromPlaylistJob measurable, int contentHeight) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
            // Height queries mirror the width ones, taking the larger of the modified minimum
            // height and the child's value.
            long constraints = FuturesKt.constraintsWithFlags(contentHeight, 0, 13);

            return Math.max(Constraints.getMinHeight(this.modifyConstraints(constraints)), measurable.maxIntrinsicHeight(contentHeight));
        }

        return measurable.maxIntrinsicHeight(contentHeight);
    }

    @Override
    public final int minIntrinsicHeight(ArtistUiState scope, RemoveSongFromPlaylistJob measurable, int contentWidth) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
            long constraints = FuturesKt.constraintsWithFlags(contentWidth, 0, 13);

            return Math.max(Constraints.getMinHeight(this.modifyConstraints(constraints)), measurable.minIntrinsicHeight(contentWidth));
        }

        return measurable.minIntrinsicHeight(contentWidth);
    }

    @Override
    public final PlaylistActions measure(ClipLoader $this$measure, RemoveSongFromPlaylistJob measurable, long constraints) {
        // The child is measured with the painter-adjusted constraints, and the layout takes
        // exactly the child's measured width and height.
        Placeable p = measurable.measure(this.modifyConstraints(constraints));

        return ClipLoader.layout(
            $this$measure,
            p.width,
            p.height,
            new ViewportSizer(p, 1)
        );
    }
}
