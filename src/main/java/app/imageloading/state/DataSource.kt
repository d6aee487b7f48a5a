package app.imageloading.state

/**
 * Where a loaded image came from.
 */
enum class DataSource {
    MEMORY,
    DISK,
    NETWORK
}
