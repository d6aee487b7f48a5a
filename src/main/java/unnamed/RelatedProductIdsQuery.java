package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RelatedProductIdsQuery implements z.c.a.i.j {

  public static final String QUERY_DOCUMENT = ("query RelatedProductIds($ids: [String]!, $limit: Int!) {\n"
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
      + "}")
      .replaceAll("", " ");

  public static final z.c.a.i.i OPERATION_NAME = new z.c.a.i.i() {
    @Override
    public String name() {
      return "RelatedProductIds";
    }
  };

  public final Variables variables;

  @Override
  public String a() {
    return "";
  }

  public RelatedProductIdsQuery(List<String> ids, int limit) {
    w.g.e.u.c0.i.a.f(ids, "ids == null");
    variables = new Variables(ids, limit);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public z.c.a.i.i name() {
    return OPERATION_NAME;
  }

  @Override public z.c.a.i.h.b e() {
    return variables;
  }

  @Override public z.c.a.i.m<Data> b() {
    return new Data.DataMapper();
  }

  @Override
  public Object d(z.c.a.i.h.a data) {
    return (Data) data;
  }

  public static final class Variables extends z.c.a.i.h.b {
    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public final List<String> ids;

    public final int limit;

    public Variables(List<String> ids, int limit) {
      this.ids = ids;
      this.limit = limit;
      variablesMap.put("ids", ids);
      variablesMap.put("limit", limit);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(variablesMap);
    }

    @Override
    public z.c.a.i.e a() {
      return new z.c.a.i.e() {
        @Override
        public void a(z.c.a.i.f writer) throws IOException {
          writer.b("ids", new z.c.a.i.f.b() {
            @Override
            public void a(z.c.a.i.f.a listWriter) throws IOException {
              for (final String item : ids) {
                listWriter.a(item);
              }
            }
          });
          writer.a("limit", limit);
        }
      };
    }
  }

  public static class Data implements z.c.a.i.h.a {
    public static final z.c.a.i.l[] FIELDS;

    static {
      z.c.a.i.l[] fields = new z.c.a.i.l[1];
      w.q.q recosArguments = new w.q.q(2, 1);
      ((Map) recosArguments.n).put("preview", Boolean.TRUE);
      ((Map) recosArguments.n).put("image", "VERSION_7_200_200");
      fields[0] = z.c.a.i.l.b("recos", "recos", recosArguments.b(), true, Collections.emptyList());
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.recos == null) ? (that.recos == null) : this.recos.equals(that.recos));
      }
      return false;
    }

    public transient volatile String $toString;

    @Override
    public String toString() {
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recos == null) ? 0 : recos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements z.c.a.i.m {
      public final Recos.RecosMapper recosFieldMapper = new Recos.RecosMapper();

      @Override
      public Object a(z.c.a.i.n reader) {
        final Recos recos = (Recos) reader.c(FIELDS[0], new z.c.a.i.n.c() {
          @Override
          public Object a(z.c.a.i.n reader) {
            return recosFieldMapper.a(reader);
          }
        });
        return new Data(recos);
      }
    }
  }

  public static class Recos {
    public static final z.c.a.i.l[] FIELDS;

    static {
      z.c.a.i.l[] fields = new z.c.a.i.l[2];
      fields[0] = z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList());
      w.q.q relatedArguments = new w.q.q(3, 1);
      ((Map) relatedArguments.n).put("relationship", "VIEWED_TOGETHER");
      w.q.q productIds = new w.q.q(2, 1);
      ((Map) productIds.n).put("kind", "Variable");
      ((Map) productIds.n).put("variableName", "ids");
      ((Map) relatedArguments.n).put("productIds", productIds.b());
      w.q.q params = new w.q.q(2, 1);
      w.q.q minProducts = new w.q.q(2, 1);
      ((Map) minProducts.n).put("kind", "Variable");
      ((Map) minProducts.n).put("variableName", "limit");
      ((Map) params.n).put("minProducts", minProducts.b());
      w.q.q maxProducts = new w.q.q(2, 1);
      ((Map) maxProducts.n).put("kind", "Variable");
      ((Map) maxProducts.n).put("variableName", "limit");
      ((Map) params.n).put("maxProducts", maxProducts.b());
      ((Map) relatedArguments.n).put("params", params.b());
      fields[1] = z.c.a.i.l.b("related", "related", relatedArguments.b(), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final String __typename;

    public final Related related;

    public Recos(String __typename, Related related) {
      w.g.e.u.c0.i.a.f(__typename, "__typename == null");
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

    public static final class RecosMapper implements z.c.a.i.m<Recos> {
      public final Related.RelatedMapper relatedFieldMapper = new Related.RelatedMapper();

      @Override
      public Recos a(z.c.a.i.n reader) {
        final String __typename = reader.d(FIELDS[0]);
        final Related related = (Related) reader.c(FIELDS[1], new z.c.a.i.n.c() {
          @Override
          public Object a(z.c.a.i.n reader) {
            return relatedFieldMapper.a(reader);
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
    public static final z.c.a.i.l[] FIELDS = new z.c.a.i.l[] {
        z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()),
        z.c.a.i.l.a("primary", "primary", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final List<Primary> primary;

    public Related(String __typename, List<Primary> primary) {
      w.g.e.u.c0.i.a.f(__typename, "__typename == null");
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
        h ^= (primary == null) ? 0 : primary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class RelatedMapper implements z.c.a.i.m<Related> {
      public final Primary.PrimaryMapper primaryFieldMapper = new Primary.PrimaryMapper();

      @Override
      public Related a(z.c.a.i.n reader) {
        final String __typename = reader.d(FIELDS[0]);
        final List<Primary> primary = reader.b(FIELDS[1], new z.c.a.i.n.b() {
          @Override
          public Object a(z.c.a.i.n.a reader) {
            return (Primary) reader.a(new z.c.a.i.n.c() {
              @Override
              public Object a(z.c.a.i.n reader) {
                return primaryFieldMapper.a(reader);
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
    public static final z.c.a.i.l[] FIELDS = new z.c.a.i.l[] {
        z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()),
        z.c.a.i.l.c("productId", "productId", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String productId;

    public Primary(String __typename, String productId) {
      w.g.e.u.c0.i.a.f(__typename, "__typename == null");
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

    public static final class PrimaryMapper implements z.c.a.i.m<Primary> {
      @Override
      public Primary a(z.c.a.i.n reader) {
        final String __typename = reader.d(FIELDS[0]);
        final String productId = reader.d(FIELDS[1]);
        return new Primary(__typename, productId);
      }
    }
  }
}
