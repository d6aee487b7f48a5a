package unnamed;

// Reads one entry of the primary list with the nested mapper of the given toplist mapper.
public class MostViewedPrimaryCallback implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
{
    public final MostViewedIdsQuery.Toplist.ToplistMapper owner;

    public Object read(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        return owner.primaryFieldMapper.map(reader);
    }

    public MostViewedPrimaryCallback(final MostViewedIdsQuery.Toplist.ToplistMapper owner) {
        this.owner = owner;
    }
}
