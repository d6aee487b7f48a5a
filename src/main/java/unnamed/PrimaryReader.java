/*
 * Adapts ToplistMapper to the library's ObjectReader interface, parsing each primary list item
 * with the Primary mapper held by the given ToplistMapper.
 */
package unnamed;

public class PrimaryReader implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader {
    public final MostViewedIdsWithTagsQuery.Toplist.ToplistMapper mapper;

    public PrimaryReader(MostViewedIdsWithTagsQuery.Toplist.ToplistMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        return mapper.primaryFieldMapper.map(reader);
    }
}
