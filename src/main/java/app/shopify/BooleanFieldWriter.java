package app.shopify;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class BooleanFieldWriter {
    /**
     * Same order as writeIntField: name is written before the boxed value.
     */
    public static void writeBooleanField(boolean value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException {
        writer.name(fieldName);
        adapter.toJson(writer, Boolean.valueOf(value));
    }
}
