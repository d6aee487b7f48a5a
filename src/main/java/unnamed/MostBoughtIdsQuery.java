/*
 * Defines an Apollo GraphQL query that asks for a ranked list of product ids, sized by one limit
 * variable. The constructor stores limit in Variables, whose marshaller writes it into the request
 * and whose valueMap exposes it; the fixed query text and name come from QUERY_DOCUMENT and
 * OPERATION_NAME. A response is parsed top-down by DataMapper, which reads recos with RecosMapper,
 * toplist with ToplistMapper and each list entry with PrimaryMapper, and each type's marshaller
 * writes the same tree back through the same FIELDS arrays.
 */
package unnamed;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries for the most bought product ids, without tags: MostBoughtIdsWithTagsQuery less its tags
 * variable, laid out as MostViewedIdsQuery.
 */
public final class MostBoughtIdsQuery implements QueryDefaults {
    // The id this operation reports from operationId().
    public static final String OPERATION_ID = "";
    /**
     * Minified once when the class loads; toplist asks for top products sorted by buys over 96
     * hours, with both minProducts and maxProducts bound to $limit, so new MostBoughtIdsQuery(20)
     * asks for at least and at most 20 entries.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query MostBoughtIds($limit: Int!) {\n  recos(preview: false, image: VERSION_7_200_200) {\n    __typename\n    toplist(hours: 96, sort: BUYS, params: {minProducts: $limit, maxProducts: $limit}) {\n      __typename\n      primary {\n        __typename\n        productId\n      }\n    }\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "MostBoughtIds";
        }
    };
    public final Variables variables;

    /**
     * limit has no range check; any int, zero or negative included, goes into the request as is.
     */
    public MostBoughtIdsQuery(final int limit) {
        variables = new Variables(limit);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public com.apollographql.apollo.api.Operation.Variables variables() {
        return variables;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Casts to this query's Data, so passing another operation's Data throws ClassCastException.
     */
    public Object wrapData(final com.apollographql.apollo.api.Operation.Data data) {
        return (Data) data;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public static class Primary {
        /**
         * The fourth argument marks the field optional: __typename is required, productId may be
         * null.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("productId", "productId", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String productId;

        public Primary(final String typename, final String productId) {
            // Rejects a null typename, matching its required flag in FIELDS; a null productId is
            // accepted.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.productId = productId;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                writer.writeString(FIELDS[1], productId);
            };
        }

        @Override
        public String toString() {
            return "Primary{__typename=" + typename + ", productId=" + productId + "}";
        }

        public static final class PrimaryMapper implements ResponseFieldMapper<Primary> {
            public Primary map(final ResponseReader reader) {
                return new Primary(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
            }
        }
    }

    public static class Toplist {
        /**
         * primary is an optional list, so Toplist.primary may be null as well as empty.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("primary", "primary", null, true, Collections.emptyList())
        };
        public final String typename;
        public final List<Primary> primary;

        public Toplist(final String typename, final List<Primary> primary) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.primary = primary;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                // Each null entry is written as a null object in its place, so the written list
                // keeps the length and order of primary.
                writer.writeList(FIELDS[1], primary, (items, listItemWriter) -> {
                    for (Object item : items) {
                        listItemWriter.writeObject(item != null ? ((Primary) item).marshaller() : null);
                    }
                });
            };
        }

        @Override
        public String toString() {
            return "Toplist{__typename=" + typename + ", primary=" + primary + "}";
        }

        public static final class ToplistMapper implements ResponseFieldMapper<Toplist> {
            public final Primary.PrimaryMapper primaryFieldMapper = new Primary.PrimaryMapper();

            public Toplist map(final ResponseReader reader) {
                // Every list item is read as an object through the one PrimaryMapper held by this
                // mapper, which keeps no state between items.
                List<Primary> primary = reader.readList(FIELDS[1], (ResponseReader.ListReader<Primary>) listItemReader ->
                        listItemReader.readObject((ResponseReader.ObjectReader<Primary>) primaryFieldMapper::map));
                return new Toplist(reader.readString(FIELDS[0]), primary);
            }
        }
    }

    public static class Recos {
        /**
         * Filled by the static block below, since the toplist argument map has to be built before
         * the array.
         */
        public static final ResponseField[] FIELDS;
        public final String typename;
        public final Toplist toplist;

        public Recos(final String typename, final Toplist toplist) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.toplist = toplist;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                // A null toplist is written as null instead of calling its marshaller.
                writer.writeObject(FIELDS[1], toplist != null ? toplist.marshaller() : null);
            };
        }

        @Override
        public String toString() {
            return "Recos{__typename=" + typename + ", toplist=" + toplist + "}";
        }

        static {
            // Arguments of the toplist field; limit is bound to the query variable.
            final UnmodifiableMapBuilder<String, Object> toplistArguments = new UnmodifiableMapBuilder<String, Object>(3);
            // These literal arguments and the two variable maps below match the toplist arguments
            // in QUERY_DOCUMENT; changing one without the other makes FIELDS describe a different
            // call from the query sent.
            toplistArguments.put("hours", 96);
            toplistArguments.put("sort", "BUYS");
            final UnmodifiableMapBuilder<String, Object> params = new UnmodifiableMapBuilder<String, Object>(2);
            final UnmodifiableMapBuilder<String, Object> minProducts = new UnmodifiableMapBuilder<String, Object>(2);
            // A map with kind Variable and variableName limit stands for a reference to $limit
            // rather than a literal and is resolved from Variables.valueMap; for limit 20,
            // minProducts and maxProducts both resolve to 20.
            minProducts.put("kind", "Variable");
            minProducts.put("variableName", "limit");
            params.put("minProducts", minProducts.build());
            final UnmodifiableMapBuilder<String, Object> maxProducts = new UnmodifiableMapBuilder<String, Object>(2);
            maxProducts.put("kind", "Variable");
            maxProducts.put("variableName", "limit");
            params.put("maxProducts", maxProducts.build());
            toplistArguments.put("params", params.build());
            FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("toplist", "toplist", toplistArguments.build(), true, Collections.emptyList())
            };
        }

        public static final class RecosMapper implements ResponseFieldMapper<Recos> {
            public final Toplist.ToplistMapper toplistFieldMapper = new Toplist.ToplistMapper();

            public Recos map(final ResponseReader reader) {
                // toplist is optional in FIELDS, so readObject may yield null and Recos carries it
                // as is.
                Toplist toplist = reader.readObject(FIELDS[1], (ResponseReader.ObjectReader<Toplist>) toplistFieldMapper::map);
                return new Recos(reader.readString(FIELDS[0]), toplist);
            }
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        public static final ResponseField[] FIELDS;
        public final Recos recos;

        public Data(final Recos recos) {
            this.recos = recos;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes recos through FIELDS[0], or null when the response had none.
            return writer -> writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }

        @Override
        public String toString() {
            return "Data{recos=" + recos + "}";
        }

        static {
            final UnmodifiableMapBuilder<String, Object> recosArguments = new UnmodifiableMapBuilder<String, Object>(2);
            // Literal arguments of recos, matching preview: false and the image argument in
            // QUERY_DOCUMENT.
            recosArguments.put("preview", false);
            recosArguments.put("image", "VERSION_7_200_200");
            FIELDS = new ResponseField[] {
                ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList())
            };
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final Recos.RecosMapper recosFieldMapper = new Recos.RecosMapper();

            public Data map(final ResponseReader reader) {
                // RecosMapper in turn reads toplist and its primary list, so the whole tree is
                // built before Data is constructed.
                Recos recos = reader.readObject(FIELDS[0], (ResponseReader.ObjectReader<Recos>) recosFieldMapper::map);
                return new Data(recos);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        public final int limit;
        /**
         * transient keeps the map out of Java serialization; the constructor fills it with the
         * single limit entry, and LinkedHashMap keeps insertion order.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public Variables(final int limit) {
            this.limit = limit;
            valueMap.put("limit", limit);
        }

        public InputFieldMarshaller marshaller() {
            // Writes limit under the same name $limit has in QUERY_DOCUMENT, as a non-null Int.
            return writer -> writer.writeInt("limit", limit);
        }

        public Map<String, Object> valueMap() {
            // Returns a read-only view; the backing map is still reachable through the public
            // valueMap field.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
