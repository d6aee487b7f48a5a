package unnamed;

// Reads one entry of the primary list with the nested mapper of the given toplist mapper.
public class MostViewedPrimaryCallback implements z.c.a.i.n.c
{
    public final MostViewedIdsQuery.Toplist.ToplistMapper owner;

    public Object a(final z.c.a.i.n reader) {
        return owner.primaryFieldMapper.a(reader);
    }

    public MostViewedPrimaryCallback(final MostViewedIdsQuery.Toplist.ToplistMapper owner) {
        this.owner = owner;
    }
}
