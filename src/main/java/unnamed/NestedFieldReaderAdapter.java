package unnamed;

import com.apollographql.apollo.api.internal.ResponseReader;

// Reads a list item with the primary mapper of the related mapper.
public class NestedFieldReaderAdapter implements ResponseReader.ObjectReader {
    public final RelatedProductIdsQuery.Related.RelatedMapper delegate;

    @Override
    public Object read(ResponseReader reader){
        return this.delegate.primaryFieldMapper.map(reader);
    }

    public NestedFieldReaderAdapter(RelatedProductIdsQuery.Related.RelatedMapper delegate){
        this.delegate = delegate;
    }
}
