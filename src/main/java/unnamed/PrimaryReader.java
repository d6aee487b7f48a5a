package unnamed;

public class PrimaryReader implements z.c.a.i.n.c {
    public final MostViewedIdsWithTagsQuery.Toplist.ToplistMapper mapper;

    public PrimaryReader(MostViewedIdsWithTagsQuery.Toplist.ToplistMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(z.c.a.i.n reader) {
        return mapper.primaryFieldMapper.a(reader);
    }
}
