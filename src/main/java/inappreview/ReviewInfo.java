/*
 * A value class pairing a required PendingIntent with a no-op flag, with equals, hashCode and
 * toString all built from both fields.
 */
package inappreview;

import android.app.PendingIntent;

import Hashing.Hashing;

public final class ReviewInfo extends ReviewResult {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // Null is rejected at construction, so every later method can dereference pendingIntent
        // without a check.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ReviewResult is cast straight to ReviewInfo, so a different subclass would raise
        // ClassCastException here instead of returning false.
        if (obj instanceof ReviewResult) {
            ReviewResult reviewResult = (ReviewResult) obj;
            ReviewInfo reviewInfo = (ReviewInfo) reviewResult;
            if (this.pendingIntent.equals(reviewInfo.pendingIntent) && this.isNoOp == reviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.pendingIntent.hashCode();
        boolean noOp = this.isNoOp;
        // Mixes the intent hash with 1000003, then XORs in 1231 for true or 1237 for false, the
        // values Boolean.hashCode uses, so instances that are equal always hash the same.
        return ((hashCode ^ 1000003) * 1000003) ^ (true != noOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String intentText = this.pendingIntent.toString();
        boolean noOp = this.isNoOp;
        return Hashing.appendAndClose(Hashing.concatToBuilder("ReviewInfo{pendingIntent=", intentText, ", isNoOp="), noOp, "}");
    }
}
