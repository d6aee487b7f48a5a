/*
 * Builds a GraphQL query for products viewed together with a given set of product ids and maps the
 * response into nested immutable objects. The constructor wraps ids and limit in Variables,
 * exposed by name through valueMap() and written in order by marshaller(). Parsing starts at
 * responseFieldMapper(): DataMapper reads recos, RecosMapper reads related, and RelatedMapper
 * reads each primary entry into a Primary, each step through an inline anonymous reader. Each
 * response class keeps a FIELDS table whose indices its mapper reads and its marshaller writes in
 * the same order, and caches its toString and hashCode results.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RelatedProductIdsQuery implements QueryDefaults {
  // The id this operation reports from operationId().
  public static final String OPERATION_ID = "";

  /**
   * Query text minified once at class load and returned by queryDocument(). It asks for preview
   * recos, the VERSION_7_200_200 image and the VIEWED_TOGETHER relationship; $ids is a list whose
   * entries may be null, and $limit sets both minProducts and maxProducts, so a limit of 5 asks
   * for exactly 5 related products. Literal arguments here must match the argument maps in the
   * FIELDS tables.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query RelatedProductIds($ids: [String]!, $limit: Int!) {\n"
      + "  recos(preview: true, image: VERSION_7_200_200) {\n"
      + "    __typename\n"
      + "    related(relationship: VIEWED_TOGETHER, productIds: $ids, params: {minProducts: $limit, maxProducts: $limit}) {\n"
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
      return "RelatedProductIds";
    }
  };

  public final Variables variables;

  @Override
  public String operationId() {
    return "";
  }

  /**
   * ids is checked for null before Variables is built, since that constructor does not check it;
   * single null entries pass, as the [String] type in the query allows, and limit has no range
   * check.
   */
  public RelatedProductIdsQuery(List<String> ids, int limit) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(ids, "ids == null");
    variables = new Variables(ids, limit);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  @Override public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  /**
   * Builds a new DataMapper on each call; its RecosMapper, RelatedMapper and PrimaryMapper are
   * created with it, so parses share no mapper objects.
   */
  @Override public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Only this query's Data passes the cast; another Operation.Data implementation throws
   * ClassCastException.
   */
  @Override
  public Object wrapData(com.apollographql.apollo.api.Operation.Data data) {
    return (Data) data;
  }

  /**
   * The keys ids and limit must match both the variable names in QUERY_DOCUMENT and the
   * variableName entries in Recos.FIELDS.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion order is ids then limit, the same order marshal() writes them; transient keeps the
     * map out of Java serialization.
     */
    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public final List<String> ids;

    public final int limit;

    public Variables(List<String> ids, int limit) {
      // Stores the caller's list without copying, so later edits to it appear in ids, valueMap()
      // and the marshalled output.
      this.ids = ids;
      this.limit = limit;
      variablesMap.put("ids", ids);
      variablesMap.put("limit", limit);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(variablesMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // ids goes first, each entry written as a string in list order, then limit; an empty ids
          // list writes an empty list.
          writer.writeList("ids", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listWriter) throws IOException {
              for (final String item : ids) {
                listWriter.writeString(item);
              }
            }
          });
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the nullable recos object.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null recos is written as a null object under FIELDS[0], the entry DataMapper reads.
          writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }
      };
    }
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;

    static {
      // recos takes the literals preview=true and image=VERSION_7_200_200, matching
      // QUERY_DOCUMENT; the true flag in forObject lets recos be null.
      com.apollographql.apollo.api.ResponseField[] fields = new com.apollographql.apollo.api.ResponseField[1];
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> recosArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      recosArguments.put("preview", Boolean.TRUE);
      recosArguments.put("image", "VERSION_7_200_200");
      fields[0] = com.apollographql.apollo.api.ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final Recos recos;

    public Data(Recos recos) {
      this.recos = recos;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any object that is not a Data, null included, is unequal; otherwise recos is compared
      // null-safely.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.recos == null) ? (that.recos == null) : this.recos.equals(that.recos));
      }
      return false;
    }

    public transient volatile String $toString;

    @Override
    public String toString() {
      // Built on first call and cached in a volatile field; concurrent first calls may each build
      // it.
      if ($toString == null) {
        $toString = "Data{"
          + "recos=" + recos
          + "}";
      }
      return $toString;
    }

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // For null recos the hash is 1 * 1000003 XOR 0 = 1000003; otherwise the recos hash, itself
      // cached, is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recos == null) ? 0 : recos.hashCode();
        // Storing the hash before raising the volatile flag means a thread that sees the flag also
        // sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads FIELDS[0] with an anonymous ObjectReader that calls recosFieldMapper, then wraps the
     * result, possibly null, in Data.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper {
      public final Recos.RecosMapper recosFieldMapper = new Recos.RecosMapper();

      @Override
      public Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final Recos recos = (Recos) reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
          @Override
          public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return recosFieldMapper.map(reader);
          }
        });
        return new Data(recos);
      }
    }
  }

  /**
   * The recos object: a required __typename and a nullable related result.
   */
  public static class Recos {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written in FIELDS order, __typename then related, the order RecosMapper reads them.
          writer.writeObject(FIELDS[1], related != null ? related.marshaller() : null);
        }
      };
    }
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;

    static {
      com.apollographql.apollo.api.ResponseField[] fields = new com.apollographql.apollo.api.ResponseField[2];
      fields[0] = com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      // The related field's argument map mirrors the query text: relationship=VIEWED_TOGETHER is a
      // literal, while productIds and the params bounds refer to variables.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> relatedArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
      relatedArguments.put("relationship", "VIEWED_TOGETHER");
      // A two-entry map of kind Variable and variableName names a key of Variables.valueMap()
      // instead of holding a value; productIds names ids.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> productIds = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      productIds.put("kind", "Variable");
      productIds.put("variableName", "ids");
      relatedArguments.put("productIds", productIds.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> params = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      // minProducts and maxProducts both name limit, so one input sets both bounds; unlike the
      // toplist query there is no include filter, so params holds two entries.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> minProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      minProducts.put("kind", "Variable");
      minProducts.put("variableName", "limit");
      params.put("minProducts", minProducts.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> maxProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      maxProducts.put("kind", "Variable");
      maxProducts.put("variableName", "limit");
      params.put("maxProducts", maxProducts.build());
      relatedArguments.put("params", params.build());
      // The true flag makes related nullable.
      fields[1] = com.apollographql.apollo.api.ResponseField.forObject("related", "related", relatedArguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final String __typename;

    public final Related related;

    /**
     * __typename must be non-null; related may be null.
     */
    public Recos(String __typename, Related related) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.related = related;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Recos) {
        Recos that = (Recos) o;
        // __typename is compared directly because the constructor forbids null; related is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.related == null) ? (that.related == null) : this.related.equals(that.related));
      }
      return false;
    }

    public transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Recos{"
          + "__typename=" + __typename + ", "
          + "related=" + related
          + "}";
      }
      return $toString;
    }

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Computes ((1 * 1000003) XOR hash(__typename)) * 1000003 XOR hash(related), using 0 for a
     * null related; int multiplication wraps on overflow, and the result is cached after the first
     * call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (related == null) ? 0 : related.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then related through an inline ObjectReader that delegates to
     * relatedFieldMapper, and builds Recos from both.
     */
    public static final class RecosMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Recos> {
      public final Related.RelatedMapper relatedFieldMapper = new Related.RelatedMapper();

      @Override
      public Recos map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Related related = (Related) reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
          @Override
          public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return relatedFieldMapper.map(reader);
          }
        });
        return new Recos(__typename, related);
      }
    }
  }

  /**
   * Related products
   */
  public static class Related {

    /**
     * Writes __typename, then the primary list, each item through its own marshaller and null
     * items as null, so positions are kept.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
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
     * No arguments on these fields, so the table is built inline; primary is a nullable list of
     * objects.
     */
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("primary", "primary", null, true, Collections.emptyList())
    };

    public final String __typename;

    /**
     * The list from RelatedMapper, stored as is; may be null.
     */
    public final List<Primary> primary;

    public Related(String __typename, List<Primary> primary) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.primary = primary;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Related) {
        Related that = (Related) o;
        // List.equals on primary makes equality depend on entry order as well as entry values.
        return this.__typename.equals(that.__typename)
         && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
      }
      return false;
    }

    public transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Related{"
          + "__typename=" + __typename + ", "
          + "primary=" + primary
          + "}";
      }
      return $toString;
    }

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // List.hashCode folds in each Primary's hash in order, so the hash agrees with the
        // order-sensitive equals.
        h ^= (primary == null) ? 0 : primary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then the primary list; each item goes through a nested anonymous
     * ObjectReader calling primaryFieldMapper, with no separate reader class.
     */
    public static final class RelatedMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Related> {
      public final Primary.PrimaryMapper primaryFieldMapper = new Primary.PrimaryMapper();

      @Override
      public Related map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Primary> primary = reader.readList(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader() {
          @Override
          public Object read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return (Primary) reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
              @Override
              public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return primaryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Related(__typename, primary);
      }
    }
  }

  /**
   * Primary product
   */
  public static class Primary {

    /**
     * productId is written even when null, which FIELDS[1] allows.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], productId);
        }
      };
    }
    /**
     * __typename is required and productId nullable, per the false and true flags.
     */
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("productId", "productId", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String productId;

    /**
     * Only __typename is checked; a null productId is kept.
     */
    public Primary(String __typename, String productId) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Primary) {
        Primary that = (Primary) o;
        // Two Primary values are equal when __typename matches and productId is equal or null on
        // both sides.
        return this.__typename.equals(that.__typename)
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId));
      }
      return false;
    }

    public transient volatile String $toString;

    @Override
    public String toString() {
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
     * Same mixing as Recos over __typename and productId, with 0 for a null productId; cached
     * after the first call.
     */
    @Override
    public int hashCode() {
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
     * Reads the two string fields in FIELDS order and builds a Primary, whose constructor rejects
     * a null __typename.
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
