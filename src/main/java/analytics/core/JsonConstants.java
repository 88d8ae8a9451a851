/*
 * Builds one empty JsonObject in the static initializer, right after G_2.D() runs, and every
 * reader of EMPTY_OBJECT shares that same instance.
 */
package analytics.core;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import pb.EmptyList;
import pb.EmptyMap;
import pb.G_2;

public abstract class JsonConstants {
    public static final JsonObject EMPTY_OBJECT;

    static {
        G_2.D();
        EMPTY_OBJECT = new JsonObject(EmptyMap.INSTANCE);
        new JsonArray(EmptyList.INSTANCE);
    }
}
