/*
 * Defines a GraphQL query that sends product ids, a limit and tags, and parses the reply into a
 * tree of Data, then Recos, then Related, then a list of Primary. Parsing starts at
 * responseFieldMapper: DataMapper reads recos through DataReaderAdapter into RecosMapper, which
 * reads related with RelatedMapper, which reads each list item with PrimaryReaderAdapter into
 * PrimaryMapper. Every mapper reads by its class's FIELDS array, and every marshaller writes back
 * through the same array in the same order. Each mapper casts the reader to RealResponseReader, so
 * any other reader implementation fails with a ClassCastException. Variables holds the inputs both
 * as fields and as an ordered name-to-value map.
 */
package unnamed;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

/**
 * Query for the related product ids of the given products, limited in count and filtered by tags.
 */
public final class RelatedProductIdsQuery2 implements QueryDefaults {
  // The id this operation reports from operationId().
  public static final String OPERATION_ID = "";
  /**
   * Minified once at class load; the field names, arguments and variable names here must stay in
   * step with the FIELDS arrays and Variables below, because the mappers locate response values
   * only through those ResponseField entries.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query RelatedProductIdsWithTags($ids: [String]!, $limit: Int!, $tags: [String!]!) {\n"
      + "  recos(preview: true, image: VERSION_7_200_200) {\n"
      + "    __typename\n"
      + "    related(relationship: VIEWED_TOGETHER, productIds: $ids, params: {minProducts: $limit, maxProducts: $limit, include: {tags1: $tags}}) {\n"
      + "      __typename\n"
      + "      primary {\n"
      + "        __typename\n"
      + "        productId\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RelatedProductIdsWithTags";
    }
  };

  public final Variables variables;

  @Override
  public Operation.Variables variables() {
    return this.variables;
  }

  /**
   * Only ids and tags are null-checked, and only here: Variables does no check of its own, yet its
   * marshaller iterates both lists. limit is a primitive int, so it can never be null.
   */
  public RelatedProductIdsQuery2(List<String> ids, int limit, List<String> tags) {
    Utils.checkNotNull(ids, "ids == null");
    Utils.checkNotNull(tags, "tags == null");
    this.variables = new Variables(ids, limit, tags);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    return "";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh DataMapper per call; its field initializers build the whole child mapper chain
    // (Recos, Related, Primary) at the same time.
    return new Data.DataMapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // The cast throws ClassCastException if passed Data from a different operation.
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements Operation.Data {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null recos is written as a null object rather than skipped.
          writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }
      };
    }
    public static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      UnmodifiableMapBuilder recosArguments = new UnmodifiableMapBuilder(2);
      recosArguments.put("preview", Boolean.TRUE);
      recosArguments.put("image", "VERSION_7_200_200");
      // The only root field: recos with fixed arguments, preview true and the image value written
      // as a string; the true flag marks it optional, matching the nullable recos field.
      fields[0] = ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final Recos recos;

    /**
     * toString and hashCode are computed on first use and stored in these fields; transient keeps
     * them out of serialized form, and any later change inside a held object would not show in the
     * cached values.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeMemoized;

    public Data(Recos recos) {
      this.recos = recos;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "recos=" + recos
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // recos may be null, so equality treats two null recos as equal.
        return (this.recos == null) ? (that.recos == null) : this.recos.equals(that.recos);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Worked example: with recos null, h is 1 times 1000003, XOR 0, which is 1000003; any
        // non-null recos mixes in its own memoized hash.
        int h = 1;
        h *= 1000003;
        h ^= (recos == null) ? 0 : recos.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Implements the raw ResponseFieldMapper, so map returns Object and callers must cast the
     * result to Data.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      public final Recos.RecosMapper recosFieldMapper = new Recos.RecosMapper();

      @Override
      public Object map(ResponseReader responseReader) {
        final ResponseField field = FIELDS[0];
        final RealResponseReader readerImpl = (RealResponseReader) responseReader;
        // readObject calls DataReaderAdapter.read with a nested reader, which runs
        // recosFieldMapper.map; the result is cast to Recos before wrapping it in Data.
        return new Data((Recos) readerImpl.readObject(field, new DataReaderAdapter(this)));
      }
    }
  }

  public static class Recos {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Written in FIELDS order: __typename first, then related, which is written as null when
          // absent.
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], related != null ? related.marshaller() : null);
        }
      };
    }
    public static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[2];
      // __typename is marked not optional, matching the constructor's null check.
      fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
      // Mirrors the related(...) arguments in QUERY_DOCUMENT; each variable reference is a map
      // with kind Variable and a variableName that names a key in Variables.valueMap.
      UnmodifiableMapBuilder relatedArguments = new UnmodifiableMapBuilder(3);
      relatedArguments.put("relationship", "VIEWED_TOGETHER");
      UnmodifiableMapBuilder idsVariable = new UnmodifiableMapBuilder(2);
      idsVariable.put("kind", "Variable");
      idsVariable.put("variableName", "ids");
      relatedArguments.put("productIds", idsVariable.build());
      UnmodifiableMapBuilder params = new UnmodifiableMapBuilder(3);
      UnmodifiableMapBuilder minProductsVariable = new UnmodifiableMapBuilder(2);
      minProductsVariable.put("kind", "Variable");
      minProductsVariable.put("variableName", "limit");
      params.put("minProducts", minProductsVariable.build());
      UnmodifiableMapBuilder maxProductsVariable = new UnmodifiableMapBuilder(2);
      maxProductsVariable.put("kind", "Variable");
      maxProductsVariable.put("variableName", "limit");
      // minProducts and maxProducts both refer to the same limit variable, so a limit of 5 sends 5
      // for both.
      params.put("maxProducts", maxProductsVariable.build());
      UnmodifiableMapBuilder include = new UnmodifiableMapBuilder(1);
      UnmodifiableMapBuilder tagsVariable = new UnmodifiableMapBuilder(2);
      tagsVariable.put("kind", "Variable");
      tagsVariable.put("variableName", "tags");
      // tags goes under include with the key tags1, exactly as in the query text.
      include.put("tags1", tagsVariable.build());
      params.put("include", include.build());
      relatedArguments.put("params", params.build());
      fields[1] = ResponseField.forObject("related", "related", relatedArguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final String typename;

    public final Related related;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeMemoized;

    public Recos(String typename, Related related) {
      // The check fails at construction if the response lacks __typename, so equals and hashCode
      // can use typename without a null check.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.related = related;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Recos{"
            + "__typename=" + typename + ", "
            + "related=" + related
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Recos) {
        Recos that = (Recos) o;
        // typename is compared directly because the constructor rejects null; related is compared
        // null-aware.
        return this.typename.equals(that.typename)
            && ((this.related == null) ? (that.related == null) : this.related.equals(that.related));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example, with t as the typename hash and r as the related hash (0 when null): h
        // equals (1000003 XOR t) times 1000003, XOR r; int overflow simply wraps.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (related == null) ? 0 : related.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class RecosMapper implements ResponseFieldMapper<Recos> {
      public final Related.RelatedMapper relatedMapper = new Related.RelatedMapper();

      @Override
      public Recos map(ResponseReader responseReader) {
        final ResponseField[] fields = FIELDS;
        final ResponseField typename = fields[0];

        final RealResponseReader readerImpl = (RealResponseReader) responseReader;

        return new Recos(readerImpl.readString(typename),
            (Related) readerImpl.readObject(fields[1], new ResponseReader.ObjectReader<Related>() {
              @Override
              public Related read(ResponseReader reader) {
                return relatedMapper.map(reader);
              }
            }));
      }
    }
  }

  public static class Related {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each list element is written in order; a null element becomes a null object entry
          // rather than being dropped.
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
     * primary is optional, so the list itself may be null, and the constructor accepts that.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("primary", "primary", null, true, Collections.emptyList())};

    public final String typename;

    public final List<Primary> primary;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeMemoized;

    public Related(String typename, List<Primary> primary) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.primary = primary;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Related{"
            + "__typename=" + typename + ", "
            + "primary=" + primary
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Related) {
        Related that = (Related) o;
        return this.typename.equals(that.typename)
            && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Same hash scheme as Recos, using primary.hashCode(), or 0 when the list is null.
        h ^= (primary == null) ? 0 : primary.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class RelatedMapper implements ResponseFieldMapper<Related> {
      public final Primary.PrimaryMapper primaryMapper = new Primary.PrimaryMapper();

      @Override
      public Related map(ResponseReader responseReader) {
        final ResponseField[] fields = FIELDS;
        final ResponseField typename = fields[0];

        final RealResponseReader readerImpl = (RealResponseReader) responseReader;

        // readList calls this ListReader once for each element of the primary array, in order.
        return new Related(readerImpl.readString(typename),
            readerImpl.readList(fields[1], new ResponseReader.ListReader<Primary>() {
            @Override
            public Primary read(ResponseReader.ListItemReader listItemReader) {
                final ResponseReader.ListItemReader listImpl = listItemReader;
                // A new adapter is made for each element; it wraps this RelatedMapper and calls
                // its primaryMapper on the element's reader.
                final PrimaryReaderAdapter adapter = new PrimaryReaderAdapter(RelatedMapper.this);
                return (Primary) listImpl.readObject(adapter);
              }
            }));
      }
    }
  }

  public static class Primary {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], productId);
        }
      };
    }
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("productId", "productId", null, true, Collections.emptyList())};

    public final String typename;

    public final String productId;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeMemoized;

    public Primary(String typename, String productId) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.productId = productId;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Primary{"
            + "__typename=" + typename + ", "
            + "productId=" + productId;
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Primary) {
        Primary that = (Primary) o;
        // productId may be null, so it is compared null-aware, while typename is compared
        // directly.
        return this.typename.equals(that.typename)
            && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Worked example: for a null productId, h is (1000003 XOR t) times 1000003, XOR 0, where t
        // is the typename hash.
        h ^= (productId == null) ? 0 : productId.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class PrimaryMapper implements ResponseFieldMapper<Primary> {
      @Override
      public Primary map(ResponseReader responseReader) {
        final ResponseField[] fields = FIELDS;
        final ResponseField typename = fields[0];

        final RealResponseReader readerImpl = (RealResponseReader) responseReader;

        // The fields are read in FIELDS order: __typename, then productId.
        return new Primary(readerImpl.readString(typename),
            readerImpl.readString(fields[1]));
      }
    }
  }

  /**
   * Keeps the three query inputs both as typed fields, used by marshaller(), and in valueMap, used
   * by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    public final List<String> ids;

    public final int limit;

    public final List<String> tags;

    /**
     * LinkedHashMap keeps insertion order ids, limit, tags; limit is stored boxed as an Integer.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(List<String> ids, int limit, List<String> tags) {
      this.ids = ids;
      this.limit = limit;
      this.tags = tags;
      this.valueMap.put("ids", ids);
      this.valueMap.put("limit", limit);
      this.valueMap.put("tags", tags);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes ids, then limit, then tags, iterating each list element by element; the lists
          // come from the constructor as given.
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : ids) {
                  listItemWriter.writeString($item);
                }
              }
            });
          writer.writeInt("limit", limit);
          writer.writeList("tags", new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : tags) {
                  listItemWriter.writeString($item);
                }
              }
            });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot put into it, but it reflects the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
