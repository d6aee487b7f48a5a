/*
 * Sorts network failures into four sealed subtypes for I/O, HTTP status, decoding and server
 * errors, so a when over NetworkException can match every case.
 */
package app.net.paging

import okhttp3.Response

sealed class NetworkException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    class NetworkIoException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)

    /**
     * Builds its message from the response code and reason phrase, e.g. a 404 gives "HTTP(404) Not
     * Found", and it records no cause.
     */
    class HttpException(response: Response) : NetworkException("HTTP(${response.code()}) ${response.message()}")

    class DecodeException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)

    class ServerException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)
}
