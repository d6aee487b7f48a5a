/*
 * Defines the Apollo GraphQL operation "MostBoughtIdsWithTags": a minified query text, its limit
 * and tags variables, and immutable response classes nested as Data, then Recos, then Toplist,
 * then a list of Primary. To parse a response, the runtime calls responseFieldMapper for a
 * DataMapper. That mapper reads recos through MostBoughtDataCallback into RecosMapper, which reads
 * toplist through ToplistMapper, which reads each list entry through MostBoughtPrimaryCallback
 * into PrimaryMapper. Each response class keeps a static FIELDS array whose index order is the
 * order its mapper reads and its marshaller writes. Equality and hashing compare field values, and
 * hash and text forms are cached on first use.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MostBoughtIdsWithTagsQuery implements QueryDefaults {
  // The id this operation reports from operationId().
  public static final String OPERATION_ID = "";
  /**
   * Minified once, when the class loads. The one $limit variable feeds both minProducts and
   * maxProducts, and $tags sits under include.tags1. The literal arguments here (preview, image,
   * hours, sort and the params nesting) must agree with the argument maps built in the Data and
   * Recos static blocks, because the runtime reads field arguments from those maps rather than
   * from this text.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query MostBoughtIdsWithTags($limit: Int!, $tags: [String!]!) {\n  recos(preview: false, image: VERSION_7_200_200) {\n    __typename\n    toplist(hours: 96, sort: BUYS, params: {minProducts: $limit, maxProducts: $limit, include: {tags1: $tags}}) {\n      __typename\n      primary {\n        __typename\n        productId\n      }\n    }\n  }\n}");
  /**
   * A single anonymous instance, returned by every call to name().
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    public String name() {
      return "MostBoughtIdsWithTags";
    }
  };
  /**
   * Built once in the constructor. The runtime reaches it through variables() to send the request
   * and to resolve variable references in field arguments.
   */
  public final MostBoughtIdsWithTagsQuery.Variables variables;

  /**
   * Only tags is checked: checkNotNull rejects a null list with the given message. limit is taken
   * as any int, and the list's entries are passed on unchecked.
   */
  public MostBoughtIdsWithTagsQuery(int limit, List<String> tags) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(tags, "tags == null");
    this.variables = new Variables(limit, tags);
  }

  public String operationId() {
    return "";
  }

  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on each call. Creating it also creates the RecosMapper, ToplistMapper
   * and PrimaryMapper chain, because each mapper builds its child mapper in a field initializer.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<MostBoughtIdsWithTagsQuery.Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * A plain cast, so passing a Data that is not MostBoughtIdsWithTagsQuery.Data throws
   * ClassCastException.
   */
  public Object wrapData(com.apollographql.apollo.api.Operation.Data data) {
    return (MostBoughtIdsWithTagsQuery.Data) data;
  }

  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Value object for the recos object. The type name is always present and the toplist may be
   * null.
   */
  public static class Recos {

    /**
     * Writes in FIELDS order, __typename and then toplist. A null toplist is written as a null
     * object, not skipped.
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
     * Index 0 is the required __typename and index 1 is the optional toplist with its arguments.
     * RecosMapper.map and marshaller address fields only by these indices, so reordering the array
     * breaks both.
     */
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
    public final String typename;
    public final MostBoughtIdsWithTagsQuery.Toplist toplist;
    /**
     * Lazily filled caches for toString and hashCode. They are transient, so they are not
     * serialized, and volatile, so a value written by one thread is seen by others. A race can
     * only compute the same value twice.
     */
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      // Arguments of the toplist field; limit and tags are bound to the query variables.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> toplistArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
      // Boxed to an Integer because the argument map holds Objects.
      Integer hours = 96;
      toplistArguments.put("hours", hours);
      // The enum value is stored as its name string, matching the BUYS literal in the query text.
      toplistArguments.put("sort", "BUYS");
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> params = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3);
      // A variable reference is encoded as a map with kind "Variable" and variableName. This lets
      // the runtime substitute the value under "limit" in Variables.valueMap instead of storing a
      // fixed number.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> minProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      minProducts.put("kind", "Variable");
      minProducts.put("variableName", "limit");
      Map minProductsMap = minProducts.build();
      params.put("minProducts", minProductsMap);
      // Points to the same limit variable as minProducts, so both bounds always take one value.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> maxProducts = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      maxProducts.put("kind", "Variable");
      maxProducts.put("variableName", "limit");
      Map maxProductsMap = maxProducts.build();
      params.put("maxProducts", maxProductsMap);
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> include = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1);
      // References the tags variable. It is nested as params, then include, then tags1, mirroring
      // the shape of the query text.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> tags1 = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      tags1.put("kind", "Variable");
      tags1.put("variableName", "tags");
      Map tagsMap = tags1.build();
      include.put("tags1", tagsMap);
      Map includeMap = include.build();
      params.put("include", includeMap);
      Map paramsMap = params.build();
      toplistArguments.put("params", paramsMap);
      // The boolean true marks toplist as optional, so a null toplist in a response is allowed.
      // The arguments map is built here, after every nested map is complete.
      com.apollographql.apollo.api.ResponseField toplistField = com.apollographql.apollo.api.ResponseField.forObject("toplist", "toplist", toplistArguments.build(), true, Collections.emptyList());
      // Array order is part of the contract with RecosMapper.map and marshaller: __typename must
      // stay at 0 and toplist at 1.
      FIELDS = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), toplistField};
    }

    /**
     * A null typename is rejected. toplist is stored as given, including null.
     */
    public Recos(String typename, MostBoughtIdsWithTagsQuery.Toplist toplist) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.toplist = toplist;
    }

    /**
     * Compares typename and a null-aware toplist; the cache fields take no part. Two instances
     * whose toplist is null in both compare equal.
     */
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(o instanceof MostBoughtIdsWithTagsQuery.Recos) {
        MostBoughtIdsWithTagsQuery.Recos that = (MostBoughtIdsWithTagsQuery.Recos)o;
        return this.typename.equals(that.typename) && (this.toplist == null?that.toplist == null:this.toplist.equals(that.toplist));
      } else {
        return false;
      }
    }

    /**
     * Multiply-xor mixing over typename and then toplist, with 0 standing in for a null toplist.
     * For example, with toplist null, h = ((1 * 1000003) ^ typename.hashCode()) * 1000003.
     * $hashCode is written before the volatile flag, so any thread that sees the flag set also
     * sees the value.
     */
    public int hashCode() {
      if(!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.toplist == null?0:this.toplist.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    /**
     * Built once and reused. It calls toplist's own toString, which is cached the same way.
     */
    public String toString() {
      if(this.$toString == null) {
        this.$toString = new StringBuilder("Recos{__typename=").append(this.typename).append(", toplist=").append(this.toplist).append("}").toString();
      }

      return this.$toString;
    }

    /**
     * Keeps a single ToplistMapper, reused for every Recos this mapper reads.
     */
    public static final class RecosMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<MostBoughtIdsWithTagsQuery.Recos> {
      public final MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper toplistFieldMapper = new MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper();

      public RecosMapper() {
      }

      /**
       * Reads __typename and then toplist, in FIELDS order. The nested ObjectReader hands the
       * toplist sub-reader to the shared toplistFieldMapper, and the result is cast back to
       * Toplist.
       */
      public MostBoughtIdsWithTagsQuery.Recos map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        com.apollographql.apollo.api.ResponseField[] fields = MostBoughtIdsWithTagsQuery.Recos.FIELDS;
        String typename = reader.readString(fields[0]);
        MostBoughtIdsWithTagsQuery.Toplist toplist = (MostBoughtIdsWithTagsQuery.Toplist)reader.readObject(fields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader() {
          public MostBoughtIdsWithTagsQuery.Toplist read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return RecosMapper.this.toplistFieldMapper.map(reader);
          }
        });
        return new MostBoughtIdsWithTagsQuery.Recos(typename, toplist);
      }
    }
  }

  /**
   * Holds the operation variables both as typed fields and as a name-to-value map. The
   * LinkedHashMap keeps insertion order, so valueMap lists limit before tags.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    public final int limit;
    public final List<String> tags;
    /**
     * Transient, so it is left out of serialization. The typed fields hold the same values.
     */
    public final transient Map<String, Object> valueMap;

    public Variables(int limit, List<String> tags) {
      this.valueMap = new LinkedHashMap();
      this.limit = limit;
      this.tags = tags;
      // limit is boxed, so valueMap() holds an Integer. The tags list is stored by reference, not
      // copied.
      this.valueMap.put("limit", Integer.valueOf(limit));
      this.valueMap.put("tags", tags);
    }

    /**
     * Writes limit as an int and tags as a list of strings in the list's iteration order. An empty
     * list writes an empty list.
     */
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", Integer.valueOf(Variables.this.limit));
          writer.writeList("tags", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              Iterator iterator = Variables.this.tags.iterator();

              while(iterator.hasNext()) {
                String item = (String)iterator.next();
                listItemWriter.writeString(item);
              }

            }
          });
        }
      };
    }

    /**
     * Wraps the map in an unmodifiable view on each call. The view blocks changes to the map
     * itself, but the tags value is the caller's original list.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
  }

  /**
   * Value object for toplist. The type name is required and the primary list may be null.
   */
  public static class Toplist {

    /**
     * Writes __typename and then the primary list. Inside the list, a null entry is written as a
     * null object and any other entry through its own marshaller.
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
     * Index 0 is __typename and index 1 is primary. ToplistMapper.map and marshaller depend on
     * this order.
     */
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
    public final String typename;
    public final List<MostBoughtIdsWithTagsQuery.Primary> primary;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      // The primary list is marked optional, so a null list is accepted.
      FIELDS = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forList("primary", "primary", null, true, Collections.emptyList())};
    }

    /**
     * A null typename is rejected. The list is kept by reference, not copied.
     */
    public Toplist(String typename, List<MostBoughtIdsWithTagsQuery.Primary> primary) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.primary = primary;
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(o instanceof MostBoughtIdsWithTagsQuery.Toplist) {
        MostBoughtIdsWithTagsQuery.Toplist that = (MostBoughtIdsWithTagsQuery.Toplist)o;
        return this.typename.equals(that.typename) && (this.primary == null?that.primary == null:this.primary.equals(that.primary));
      } else {
        return false;
      }
    }

    /**
     * Uses the same multiply-xor scheme as Recos, over typename and then the primary list's own
     * hashCode, with 0 for a null list.
     */
    public int hashCode() {
      if(!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.primary == null?0:this.primary.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    public String toString() {
      if(this.$toString == null) {
        this.$toString = new StringBuilder("Toplist{__typename=").append(this.typename).append(", primary=").append(this.primary).append("}").toString();
      }

      return this.$toString;
    }

    /**
     * Holds one PrimaryMapper. MostBoughtPrimaryCallback reaches it through primaryFieldMapper for
     * every element.
     */
    public static final class ToplistMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<MostBoughtIdsWithTagsQuery.Toplist> {
      public final MostBoughtIdsWithTagsQuery.Primary.PrimaryMapper primaryFieldMapper = new MostBoughtIdsWithTagsQuery.Primary.PrimaryMapper();

      public ToplistMapper() {
      }

      /**
       * Reads typename first, then the list. readList calls the ListReader once per element, and
       * each element is read as an object by a new MostBoughtPrimaryCallback that delegates to the
       * single primaryFieldMapper.
       */
      public MostBoughtIdsWithTagsQuery.Toplist map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        com.apollographql.apollo.api.ResponseField[] fields = MostBoughtIdsWithTagsQuery.Toplist.FIELDS;
        String typename = reader.readString(fields[0]);
        List primary = reader.readList(fields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader() {
          public MostBoughtIdsWithTagsQuery.Primary read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return (MostBoughtIdsWithTagsQuery.Primary)reader.readObject(new MostBoughtPrimaryCallback(ToplistMapper.this));
          }
        });
        return new MostBoughtIdsWithTagsQuery.Toplist(typename, primary);
      }
    }
  }

  /**
   * Value object for one list entry. The type name is required and productId may be null.
   */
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
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
    public final String typename;
    public final String productId;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      // Index 0 is the required __typename and index 1 is productId, which is optional.
      FIELDS = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("productId", "productId", null, true, Collections.emptyList())};
    }

    /**
     * A null typename is rejected; a null productId is accepted.
     */
    public Primary(String typename, String productId) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.productId = productId;
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(o instanceof MostBoughtIdsWithTagsQuery.Primary) {
        MostBoughtIdsWithTagsQuery.Primary that = (MostBoughtIdsWithTagsQuery.Primary)o;
        return this.typename.equals(that.typename) && (this.productId == null?that.productId == null:this.productId.equals(that.productId));
      } else {
        return false;
      }
    }

    /**
     * Uses the same mixing as the other classes, with 0 standing in for a null productId.
     */
    public int hashCode() {
      if(!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.productId == null?0:this.productId.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    public String toString() {
      if(this.$toString == null) {
        this.$toString = new StringBuilder("Primary{__typename=").append(this.typename).append(", productId=").append(this.productId).append("}").toString();
      }

      return this.$toString;
    }

    public static final class PrimaryMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<MostBoughtIdsWithTagsQuery.Primary> {
      public PrimaryMapper() {
      }

      /**
       * Reads __typename and then productId, in FIELDS order.
       */
      public MostBoughtIdsWithTagsQuery.Primary map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        com.apollographql.apollo.api.ResponseField[] fields = MostBoughtIdsWithTagsQuery.Primary.FIELDS;
        String typename = reader.readString(fields[0]);
        String productId = reader.readString(fields[1]);
        return new MostBoughtIdsWithTagsQuery.Primary(typename, productId);
      }
    }
  }

  /**
   * Root of the response. Its only field is recos, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeObject(FIELDS[0], recos != null ? recos.marshaller() : null);
        }
      };
    }
    public static final com.apollographql.apollo.api.ResponseField[] FIELDS;
    public final MostBoughtIdsWithTagsQuery.Recos recos;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      // Fixed arguments of the recos field. preview is a boxed Boolean and image is stored as its
      // enum name string, both matching the literals in QUERY_DOCUMENT.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object> recosArguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2);
      Boolean preview = Boolean.FALSE;
      recosArguments.put("preview", preview);
      recosArguments.put("image", "VERSION_7_200_200");
      // recos is marked optional, so a response without it maps to a Data whose recos is null.
      com.apollographql.apollo.api.ResponseField recosField = com.apollographql.apollo.api.ResponseField.forObject("recos", "recos", recosArguments.build(), true, Collections.emptyList());
      FIELDS = new com.apollographql.apollo.api.ResponseField[]{recosField};
    }

    /**
     * No null check, because recos is optional.
     */
    public Data(MostBoughtIdsWithTagsQuery.Recos recos) {
      this.recos = recos;
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(o instanceof MostBoughtIdsWithTagsQuery.Data) {
        MostBoughtIdsWithTagsQuery.Data that = (MostBoughtIdsWithTagsQuery.Data)o;
        return this.recos == null?that.recos == null:this.recos.equals(that.recos);
      } else {
        return false;
      }
    }

    /**
     * With a single field, a null recos gives h = 1 * 1000003 ^ 0 = 1000003.
     */
    public int hashCode() {
      if(!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.recos == null?0:this.recos.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    public String toString() {
      if(this.$toString == null) {
        this.$toString = new StringBuilder("Data{recos=").append(this.recos).append("}").toString();
      }

      return this.$toString;
    }

    /**
     * map returns Object, so callers cast the result to Data.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper {
      public final MostBoughtIdsWithTagsQuery.Recos.RecosMapper recosFieldMapper = new MostBoughtIdsWithTagsQuery.Recos.RecosMapper();

      public DataMapper() {
      }

      public Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Passes itself to MostBoughtDataCallback, which reads the recos object through this
        // instance's recosFieldMapper. The result is wrapped in Data even when recos is null.
        MostBoughtIdsWithTagsQuery.Recos recos = (MostBoughtIdsWithTagsQuery.Recos)reader.readObject(MostBoughtIdsWithTagsQuery.Data.FIELDS[0], new MostBoughtDataCallback(this));
        return new MostBoughtIdsWithTagsQuery.Data(recos);
      }
    }
  }
}
