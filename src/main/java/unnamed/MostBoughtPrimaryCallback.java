package unnamed;

// Reads one entry of the primary list with the nested mapper of the given toplist mapper.
public class MostBoughtPrimaryCallback implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
{
    public final MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper owner;

    public Object read(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        return owner.primaryFieldMapper.map(reader);
    }

    public MostBoughtPrimaryCallback(final MostBoughtIdsWithTagsQuery.Toplist.ToplistMapper owner) {
        this.owner = owner;
    }
}
