/*
 * Contract that turns an Event into a String; its Companion constant exposes
 * JsonEncoderCompanion.INSTANCE.
 */
package analytics.core;

public interface JsonEncoder {

    public static final JsonEncoderCompanion Companion = JsonEncoderCompanion.INSTANCE;

    String encode(Event event);
}
