package unnamed;

import com.apollographql.apollo.api.internal.ResponseReader;

// Reads a list item with the primary mapper of the related mapper.
public class PrimaryReaderAdapter implements ResponseReader.ObjectReader {
    public final RelatedProductIdsQuery2.Related.RelatedMapper delegate;

    @Override
    public Object read(ResponseReader reader){
        return this.delegate.primaryMapper.map(reader);
    }

    public PrimaryReaderAdapter(RelatedProductIdsQuery2.Related.RelatedMapper delegate){
        this.delegate = delegate;
    }
}
