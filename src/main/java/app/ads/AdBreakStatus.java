/*
 * Holds an immutable snapshot of ad-break playback: current position, duration, break and clip
 * ids, and a start time, all fixed by the constructor. Equality and hashing cover exactly these
 * five fields, so two snapshots with the same values act as the same key. writeToParcel writes the
 * fields under numbered tags inside one framed parcel object, and CREATOR is the platform's
 * Parcelable.Creator for rebuilding instances from a parcel.
 */
package app.ads;

import app.util.ParcelWriter;

import app.cast.CastLogger;
import app.cast.CastUtils;
import app.creators.IndexedCreator;
import app.parcel.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AdBreakStatus extends ParcelableBase {

    public static final CastLogger LOGGER = new CastLogger("AdBreakStatus", null);

    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new IndexedCreator(29);
    public final long positionMs;
    public final long durationMs;
    public final String breakId;
    public final String breakClipId;
    public final long breakStartMs;

    public AdBreakStatus(long positionMs, long durationMs, String breakId, String breakClipId, long breakStartMs) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.breakStartMs = breakStartMs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBreakStatus)) {
            return false;
        }
        AdBreakStatus adBreakStatus = (AdBreakStatus) obj;
        // The three longs are compared with ==, while both string ids go through
        // CastUtils.isEqual, so no method is ever called on either id directly.
        return this.positionMs == adBreakStatus.positionMs && this.durationMs == adBreakStatus.durationMs && CastUtils.isEqual(this.breakId, adBreakStatus.breakId) && CastUtils.isEqual(this.breakClipId, adBreakStatus.breakClipId) && this.breakStartMs == adBreakStatus.breakStartMs;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping equal objects' hashes equal; a
        // null id adds 0, as Arrays.hashCode does for null elements.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.positionMs), Long.valueOf(this.durationMs), this.breakId, this.breakClipId, Long.valueOf(this.breakStartMs)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The returned position v must reach finishObjectHeader at the end, which closes the frame
        // opened here, so every field write has to fall between the two calls.
        int v = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each long field is preceded by its tag and a payload size of 8, the byte width of a
        // long, before the raw value is written.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.positionMs);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.durationMs);
        // String fields pass their tag to writeString, which writes its own header, so no separate
        // writeHeader call comes first.
        ParcelWriter.writeString(parcel, 4, this.breakId);
        ParcelWriter.writeString(parcel, 5, this.breakClipId);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.breakStartMs);
        ParcelWriter.finishObjectHeader(parcel, v);
    }
}
