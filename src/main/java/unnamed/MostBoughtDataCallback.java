package unnamed;

// Reads the recos object with the nested mapper of the given data mapper.
public class MostBoughtDataCallback implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
{
    public final MostBoughtIdsWithTagsQuery.Data.DataMapper mapper;

    public Object read(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        return mapper.recosFieldMapper.map(reader);
    }

    public MostBoughtDataCallback(final MostBoughtIdsWithTagsQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }
}
