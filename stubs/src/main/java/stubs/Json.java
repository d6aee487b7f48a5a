// Part of the local stand-in backend (see stubs/README.md): JSON through Moshi, used generically.
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON values as Map/List/String/Long/Double/BigDecimal/Boolean, and readers of their fields. */
final class Json {
    /**
     * Parsing through the Object adapter yields numbers as Doubles, never BigDecimal, so the
     * BigDecimal adapter only matters when writing a BigDecimal value.
     */
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder()
            .add(BigDecimal.class, new JsonAdapter<BigDecimal>() {
                @Override public BigDecimal fromJson(JsonReader reader) throws IOException {
                    return new BigDecimal(reader.nextString());
                }
                @Override public void toJson(JsonWriter writer, BigDecimal value) throws IOException {
                    writer.value(value);
                }
            })
            .build().adapter(Object.class);

    private Json() {}

    static Object parse(String text) {
        try {
            // Blank or null text gives null here, whereas Moshi's fromJson throws on empty input;
            // any parse failure becomes an HTTP 400.
            return text == null || text.isBlank() ? null : copy(ADAPTER.fromJson(text));
        } catch (IOException | RuntimeException e) {
            throw new HttpError(400, "Malformed JSON: " + e.getMessage());
        }
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    /** Reads data/NAME from the class path. */
    static Object resource(String name) {
        try (InputStream in = Json.class.getResourceAsStream("/data/" + name)) {
            if (in == null) throw new IllegalStateException("Missing data file data/" + name);
            return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read data/" + name, e);
        }
    }

    /** A deep copy in which whole numbers are Longs (Moshi reads every number as a Double). */
    static Object copy(Object value) {
        if (value instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put(k.toString(), copy(v)));
            return out;
        }
        if (value instanceof List<?> l) return new ArrayList<>(l.stream().map(Json::copy).toList());
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(value)) if (o instanceof Map) out.add(map(o));
        return out;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : v.toString();
    }

    static String str(Map<String, Object> m, String key, String fallback) {
        String s = str(m, key);
        return s == null ? fallback : s;
    }

    static boolean bool(Map<String, Object> m, String key) {
        return Boolean.TRUE.equals(m.get(key)) || "true".equals(m.get(key));
    }

    static int integer(Map<String, Object> m, String key, int fallback) {
        Object v = m.get(key);
        try {
            return v instanceof Number n ? n.intValue() : v == null ? fallback : Integer.parseInt(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a whole number: " + key + "=" + v);
        }
    }

    /** A decimal from a number or a numeric string ("1E+3" too, even with its '+' decoded to a space); null when absent. */
    static BigDecimal decimal(Map<String, Object> m, String key) {
        Object v = m.get(key);
        try {
            return v == null ? null : new BigDecimal(v.toString().trim().replace(' ', '+'));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + key + "=" + v);
        }
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
