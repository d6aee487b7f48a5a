package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MostViewedIdsQuery implements z.c.a.i.j
{
    public static final String QUERY_DOCUMENT = "query MostViewedIds($limit: Int!) {\n  recos(preview: false, image: VERSION_7_200_200) {\n    __typename\n    toplist(hours: 96, sort: VIEWS, params: {minProducts: $limit, maxProducts: $limit}) {\n      __typename\n      primary {\n        __typename\n        productId\n      }\n    }\n  }\n}".replaceAll("", " ");
    public static final z.c.a.i.i OPERATION_NAME = new z.c.a.i.i() {
        public String name() {
            return "MostViewedIds";
        }
    };
    public final Variables variables;

    public MostViewedIdsQuery(final int limit) {
        variables = new Variables(limit);
    }

    public String a() {
        return "";
    }

    public z.c.a.i.h.b e() {
        return variables;
    }

    public z.c.a.i.m<Data> b() {
        return new Data.DataMapper();
    }

    public String c() {
        return MostViewedIdsQuery.QUERY_DOCUMENT;
    }

    public Object d(final z.c.a.i.h.a data) {
        return (Data) data;
    }

    public z.c.a.i.i name() {
        return MostViewedIdsQuery.OPERATION_NAME;
    }

    public static class Primary
    {
        public static final z.c.a.i.l[] FIELDS;
        public final String typename;
        public final String productId;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        public Primary(final String typename, final String productId) {
            w.g.e.u.c0.i.a.f(typename, "__typename == null");
            this.typename = typename;
            this.productId = productId;
        }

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
                $toString = ListFormatter.a(ProductAdapterHelper.a("Primary{__typename=").append(typename).append(", productId="), productId, "");
            }
            return $toString;
        }

        static {
            FIELDS = new z.c.a.i.l[] { z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), z.c.a.i.l.c("productId", "productId", null, true, Collections.emptyList()) };
        }

        public static final class PrimaryMapper implements z.c.a.i.m<Primary>
        {
            public Primary a(final z.c.a.i.n reader) {
                final z.c.a.i.l[] fields = Primary.FIELDS;
                return new Primary(((z.c.a.n.k.a) reader).d(fields[0]), ((z.c.a.n.k.a)reader).d(fields[1]));
            }
        }
    }

    public static class Toplist
    {
        public static final z.c.a.i.l[] FIELDS;
        public final String typename;
        public final List<Primary> primary;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        public Toplist(final String typename, final List<Primary> primary) {
            w.g.e.u.c0.i.a.f(typename, "__typename == null");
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
                $toString = ListSuffixFormatter.a(ProductAdapterHelper.a("Toplist{__typename=").append(typename).append(", primary="), primary, "}");
            }
            return $toString;
        }

        static {
            FIELDS = new z.c.a.i.l[] { z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), z.c.a.i.l.a("primary", "primary", null, true, Collections.emptyList()) };
        }

        public static final class ToplistMapper implements z.c.a.i.m<Toplist>
        {
            public final Primary.PrimaryMapper primaryFieldMapper;

            public ToplistMapper() {
                primaryFieldMapper = new Primary.PrimaryMapper();
            }

            public Toplist a(final z.c.a.i.n reader) {
                final z.c.a.i.l[] fields = Toplist.FIELDS;
                return new Toplist(((z.c.a.n.k.a)reader).d(fields[0]), ((z.c.a.n.k.a)reader).b(fields[1], new z.c.a.i.n.b() {
                    public Primary a(final z.c.a.i.n.a reader) {
                        return (Primary)((z.c.a.n.k.a.a_2)reader).a(new MostViewedPrimaryCallback(ToplistMapper.this));
                    }
                }));
            }
        }
    }

    public static class Recos
    {
        public static final z.c.a.i.l[] FIELDS;
        public final String typename;
        public final Toplist toplist;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        public Recos(final String typename, final Toplist toplist) {
            w.g.e.u.c0.i.a.f(typename, "__typename == null");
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

        public String toString() {
            if ($toString == null) {
                $toString = ProductAdapterHelper.a("Recos{__typename=").append(typename).append(", ").append("toplist=").append(toplist).append("}").toString();
            }
            return $toString;
        }

        static {
            // Arguments of the toplist field; limit is bound to the query variable.
            final w.q.q toplistArguments = new w.q.q(3, 1);
            ((Map)toplistArguments.n).put("hours", 96);
            ((Map)toplistArguments.n).put("sort", "VIEWS");
            final w.q.q params = new w.q.q(2, 1);
            final w.q.q minProducts = new w.q.q(2, 1);
            ((Map)minProducts.n).put("kind", "Variable");
            ((Map)minProducts.n).put("variableName", "limit");
            ((Map)params.n).put("minProducts", minProducts.b());
            final w.q.q maxProducts = new w.q.q(2, 1);
            ((Map)maxProducts.n).put("kind", "Variable");
            ((Map)maxProducts.n).put("variableName", "limit");
            ((Map)params.n).put("maxProducts", maxProducts.b());
            ((Map)toplistArguments.n).put("params", params.b());
            FIELDS = new z.c.a.i.l[] { z.c.a.i.l.c("__typename", "__typename", null, false, Collections.emptyList()), z.c.a.i.l.b("toplist", "toplist", toplistArguments.b(), true, Collections.emptyList()) };
        }

        public static final class RecosMapper implements z.c.a.i.m<Recos>
        {
            public final Toplist.ToplistMapper toplistFieldMapper;

            public RecosMapper() {
                toplistFieldMapper = new Toplist.ToplistMapper();
            }

            public Recos a(final z.c.a.i.n reader) {
                final z.c.a.i.l[] fields = Recos.FIELDS;
                return new Recos(((z.c.a.n.k.a)reader).d(fields[0]), (Toplist)((z.c.a.n.k.a)reader).c(fields[1], new z.c.a.i.n.c() {
                    public Toplist a(final z.c.a.i.n reader) {
                        return RecosMapper.this.toplistFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class Data implements z.c.a.i.h.a
    {
        public static final z.c.a.i.l[] FIELDS;
        public final Recos recos;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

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
                $toString = ProductAdapterHelper.a("Data{recos=").append(recos).append("}").toString();
            }
            return $toString;
        }

        static {
            final w.q.q recosArguments = new w.q.q(2, 1);
            ((Map)recosArguments.n).put("preview", false);
            ((Map)recosArguments.n).put("image", "VERSION_7_200_200");
            FIELDS = new z.c.a.i.l[] { z.c.a.i.l.b("recos", "recos", recosArguments.b(), true, Collections.emptyList()) };
        }

        public static final class DataMapper implements z.c.a.i.m
        {
            public final Recos.RecosMapper recosFieldMapper;

            public DataMapper() {
                recosFieldMapper = new Recos.RecosMapper();
            }

            public Object a(final z.c.a.i.n reader) {
                return new Data((Recos)((z.c.a.n.k.a)reader).c(MostViewedIdsQuery.Data.FIELDS[0], new MostViewedDataCallback(this)));
            }
        }
    }

    public static final class Variables extends z.c.a.i.h.b
    {
        public final int limit;
        public final transient Map<String, Object> valueMap;

        public Variables(final int limit) {
            valueMap = new LinkedHashMap<String, Object>();
            this.limit = limit;
            valueMap.put("limit", limit);
        }

        public z.c.a.i.e a() {
            return new z.c.a.i.e() {
                public void a(final z.c.a.i.f writer) throws IOException {
                    writer.a("limit", limit);
                }
            };
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap((Map<? extends String, ?>)valueMap);
        }
    }
}
