package app.shopify;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class IntFieldWriter {
    /**
     * name is called with the field name first, then the boxed value goes to the adapter.
     */
    public static void writeIntField(int value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException {
        writer.name(fieldName);
        adapter.toJson(writer, Integer.valueOf(value));
    }
}
