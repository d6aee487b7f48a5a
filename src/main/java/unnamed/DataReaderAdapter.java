/*
 * Bridges the response reader to RelatedProductIdsQuery2: read hands the reader to the delegate
 * DataMapper's recosFieldMapper, which builds the Recos object.
 */
package unnamed;

import com.apollographql.apollo.api.internal.ResponseReader;

public class DataReaderAdapter implements ResponseReader.ObjectReader {
    public final RelatedProductIdsQuery2.Data.DataMapper delegate;

    @Override
    public Object read(ResponseReader reader){
        return this.delegate.recosFieldMapper.map(reader);
    }

    public DataReaderAdapter(RelatedProductIdsQuery2.Data.DataMapper delegate){
        this.delegate = delegate;
    }
}
