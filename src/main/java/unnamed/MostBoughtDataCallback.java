package unnamed;

// Reads the recos object with the nested mapper of the given data mapper.
public class MostBoughtDataCallback implements z.c.a.i.n.c
{
    public final MostBoughtIdsWithTagsQuery.Data.DataMapper mapper;

    public Object a(final z.c.a.i.n reader) {
        return mapper.recosFieldMapper.a(reader);
    }

    public MostBoughtDataCallback(final MostBoughtIdsWithTagsQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }
}
