/*
 * Supplies the parsing and request-body methods of a GraphQL query as interface defaults. Every
 * parse overload ends in the BufferedSource-with-adapters form, which passes the bytes and this
 * operation to SimpleOperationResponseParser. Every composeRequestBody overload calls
 * OperationRequestBodyComposer.compose directly.
 */
package unnamed;

import java.io.IOException;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The response parsing and request body of Apollo 2's Operation, the same for every query of this
 * package: each query supplies only its document, variables, name and mapper.
 */
interface QueryDefaults extends com.apollographql.apollo.api.Query {
    @Override
    default Response parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    default Response parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in a fresh okio Buffer, which is a BufferedSource, so byte input takes
        // the same parse path as a stream.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    default Response parse(BufferedSource source) throws IOException {
        // The overloads without adapters fill in ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default Response parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so
        // their bodies carry the full query document rather than a persisted-query reference.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
