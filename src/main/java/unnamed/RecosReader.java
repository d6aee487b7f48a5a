/*
 * Adapts DataMapper to the ObjectReader interface so the root recos object is parsed with the
 * Recos mapper held by the given DataMapper.
 */
package unnamed;

public class RecosReader implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader {
    public final MostViewedIdsWithTagsQuery.Data.DataMapper dataMapper;

    public RecosReader(MostViewedIdsWithTagsQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
       public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
         return dataMapper.recosFieldMapper.map(reader);
       }
}
