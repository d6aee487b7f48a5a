package app.shopify;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class IntFieldWriter {
    /**
     * The boxed value goes to the adapter first, then name is called with the field name.
     */
    public static void writeIntField(int value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException {
        adapter.toJson(writer, Integer.valueOf(value));
        writer.name(fieldName);
    }
}
