/*
 * Same bridge for RelatedProductIdsQuery: read passes the reader straight to the delegate
 * DataMapper's recosFieldMapper and returns whatever that mapper builds.
 */
package unnamed;

import com.apollographql.apollo.api.internal.ResponseReader;

public class FieldReaderAdapter implements ResponseReader.ObjectReader {
    public final RelatedProductIdsQuery.Data.DataMapper delegate;

    @Override
    public Object read(ResponseReader reader){
        return this.delegate.recosFieldMapper.map(reader);
    }

    public FieldReaderAdapter(RelatedProductIdsQuery.Data.DataMapper delegate){
        this.delegate = delegate;
    }
}
