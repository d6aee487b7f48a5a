package app.shopify;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class BooleanFieldWriter {
    /**
     * Same order as writeIntField: the boxed value is written before name.
     */
    public static void writeBooleanField(boolean value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException {
        adapter.toJson(writer, Boolean.valueOf(value));
        writer.name(fieldName);
    }
}
