/*
 * Checked exception whose message reports the given data and location.
 */
package app.tagcache;

public final class ApiDataException extends Exception {

    public ApiDataException(String location, Object data) {
        super("Error Parsing API data \n" + "DATA=" + data + " \n" + "LOCATION=" + location);
    }

}
