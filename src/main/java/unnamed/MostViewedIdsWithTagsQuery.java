/*
 * Builds a GraphQL query for the product ids of a 96-hour toplist sorted by views and restricted
 * to the given tags, and maps its response into nested immutable objects. The constructor wraps
 * limit and tags in Variables, which exposes them by name through valueMap() and writes them in
 * order through marshaller(). Parsing starts at responseFieldMapper(): DataMapper reads recos
 * through RecosReader, RecosMapper reads toplist, and ToplistMapper reads each primary entry
 * through PrimaryReader into a Primary. In each response class the FIELDS table, the mapper and
 * the marshaller must use the same field order and indices. The response objects cache their
 * toString and hashCode results after first use.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries for most viewed product ids with given tags
 */
public final class MostViewedIdsWithTagsQuery implements QueryDefaults {
    // The id this operation reports from operationId().
    public static final String OPERATION_ID = "";
    /**
     * Query text passed once through the library's minifier at class load and returned unchanged
     * by queryDocument(). It fixes preview false, the VERSION_7_200_200 image and a 96-hour VIEWS
     * toplist, and feeds $limit to both minProducts and maxProducts, so a limit of 10 asks for
     * exactly 10 products. Its literal arguments must stay in step with the argument maps in the
     * FIELDS tables below.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query MostViewedIdsWithTags($limit: Int!, $tags: [String!]!) {\n"
            + "  recos(preview: false, image: VERSION_7_200_200) {\n"
            + "    __typename\n"
            + "    toplist(hours: 96, sort: VIEWS, params: {minProducts: $limit, maxProducts: $limit, include: {tags1: $tags}}) {\n"
            + "      __typename\n"
            + "      primary {\n"
            + "        __typename\n"
            + "        productId\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}");

    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
      @Override
      public String name() {
        return "MostViewedIdsWithTags";
      }
    };

    public final Variables variables;

    @Override
    public String operationId() {
      return "";
    }

    /**
     * tags is checked for null here, before Variables is built, because the Variables constructor
     * does not check it; limit is taken as given, with no range check.
     */
    public MostViewedIdsWithTagsQuery(int limit, List<String> tags) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(tags, "tags == null");
      variables = new Variables(limit, tags);
    }

    @Override
    public String queryDocument() {
      return QUERY_DOCUMENT;
    }

    @Override
    public com.apollographql.apollo.api.OperationName name() {
      return OPERATION_NAME;
    }

    @Override
    public com.apollographql.apollo.api.Operation.Variables variables() {
      return variables;
    }

    /**
     * Each call builds a new DataMapper, which creates its own RecosMapper, ToplistMapper and
     * PrimaryMapper, so separate parses share no mapper objects.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
      return new Data.DataMapper();
    }

    /**
     * The cast only succeeds for this query's Data; any other Operation.Data implementation, such
     * as the related-products query's Data, throws ClassCastException.
     */
    @Override
    public Object wrapData(com.apollographql.apollo.api.Operation.Data data) {
      return (Data) data;
    }

    /**
     * Carries the operation's inputs in two forms, a name-to-value map and a marshaller; both use
     * the keys limit and tags, which must equal the variable names in QUERY_DOCUMENT and the
     * variableName entries in the FIELDS argument maps.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
      /**
       * A LinkedHashMap keeps insertion order, so valueMap() lists limit before tags, the same
       * order marshal() writes them; transient keeps it out of Java serialization.
       */
      public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

      public final List<String> tags;

      public final int limit;

      public Variables(int limit, List<String> tags) {
        this.limit = limit;
        // The caller's list is stored as is, not copied, so later changes to it show up in tags,
        // valueMap() and the marshalled output.
        this.tags = tags;
        variablesMap.put("limit", limit);
        variablesMap.put("tags", tags);
      }

      @Override
      public Map<String, Object> valueMap() {
        // A read-only view over variablesMap: callers cannot change entries, but the view reflects
        // the live map.
        return Collections.unmodifiableMap(variablesMap);
      }

      @Override
      public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
            writer.writeInt("limit", limit);
            writer.writeList("tags", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
              @Override
              public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listWriter) throws IOException {
                // Each tag is written as a string item in list order; an empty tags list yields an
                // empty list, and a null list would fail here, which the query constructor
                // prevents.
                for (final String item : tags) {
                  listWriter.writeString(item);
                }
              }
            });
          }
        };
      }
    }

    /**
     * Root of the parsed response; its only field, recos, is nullable, as the true flag in
     * FIELDS[0] declares.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {

    /**
     * Writes recos through its own marshaller, or a null object when recos is absent, under the
     * same FIELDS[0] entry that DataMapper reads.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }
      };
    }
      public static final com.apollographql.apollo.api.ResponseField[] FIELDS;

      static {
        // The recos field carries the literal arguments preview=false and image=VERSION_7_200_200
        // from QUERY_DOCUMENT, so the builder is sized for two entries; the true flag in forObject
        // marks recos as nullable.
        com.apollographql.apollo.api.ResponseField[] fields = new com.apollographql.apollo.api.ResponseField[1];
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> recosArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
        recosArguments.put("preview", Boolean.FALSE);
        recosArguments.put("image", "VERSION_7_200_200");
        fields[0] = com.apollographql.apollo.api.ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList());
        FIELDS = fields;
      }

      public final Recos recos;

      public Data(Recos recos) {
        this.recos = recos;
      }

      /**
       * Equal when both recos are null or their recos are equal; the identity check comes first,
       * and any non-Data argument, null included, gives false.
       */
      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Data) {
          Data that = (Data) o;
          return ((this.recos == null) ? (that.recos == null) : this.recos.equals(that.recos));
        }
        return false;
      }

      /**
       * Lazily built cache for toString(); volatile makes the finished string visible to other
       * threads, and concurrent first calls may each build it.
       */
      public transient volatile String $toString;

      @Override public String toString() {
        if ($toString == null) {
          $toString = "Data{"
            + "recos=" + recos
            + "}";
        }
        return $toString;
      }

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Starts from 1, multiplies by 1000003 and XORs in the recos hash, so a Data with null recos
       * hashes to 1000003.
       */
      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (recos == null) ? 0 : recos.hashCode();
          // The hash is stored before the flag is set; both are volatile, so a thread that reads
          // $hashCodeMemoized as true also reads this hash.
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Entry point of parsing: reads FIELDS[0] through a RecosReader given this mapper, which
       * calls back into recosFieldMapper, and wraps the result, null included, in Data.
       */
      public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper {
        public final Recos.RecosMapper recosFieldMapper = new Recos.RecosMapper();

        @Override
        public Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final Recos recos = (Recos) reader.readObject(FIELDS[0], new RecosReader(this));
          return new Data(recos);
        }
      }
    }

    /**
     * The recos object: a required __typename and a nullable toplist.
     */
    public static class Recos {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes in FIELDS order, __typename then toplist, matching the order RecosMapper reads
          // them.
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], toplist != null ? toplist.marshaller() : null);
        }
      };
    }
      public static final com.apollographql.apollo.api.ResponseField[] FIELDS;

      static {
        // FIELDS[1] for toplist carries an argument map that mirrors the toplist arguments in
        // QUERY_DOCUMENT: hours=96 and sort=VIEWS as literals, plus a nested params map; the true
        // flag lets toplist be null.
        com.apollographql.apollo.api.ResponseField[] fields = new com.apollographql.apollo.api.ResponseField[2];
        fields[0] = com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> toplistArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
        toplistArguments.put("hours", 96);
        toplistArguments.put("sort", "VIEWS");
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> params = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
        // A variable reference is a two-entry map, kind Variable plus variableName, naming a key
        // of Variables.valueMap() in place of a literal value; minProducts and maxProducts both
        // name limit.
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> minProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
        minProducts.put("kind", "Variable");
        minProducts.put("variableName", "limit");
        params.put("minProducts", minProducts.build());
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> maxProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
        maxProducts.put("kind", "Variable");
        maxProducts.put("variableName", "limit");
        params.put("maxProducts", maxProducts.build());
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> include = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1);
        // The tags reference sits under include as tags1, following params.include.tags1 in the
        // query text, and names the tags variable.
        com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> tags = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
        tags.put("kind", "Variable");
        tags.put("variableName", "tags");
        include.put("tags1", tags.build());
        params.put("include", include.build());
        toplistArguments.put("params", params.build());
        fields[1] = com.apollographql.apollo.api.ResponseField.forObject("toplist", "toplist", toplistArguments.build(), true, Collections.emptyList());
        FIELDS = fields;
      }

      public final String __typename;

      public final Toplist toplist;

      /**
       * __typename is required and rejected when null; toplist may be null.
       */
      public Recos(String __typename, Toplist toplist) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.__typename = __typename;
        this.toplist = toplist;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Recos) {
          Recos that = (Recos) o;
          // __typename is compared directly since the constructor forbids null; toplist uses a
          // null-safe comparison.
          return this.__typename.equals(that.__typename)
           && ((this.toplist == null) ? (that.toplist == null) : this.toplist.equals(that.toplist));
        }
        return false;
      }

      public transient volatile String $toString;

      @Override public String toString() {
        if ($toString == null) {
          $toString = "Recos{"
            + "__typename=" + __typename + ", "
            + "toplist=" + toplist
            + "}";
        }
        return $toString;
      }

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Mixes fields in order: start at 1, multiply by 1000003, XOR the __typename hash, multiply
       * by 1000003 again, XOR the toplist hash or 0 when null. The int products wrap on overflow,
       * and reordering the steps would give different values; the result is cached as in Data.
       */
      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= (toplist == null) ? 0 : toplist.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads __typename first, then toplist through an inline ObjectReader that delegates to
       * toplistFieldMapper, and builds Recos from both.
       */
      public static final class RecosMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Recos> {
        public final Toplist.ToplistMapper toplistFieldMapper = new Toplist.ToplistMapper();

        @Override
        public Recos map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString(FIELDS[0]);
          final Toplist toplist = (Toplist) reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
            @Override
            public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return toplistFieldMapper.map(reader);
            }
          });
          return new Recos(__typename, toplist);
        }
      }
    }

    /**
     * The toplist object: a required __typename and a nullable list of primary entries, each
     * holding a product id.
     */
    public static class Toplist {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Each item is written through its own marshaller and a null item as null, so null
          // entries keep their place in the list.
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
       * These fields take no arguments, so the table is built inline; the true flag makes primary
       * a nullable list.
       */
      public static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          com.apollographql.apollo.api.ResponseField.forList("primary", "primary", null, true, Collections.emptyList())
      };

      public final String __typename;

      public final List<Primary> primary;

      public Toplist(String __typename, List<Primary> primary) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.__typename = __typename;
        this.primary = primary;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Toplist) {
          Toplist that = (Toplist) o;
          return this.__typename.equals(that.__typename)
           && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
        }
        return false;
      }

      public transient volatile String $toString;

      @Override public String toString() {
        if ($toString == null) {
          $toString = "Toplist{"
            + "__typename=" + __typename + ", "
            + "primary=" + primary
            + "}";
        }
        return $toString;
      }

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          // primary's hash comes from List.hashCode, which folds in each entry's hash in order, so
          // entry order affects the hash just as it affects List.equals in equals().
          h ^= (primary == null) ? 0 : primary.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads __typename, then the primary list; each list item is parsed by a PrimaryReader that
       * reaches back into this mapper's primaryFieldMapper.
       */
      public static final class ToplistMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Toplist> {
        public final Primary.PrimaryMapper primaryFieldMapper = new Primary.PrimaryMapper();

        @Override
        public Toplist map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString(FIELDS[0]);
          final List<Primary> primary = reader.readList(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader() {
            @Override
            public Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
              // ToplistMapper.this passes the enclosing mapper rather than the anonymous
              // ListReader, since PrimaryReader needs its primaryFieldMapper.
              return (Primary) reader.readObject(new PrimaryReader(ToplistMapper.this));
            }
          });
          return new Toplist(__typename, primary);
        }
      }
    }

    /**
     * One product entry: a required __typename and a nullable productId.
     */
    public static class Primary {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // productId may be written as null because FIELDS[1] marks it nullable.
          writer.writeString(FIELDS[1], productId);
        }
      };
    }
      public static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("productId", "productId", null, true, Collections.emptyList())
      };

      public final String __typename;

      public final String productId;

      public Primary(String __typename, String productId) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.__typename = __typename;
        this.productId = productId;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Primary) {
          Primary that = (Primary) o;
          return this.__typename.equals(that.__typename)
           && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId));
        }
        return false;
      }

      public transient volatile String $toString;

      @Override public String toString() {
        if ($toString == null) {
          $toString = "Primary{"
            + "__typename=" + __typename + ", "
            + "productId=" + productId
            + "";
        }
        return $toString;
      }

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Same mixing as Recos over __typename and productId; two Primary values with equal
       * __typename and equal or both-null productId get the same hash, keeping Toplist's list hash
       * consistent with its equals.
       */
      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= (productId == null) ? 0 : productId.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the two string fields in FIELDS order and builds a Primary; a null __typename is
       * rejected by the constructor, a null productId is kept.
       */
      public static final class PrimaryMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Primary> {
        @Override
        public Primary map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString(FIELDS[0]);
          final String productId = reader.readString(FIELDS[1]);
          return new Primary(__typename, productId);
        }
      }
    }
}
