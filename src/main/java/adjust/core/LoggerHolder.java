/*
 * Lazily creates one AndroidLogger and returns it, unless logger was already assigned.
 */
package adjust.core;

public class LoggerHolder {
    public static Logger logger;

    public static Logger getInstance() {
        if (logger == null) {
            logger = new AndroidLogger();
        }
        return logger;
    }
}
