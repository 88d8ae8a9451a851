/*
 * Orders aspect ratios by how well they suit a reference ratio given to the constructor. Each
 * ratio is turned into a rectangle bounded by targetRatio. Ratios whose rectangle covers the
 * reference rectangle come first, smallest area first. The rest follow by how much of targetRect
 * they overlap, largest first.
 */
package app.media;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final Rational targetRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational ratio, Rational targetRatio) {
        if (targetRatio == null) {
            targetRatio = new Rational(4, 3);
        }
        this.targetRatio = targetRatio;
        // targetRatio must be assigned before this call, because ratioToRect reads it.
        this.targetRect = ratioToRect(ratio);
    }

    public final RectF ratioToRect(Rational rational) {
        float f = (float) 0;
        if (rational.floatValue() == this.targetRatio.floatValue()) {
            return new RectF(f, f, this.targetRatio.getNumerator(), this.targetRatio.getDenominator());
        }
        if (rational.floatValue() > this.targetRatio.floatValue()) {
            // Wider than the target: width is pinned to the target numerator and height is scaled
            // down. For target 4:3 and ratio 16:9 that gives 4 by 4*9/16 = 2.25.
            return new RectF(f, f, this.targetRatio.getNumerator(), (((float) this.targetRatio.getNumerator()) * ((float) rational.getDenominator())) / ((float) rational.getNumerator()));
        }
        // Narrower than the target: height is pinned to the target denominator, so 1:1 against 4:3
        // gives 3 by 3.
        return new RectF(f, f, (((float) this.targetRatio.getDenominator()) * ((float) rational.getNumerator())) / ((float) rational.getDenominator()), this.targetRatio.getDenominator());
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Rational first = (Rational) o1;
        Rational second = (Rational) o2;
        if (first.equals(second)) {
            return 0;
        }
        RectF firstRect = ratioToRect(first);
        RectF secondRect = ratioToRect(second);
        boolean o1Fit = firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height();
        boolean o2Fit = secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height();
        if (o1Fit && o2Fit) {
            return (int) Math.signum((firstRect.width() * firstRect.height()) - (secondRect.width() * secondRect.height()));
        } else if (o1Fit) {
            return -1;
        } else if (o2Fit) {
            return 1;
        } else {
            // Negated so the larger overlap sorts first.
            return -(int) Math.signum(overlapArea(firstRect, this.targetRect) - overlapArea(secondRect, this.targetRect));
        }
    }

    public static float overlapArea(RectF a, RectF b) {
        return (a.width() < b.width() ? a.width() : b.width()) * (a.height() < b.height() ? a.height() : b.height());
    }
}
