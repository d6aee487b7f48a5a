package app.shopify;

import java.io.IOException;

import z.q.a.s;
import z.q.a.z_2;

public final class IntFieldWriter {
    /**
     * The boxed value goes to the adapter first, then O is called with the field name.
     */
    public static void writeIntField(int value, s adapter, z_2 writer, String fieldName) throws IOException {
        adapter.f(writer, Integer.valueOf(value));
        writer.O(fieldName);
    }
}
