/*
 * Sends log messages to android.util.Log under one fixed tag, filtered by a minimum LogLevel and a
 * quiet switch. configure changes both settings until lock is called, and after that they stay
 * fixed. Each level method checks quiet first (warnAlways skips that check), then compares the
 * level's androidLogLevel with the matching Log priority, then formats the text with LogFormatter.
 */
package adjust.core;

import android.util.Log;

import java.util.Arrays;

public class AndroidLogger implements Logger {
    /**
     * When true, every level method except warnAlways returns before logging.
     */
    public boolean quiet;
    /**
     * Set by lock; once true, configure ignores all later calls.
     */
    public boolean done;
    public LogLevel logLevel;

    {
        // Initializer defaults: INFO threshold, not quiet, unlocked.
        logLevel = LogLevel.INFO;
        quiet = false;
        done = false;
    }

    @Override
    public void lock() {
        done = true;
    }

    @Override
    public void configure(LogLevel logLevel, boolean quiet) {
        if (done) {
            return;
        }

        this.logLevel = logLevel;
        this.quiet = quiet;

    }

    @Override
    public void warnAlways(String format, Object... args) {
        // Log priorities rise from VERBOSE (2) to ERROR (6), and a message is dropped when the
        // configured androidLogLevel is above its priority. For example, with androidLogLevel
        // equal to Log.INFO (4), a warning (5) passes and a debug line (3) is dropped.
        if (logLevel.androidLogLevel > Log.WARN) {
            return;
        }

        try {
            Log.w("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            // If LogFormatter.format throws, for example because an argument does not match its
            // placeholder, one error-level line holding the raw format and the Arrays.toString of
            // the args is logged instead of the exception propagating.
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }

    @Override
    public void warn(String format, Object... args) {
        if (quiet) {
            return;
        }

        if (logLevel.androidLogLevel > Log.WARN) {
            return;
        }

        try {
            Log.w("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }

    @Override
    public void error(String format, Object... args) {
        if (quiet) {
            return;
        }

        if (logLevel.androidLogLevel > Log.ERROR) {
            return;
        }

        try {
            Log.e("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }

    @Override
    public void debug(String format, Object... args) {
        if (quiet) {
            return;
        }

        if (logLevel.androidLogLevel > Log.DEBUG) {
            return;
        }

        try {
            Log.d("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }

    @Override
    public void verbose(String format, final Object... args) {
        if (quiet) {
            return;
        }

        if (logLevel.androidLogLevel > Log.VERBOSE) {
            return;
        }

        try {
            Log.v("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }

    @Override
    public void info(String format, Object... args) {
        if (quiet) {
            return;
        }

        if (logLevel.androidLogLevel > Log.INFO) {
            return;
        }

        try {
            Log.i("Adjust", LogFormatter.format(format, args));
        } catch (Exception e) {
            Log.e("Adjust",
                    LogFormatter.format("Error formating log message: %s, with params: %s",
                            format, Arrays.toString(args)));
        }
    }
}
