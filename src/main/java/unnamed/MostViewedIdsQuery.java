/*
 * Defines the Apollo GraphQL operation "MostViewedIds": a minified query text, a single limit
 * variable, and immutable response classes nested as Data, then Recos, then Toplist, then a list
 * of Primary. The runtime gets a DataMapper from responseFieldMapper. That mapper reads recos
 * through MostViewedDataCallback into RecosMapper, which reads toplist through ToplistMapper,
 * which reads each list entry through MostViewedPrimaryCallback into PrimaryMapper. Each response
 * class keeps a static FIELDS array whose index order is the order its mapper reads and its
 * marshaller writes. Hash and text forms are computed on first use and cached in volatile fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MostViewedIdsQuery implements QueryDefaults
{
    // The id this operation reports from operationId().
    public static final String OPERATION_ID = "";
    /**
     * Minified once, when the class loads. $limit is the only variable and feeds both minProducts
     * and maxProducts. The literal arguments must agree with the argument maps built in the Data
     * and Recos static blocks.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query MostViewedIds($limit: Int!) {\n  recos(preview: false, image: VERSION_7_200_200) {\n    __typename\n    toplist(hours: 96, sort: VIEWS, params: {minProducts: $limit, maxProducts: $limit}) {\n      __typename\n      primary {\n        __typename\n        productId\n      }\n    }\n  }\n}");
    /**
     * A single anonymous instance, returned by every call to name().
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        public String name() {
            return "MostViewedIds";
        }
    };
    /**
     * Built once in the constructor and exposed through variables().
     */
    public final Variables variables;

    /**
     * limit is a primitive, so there is no null to check, and its range is not checked.
     */
    public MostViewedIdsQuery(final int limit) {
        variables = new Variables(limit);
    }

    public String operationId() {
        return "";
    }

    public com.apollographql.apollo.api.Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a new DataMapper on each call. Its constructor builds the RecosMapper, which builds
     * the ToplistMapper, which builds the PrimaryMapper.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    public String queryDocument() {
        return MostViewedIdsQuery.QUERY_DOCUMENT;
    }

    /**
     * A plain cast, so a Data from another operation throws ClassCastException.
     */
    public Object wrapData(final com.apollographql.apollo.api.Operation.Data data) {
        return (Data) data;
    }

    public com.apollographql.apollo.api.OperationName name() {
        return MostViewedIdsQuery.OPERATION_NAME;
    }

    /**
     * Value object for one list entry. The type name is required and productId may be null.
     */
    public static class Primary
    {

    /**
     * Writes __typename and then productId, in FIELDS order.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], productId);
        }
      };
    }
        /**
         * Assigned in the static block further down. Java runs static initializers when the class
         * is initialized, wherever they appear among the members.
         */
        public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
        public final String typename;
        public final String productId;
        /**
         * Caches for toString and hashCode. They are transient, so not serialized, and volatile,
         * so a value written by one thread is seen by others.
         */
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        /**
         * A null typename is rejected; a null productId is accepted.
         */
        public Primary(final String typename, final String productId) {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.productId = productId;
        }

        /**
         * Compares typename and a null-aware productId; the caches take no part.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Primary) {
                final Primary primary = (Primary)o;
                return typename.equals(primary.typename) && ((productId == null) ? (primary.productId == null) : productId.equals(primary.productId));
            }
            return false;
        }

        /**
         * h = ((1 * 1000003) ^ typename hash) * 1000003 ^ productId hash, with 0 for a null
         * productId. The value is stored before the volatile flag is set, so a thread that sees
         * the flag also sees the value.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= typename.hashCode();
                $h *= 1000003;
                $h ^= ((productId == null) ? 0 : productId.hashCode());
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Primary{__typename=").append(typename).append(", productId=").append(productId).append("}").toString();
            }
            return $toString;
        }

        static {
            // Index 0 is the required __typename and index 1 is productId, which is optional.
            FIELDS = new com.apollographql.apollo.api.ResponseField[] { com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("productId", "productId", null, true, Collections.emptyList()) };
        }

        /**
         * Stateless, so one instance can read any number of entries.
         */
        public static final class PrimaryMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Primary>
        {
            /**
             * Java evaluates constructor arguments left to right, so __typename is read before
             * productId, matching FIELDS order.
             */
            public Primary map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                final com.apollographql.apollo.api.ResponseField[] fields = Primary.FIELDS;
                return new Primary(reader.readString(fields[0]), reader.readString(fields[1]));
            }
        }
    }

    /**
     * Value object for toplist. The type name is required and the primary list may be null.
     */
    public static class Toplist
    {

    /**
     * Writes __typename and then the list. Inside the list, a null entry is written as a null
     * object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], primary, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter<Primary>() {
            @Override
            public void write(java.util.List<? extends Primary> items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Primary item : items) {
                listItemWriter.writeObject(item != null ? item.marshaller() : null);
              }
            }
          });
        }
      };
    }
        /**
         * Index 0 is __typename and index 1 is the primary list. ToplistMapper.map and marshaller
         * rely on this order.
         */
        public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
        public final String typename;
        public final List<Primary> primary;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        /**
         * A null typename is rejected. The list is stored by reference, not copied.
         */
        public Toplist(final String typename, final List<Primary> primary) {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.primary = primary;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Toplist) {
                final Toplist toplist = (Toplist)o;
                return typename.equals(toplist.typename) && ((primary == null) ? (toplist.primary == null) : primary.equals(toplist.primary));
            }
            return false;
        }

        /**
         * Uses the same mixing as Primary, with the list's own hashCode and 0 for a null list.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= typename.hashCode();
                $h *= 1000003;
                $h ^= ((primary == null) ? 0 : primary.hashCode());
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Toplist{__typename=").append(typename).append(", primary=").append(primary).append("}").toString();
            }
            return $toString;
        }

        static {
            // The primary list is marked optional.
            FIELDS = new com.apollographql.apollo.api.ResponseField[] { com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forList("primary", "primary", null, true, Collections.emptyList()) };
        }

        /**
         * Holds one PrimaryMapper, shared by every element through MostViewedPrimaryCallback.
         */
        public static final class ToplistMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Toplist>
        {
            public final Primary.PrimaryMapper primaryFieldMapper;

            public ToplistMapper() {
                primaryFieldMapper = new Primary.PrimaryMapper();
            }

            public Toplist map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                final com.apollographql.apollo.api.ResponseField[] fields = Toplist.FIELDS;
                // Left-to-right evaluation reads __typename before the list. readList calls the
                // ListReader once per element, and each element gets a new
                // MostViewedPrimaryCallback that delegates to this mapper's primaryFieldMapper.
                return new Toplist(reader.readString(fields[0]), reader.readList(fields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader() {
                    public Primary read(final com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
                        return (Primary)reader.readObject(new MostViewedPrimaryCallback(ToplistMapper.this));
                    }
                }));
            }
        }
    }

    /**
     * Value object for the recos object. The type name is required and the toplist may be null.
     */
    public static class Recos
    {

    /**
     * Writes __typename and then toplist. A null toplist is written as a null object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], toplist != null ? toplist.marshaller() : null);
        }
      };
    }
        /**
         * Index 0 is __typename and index 1 is the toplist field with its arguments.
         */
        public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
        public final String typename;
        public final Toplist toplist;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        /**
         * A null typename is rejected; toplist may be null.
         */
        public Recos(final String typename, final Toplist toplist) {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.toplist = toplist;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Recos) {
                final Recos recos = (Recos)o;
                return typename.equals(recos.typename) && ((toplist == null) ? (recos.toplist == null) : toplist.equals(recos.toplist));
            }
            return false;
        }

        /**
         * Mixes typename and then toplist, with 0 for a null toplist.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= typename.hashCode();
                $h *= 1000003;
                $h ^= ((toplist == null) ? 0 : toplist.hashCode());
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Built once and reused. It also calls toplist's toString.
         */
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Recos{__typename=").append(typename).append(", ").append("toplist=").append(toplist).append("}").toString();
            }
            return $toString;
        }

        static {
            // Arguments of the toplist field; limit is bound to the query variable.
            final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> toplistArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
            // Autoboxed to an Integer for the Object-valued map.
            toplistArguments.put("hours", 96);
            // The sort enum is stored as its name string, matching VIEWS in the query text.
            toplistArguments.put("sort", "VIEWS");
            // Unlike the tag-filtered query, params has only the two bounds and no include entry,
            // matching the query text.
            final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> params = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
            // Encoded as a variable reference with kind "Variable" and variableName "limit", so
            // the runtime substitutes the limit value from Variables.valueMap.
            final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> minProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
            minProducts.put("kind", "Variable");
            minProducts.put("variableName", "limit");
            params.put("minProducts", minProducts.build());
            // References the same limit variable, so both bounds take one value.
            final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> maxProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
            maxProducts.put("kind", "Variable");
            maxProducts.put("variableName", "limit");
            params.put("maxProducts", maxProducts.build());
            // The params map is built only after both bound entries have been added.
            toplistArguments.put("params", params.build());
            // __typename is required at index 0 and toplist is optional at index 1, carrying the
            // argument map.
            FIELDS = new com.apollographql.apollo.api.ResponseField[] { com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forObject("toplist", "toplist", toplistArguments.build(), true, Collections.emptyList()) };
        }

        /**
         * Keeps one ToplistMapper, created in the constructor and reused for every read.
         */
        public static final class RecosMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Recos>
        {
            public final Toplist.ToplistMapper toplistFieldMapper;

            public RecosMapper() {
                toplistFieldMapper = new Toplist.ToplistMapper();
            }

            public Recos map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                final com.apollographql.apollo.api.ResponseField[] fields = Recos.FIELDS;
                // __typename is read before toplist. The inline ObjectReader passes the toplist
                // sub-reader to toplistFieldMapper, and the result is cast to Toplist.
                return new Recos(reader.readString(fields[0]), (Toplist)reader.readObject(fields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
                    public Toplist read(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return RecosMapper.this.toplistFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Root of the response. Its only field is recos, which may be null.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data
    {

    /**
     * A null recos is written as a null object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }
      };
    }
        /**
         * Holds the single recos field, built in the static block below.
         */
        public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
        public final Recos recos;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        /**
         * No null check, because recos is optional.
         */
        public Data(final Recos recos) {
            this.recos = recos;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data data = (Data)o;
                return (recos == null) ? (data.recos == null) : recos.equals(data.recos);
            }
            return false;
        }

        /**
         * With one field, a null recos gives 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= ((recos == null) ? 0 : recos.hashCode());
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Data{recos=").append(recos).append("}").toString();
            }
            return $toString;
        }

        static {
            // Fixed arguments for recos, matching the literals in QUERY_DOCUMENT.
            final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> recosArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
            // false is autoboxed to a Boolean.
            recosArguments.put("preview", false);
            recosArguments.put("image", "VERSION_7_200_200");
            // recos is marked optional.
            FIELDS = new com.apollographql.apollo.api.ResponseField[] { com.apollographql.apollo.api.ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList()) };
        }

        /**
         * map returns Object, so callers cast the result to Data.
         */
        public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper
        {
            public final Recos.RecosMapper recosFieldMapper;

            public DataMapper() {
                recosFieldMapper = new Recos.RecosMapper();
            }

            public Object map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                // MostViewedDataCallback receives this mapper and reads the object through its
                // recosFieldMapper. A null result still yields a Data whose recos is null.
                return new Data((Recos)reader.readObject(MostViewedIdsQuery.Data.FIELDS[0], new MostViewedDataCallback(this)));
            }
        }
    }

    /**
     * Holds the one variable as a typed field and in an insertion-ordered map.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables
    {
        public final int limit;
        /**
         * Transient, so it is left out of serialization; limit holds the same value.
         */
        public final transient Map<String, Object> valueMap;

        public Variables(final int limit) {
            valueMap = new LinkedHashMap<String, Object>();
            this.limit = limit;
            // limit is autoboxed to an Integer, under the name that the minProducts and
            // maxProducts references use.
            valueMap.put("limit", limit);
        }

        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                public void marshal(final com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // Writes only limit, as an int.
                    writer.writeInt("limit", limit);
                }
            };
        }

        /**
         * Returns a new unmodifiable view on each call; the underlying map stays mutable only
         * inside this class.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap((Map<? extends String, ?>)valueMap);
        }
    }
}
