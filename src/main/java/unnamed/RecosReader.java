package unnamed;

public class RecosReader implements z.c.a.i.n.c {
    public final MostViewedIdsWithTagsQuery.Data.DataMapper dataMapper;

    public RecosReader(MostViewedIdsWithTagsQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
       public Object a(z.c.a.i.n reader) {
         return dataMapper.recosFieldMapper.a(reader);
       }
}
