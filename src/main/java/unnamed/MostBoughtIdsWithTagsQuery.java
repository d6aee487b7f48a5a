package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MostBoughtIdsWithTagsQuery implements z.c.a.i.j {
  public static final String QUERY_DOCUMENT = "query MostBoughtIdsWithTags($limit: Int!, $tags: [String!]!) {\n  recos(preview: false, image: VERSION_7_200_200) {\n    __typename\n    toplist(hours: 96, sort: BUYS, params: {minProducts: $limit, maxProducts: $limit, include: {tags1: $tags}}) {\n      __typename\n      primary {\n        __typename\n        productId\n      }\n    }\n  }\n}".replaceAll("", " ");
  public static final z.c.a.i.i OPERATION_NAME = new z.c.a.i.i() {
    public String name() {
      return "MostBoughtIdsWithTags";
    }
  };
  public final MostBoughtIdsWithTagsQuery.Variables variables;

  public MostBoughtIdsWithTagsQuery(int limit, List<String> tags) {
    w.g.e.u.c0.i.a.f(tags, "tags == null");
    this.variables = new Variables(limit, tags);
  }

  public String a() {
    return "";
  }

  public z.c.a.i.h.b e() {
    return variables;
  }

  public z.c.a.i.m<MostBoughtIdsWithTagsQuery.Data> b() {
    return new Data.DataMapper();
  }

  public String c() {
    return QUERY_DOCUMENT;
  }

  public Object d(z.c.a.i.h.a data) {
    return (MostBoughtIdsWithTagsQuery.Data) data;
  }

  public z.c.a.i.i name() {
    return OPERATION_NAME;
  }

  public static class Recos {
    public static final z.c.a.i.l[] FIELDS;
    public final String typename;
    public final MostBoughtIdsWithTagsQuery.Toplist toplist;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      // Arguments of the toplist field; limit and tags are bound to the query variables.
      w.q.q toplistArguments = new w.q.q(3, 1);
      Integer hours = 96;
      ((Map)toplistArguments.n).put("hours", hours);
      ((Map)toplistArguments.n).put("sort", "BUYS");
      w.q.q params = new w.q.q(3, 1);
      w.q.q minProducts = new w.q.q(2, 1);
      ((Map)minProducts.n).put("kind", "Variable");
      ((Map)minProducts.n).put("variableName", "limit");
      Map minProductsMap = minProducts.b();
      ((Map)params.n).put("minProducts", minProductsMap);
      w.q.q maxProducts = new w.q.q(2, 1);
      ((Map)maxProducts.n).put("kind", "Variable");
      ((Map)maxProducts.n).put("variableName", "limit");
      Map maxProductsMap = maxProducts.b();
      ((Map)params.n).put("maxProducts", maxProductsMap);
      w.q.q include = new w.q.q(1, 1);
      w.q.q tags1 = new w.q.q(2, 1);
      ((Map)tags1.n).put("kind", "Variable");
      ((Map)tags1.n).put("variableName", "tags");
      Map tagsMap = tags1.b();
      ((Map)include.n).put("tags1", tagsMap);
      Map includeMap = include.b();
      ((Map)params.n).put("include", includeMap);
      Map paramsMap = params.b();
      ((Map)toplistArguments.n).put("params", paramsMap);
      z.c.a.i.l toplistField = z.c.a.i.l.b("toplist", "toplist", toplistArguments.b(), true, Collections.emptyList());
      FIELDS = new z.c.a.i.l[]{z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), toplistField};
    }

    public Recos(String typename, MostBoughtIdsWithTagsQuery.Toplist toplist) {
      w.g.e.u.c0.i.a.f(typename, "__typename == null");
      this.typename = typename;
      this.toplist = toplist;
    }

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

    public String toString() {
      if(this.$toString == null) {
        this.$toString = ProductAdapterHelper.a("Recos{__typename=").append(this.typename).append(", toplist=").append(this.toplist).append("}").toString();
      }

      return this.$toString;
    }

    public static final class RecosMapper implements z.c.a.i.m<MostBoughtIdsWithTagsQuery.Recos> {
      public final MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper toplistFieldMapper = new MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper();

      public RecosMapper() {
      }

      public MostBoughtIdsWithTagsQuery.Recos a(z.c.a.i.n reader) {
        z.c.a.i.l[] fields = MostBoughtIdsWithTagsQuery.Recos.FIELDS;
        String typename = ((z.c.a.n.k.a)reader).d(fields[0]);
        MostBoughtIdsWithTagsQuery.Toplist toplist = (MostBoughtIdsWithTagsQuery.Toplist)((z.c.a.n.k.a)reader).c(fields[1], new z.c.a.i.n.c() {
          public MostBoughtIdsWithTagsQuery.Toplist a(z.c.a.i.n reader) {
            return RecosMapper.this.toplistFieldMapper.a(reader);
          }
        });
        return new MostBoughtIdsWithTagsQuery.Recos(typename, toplist);
      }
    }
  }

  public static final class Variables extends z.c.a.i.h.b {
    public final int limit;
    public final List<String> tags;
    public final transient Map<String, Object> valueMap;

    public Variables(int limit, List<String> tags) {
      this.valueMap = new LinkedHashMap();
      this.limit = limit;
      this.tags = tags;
      this.valueMap.put("limit", Integer.valueOf(limit));
      this.valueMap.put("tags", tags);
    }

    public z.c.a.i.e a() {
      return new z.c.a.i.e() {
        public void a(z.c.a.i.f writer) throws IOException {
          writer.a("limit", Integer.valueOf(Variables.this.limit));
          writer.b("tags", new z.c.a.i.f.b() {
            public void a(z.c.a.i.f.a listItemWriter) throws IOException {
              Iterator iterator = Variables.this.tags.iterator();

              while(iterator.hasNext()) {
                String item = (String)iterator.next();
                listItemWriter.a(item);
              }

            }
          });
        }
      };
    }

    public Map<String, Object> b() {
      return Collections.unmodifiableMap(this.valueMap);
    }
  }

  public static class Toplist {
    public static final z.c.a.i.l[] FIELDS;
    public final String typename;
    public final List<MostBoughtIdsWithTagsQuery.Primary> primary;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      FIELDS = new z.c.a.i.l[]{z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), z.c.a.i.l.a("primary", "primary", null, true, Collections.emptyList())};
    }

    public Toplist(String typename, List<MostBoughtIdsWithTagsQuery.Primary> primary) {
      w.g.e.u.c0.i.a.f(typename, "__typename == null");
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
        this.$toString = ListSuffixFormatter.a(ProductAdapterHelper.a("Toplist{__typename=").append(this.typename).append(", primary="), this.primary, "}");
      }

      return this.$toString;
    }

    public static final class ToplistMapper implements z.c.a.i.m<MostBoughtIdsWithTagsQuery.Toplist> {
      public final MostBoughtIdsWithTagsQuery.Primary.PrimaryMapper primaryFieldMapper = new MostBoughtIdsWithTagsQuery.Primary.PrimaryMapper();

      public ToplistMapper() {
      }

      public MostBoughtIdsWithTagsQuery.Toplist a(z.c.a.i.n reader) {
        z.c.a.i.l[] fields = MostBoughtIdsWithTagsQuery.Toplist.FIELDS;
        String typename = ((z.c.a.n.k.a)reader).d(fields[0]);
        List primary = ((z.c.a.n.k.a)reader).b(fields[1], new z.c.a.i.n.b() {
          public MostBoughtIdsWithTagsQuery.Primary a(z.c.a.i.n.a reader) {
            return (MostBoughtIdsWithTagsQuery.Primary)((z.c.a.n.k.a.a_2)reader).a(new MostBoughtPrimaryCallback(ToplistMapper.this));
          }
        });
        return new MostBoughtIdsWithTagsQuery.Toplist(typename, primary);
      }
    }
  }

  public static class Primary {
    public static final z.c.a.i.l[] FIELDS;
    public final String typename;
    public final String productId;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      FIELDS = new z.c.a.i.l[]{z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), z.c.a.i.l.c("productId", "productId", null, true, Collections.emptyList())};
    }

    public Primary(String typename, String productId) {
      w.g.e.u.c0.i.a.f(typename, "__typename == null");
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
        this.$toString = ListFormatter.a(ProductAdapterHelper.a("Primary{__typename=").append(this.typename).append(", productId="), this.productId, "");
      }

      return this.$toString;
    }

    public static final class PrimaryMapper implements z.c.a.i.m<MostBoughtIdsWithTagsQuery.Primary> {
      public PrimaryMapper() {
      }

      public MostBoughtIdsWithTagsQuery.Primary a(z.c.a.i.n reader) {
        z.c.a.i.l[] fields = MostBoughtIdsWithTagsQuery.Primary.FIELDS;
        String typename = ((z.c.a.n.k.a)reader).d(fields[0]);
        String productId = ((z.c.a.n.k.a)reader).d(fields[1]);
        return new MostBoughtIdsWithTagsQuery.Primary(typename, productId);
      }
    }
  }

  public static class Data implements z.c.a.i.h.a {
    public static final z.c.a.i.l[] FIELDS;
    public final MostBoughtIdsWithTagsQuery.Recos recos;
    public transient volatile String $toString;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;

    static {
      w.q.q recosArguments = new w.q.q(2, 1);
      Boolean preview = Boolean.FALSE;
      ((Map)recosArguments.n).put("preview", preview);
      ((Map)recosArguments.n).put("image", "VERSION_7_200_200");
      z.c.a.i.l recosField = z.c.a.i.l.b("recos", "recos", recosArguments.b(), true, Collections.emptyList());
      FIELDS = new z.c.a.i.l[]{recosField};
    }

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
        this.$toString = ProductAdapterHelper.a("Data{recos=").append(this.recos).append("}").toString();
      }

      return this.$toString;
    }

    public static final class DataMapper implements z.c.a.i.m {
      public final MostBoughtIdsWithTagsQuery.Recos.RecosMapper recosFieldMapper = new MostBoughtIdsWithTagsQuery.Recos.RecosMapper();

      public DataMapper() {
      }

      public Object a(z.c.a.i.n reader) {
        MostBoughtIdsWithTagsQuery.Recos recos = (MostBoughtIdsWithTagsQuery.Recos)((z.c.a.n.k.a)reader).c(MostBoughtIdsWithTagsQuery.Data.FIELDS[0], new MostBoughtDataCallback(this));
        return new MostBoughtIdsWithTagsQuery.Data(recos);
      }
    }
  }
}
