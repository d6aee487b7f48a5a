package app.ui.modules;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import timber.log.Timber;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    String message = "WebView: " + consoleMessage.message();
    Object[] args = new Object[0];
    Timber.d(message, args);
        // True marks the message handled, so it is logged only here.
    // Returning true marks the message as handled, so WebView skips its own default console
    // logging.
        return true;
    }
}
