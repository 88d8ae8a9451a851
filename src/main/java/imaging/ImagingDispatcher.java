/*
 * One class that acts as component factory, value function and consumer, with its behavior chosen
 * by the kind passed in at construction. As a consumer, kind 6 releases a ReleasableEntry's
 * resource and every other kind shuts down an ExecutorService. As a function, kinds 4, 5, 7, 12
 * and 13 map names, track groups and pair halves, and every other kind packs a TrackSet's groups
 * into a Bundle. As a factory, kinds 0 to 2 call TransportRegistrar and all others call
 * FirebaseInstallationsRegistrar.
 */
package imaging;

import named.NamedItem;

import function.ValueFunction;

import collect.FixedList;
import collect.FixedListIterator;
import collect.FixedLists;
import collect.ListTransforms;

import deps.DependencyContainer;

import factory.ComponentFactory;

import app.compose.util.AppUtils;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import tracks.TrackGroupInfo;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import callback.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import player.ReleasableEntry;
import player.TrackSet;
import player.TrackSource;

public final class ImagingDispatcher implements ComponentFactory, ValueFunction, Consumer {
    public final int kind;


    public ImagingDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Wraps AppUtils.decodeRotatedBitmap so that both a ParserException and an IOException surface
     * as ImageDecoderException. The parser message reports data.length and the given length
     * separately, since the two can differ.
     */
    public static Bitmap decodeBitmap(byte[] data, int length) throws ImageDecoderException {
        try {
            return AppUtils.decodeRotatedBitmap(data, length, -1);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public void accept(Object p1) {
        // The argument must match the kind: a ReleasableEntry for kind 6, an ExecutorService for
        // the rest. A mismatch fails with ClassCastException.
        switch (this.kind) {
            case 6: {
                ReleasableEntry p1x = (ReleasableEntry) p1;
                p1x.resource.release();
                return;
            }


            default: {
                ExecutorService p1x = (ExecutorService) p1;
                p1x.shutdown();
                return;
            }
        }
    }

    @Override
    public Object apply(Object p1) {
        switch (this.kind) {
            case 5: {
                TrackSource p1x = (TrackSource) p1;
                FixedList p1x_1 = p1x.currentTracks().groups;
                FixedList items = p1x_1;
                // Each group of the current tracks is mapped through a kind-7 instance, which
                // returns TrackGroupInfo.group. The mapped list is then passed to
                // FixedLists.copyOf.
                return FixedLists.copyOf(ListTransforms.transform(new ImagingDispatcher(7), items));
            }

            case 4: {
                NamedItem p1x_1 = (NamedItem) p1;
                // This getClass() call acts as a null check: a null item throws
                // NullPointerException before the simple class name is read.
                p1x_1.getClass();
                return p1x_1.getClass().getSimpleName();
            }

            case 7: {
                TrackGroupInfo p1x_1 = (TrackGroupInfo) p1;
                return p1x_1.group;
            }


            case 12:
                // Kinds 12 and 13 return the first and second halves of an ItemPair, respectively.
                return ((pairs.ItemPair) p1).first;


            case 13:
                return ((pairs.ItemPair) p1).second;

        }
        // Every kind not matched above, including 0 to 3 and 6, falls through to this TrackSet
        // path. The argument therefore has to be a TrackSet here.
        TrackSet p1x = (TrackSet) p1;
        p1x.getClass();
        Bundle bundle = new Bundle();
        FixedList p1x_1 = p1x.groups;
        // The list is presized to the group count and filled in group order with each group's own
        // bundle.
        ArrayList list = new ArrayList(p1x_1.size);
        FixedListIterator it = p1x_1.listIterator(0);
        while (it.hasNext()) {
            list.add(((TrackGroupInfo) it.next()).toBundle());
        }
        bundle.putParcelableArrayList(TrackSet.GROUPS_KEY, list);
        return bundle;
    }

    @Override
    public Object create(DependencyContainer p1) {
        // Kinds 1, 2 and 0 select TransportRegistrar methods b, a and c. Every other kind,
        // including those used for apply and accept, goes to FirebaseInstallationsRegistrar.a.
        switch (this.kind) {
            case 1:
                return TransportRegistrar.b(p1);


            case 2:
                return TransportRegistrar.a(p1);


            case 0:
                return TransportRegistrar.c(p1);
                
            default:
                return FirebaseInstallationsRegistrar.a(p1);
        }
    }

}
