package unnamed;

// Reads the recos object with the nested mapper of the given data mapper.
public class MostViewedDataCallback implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
{
    public final MostViewedIdsQuery.Data.DataMapper mapper;

    public Object read(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        return mapper.recosFieldMapper.map(reader);
    }

    public MostViewedDataCallback(final MostViewedIdsQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }
}
