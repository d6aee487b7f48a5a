package app.net.paging

import h0.f0_2

/**
 * Sealed, so a when over these four subclasses needs no else branch.
 */
sealed class NetworkException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    class NetworkIoException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)

    /**
     * Built with no cause, and its message comes from two response fields.
     */
    class HttpException(response: f0_2) : NetworkException("HTTP(${response.o}) ${response.p}")

    class DecodeException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)

    class ServerException(message: String?, cause: Throwable?) :
        NetworkException(message, cause)
}
