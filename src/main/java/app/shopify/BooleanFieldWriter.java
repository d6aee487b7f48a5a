package app.shopify;

import java.io.IOException;

import z.q.a.s;
import z.q.a.z_2;

public final class BooleanFieldWriter {
    /**
     * Same order as writeIntField: the boxed value is written before O.
     */
    public static void writeBooleanField(boolean value, s adapter, z_2 writer, String fieldName) throws IOException {
        adapter.f(writer, Boolean.valueOf(value));
        writer.O(fieldName);
    }
}
