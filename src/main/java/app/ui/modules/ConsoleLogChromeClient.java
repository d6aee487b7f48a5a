package app.ui.modules;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.base.Logger;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.debug("WebView: " + consoleMessage.message());
        // True marks the message handled, so it is logged only here.
        return true;
    }
}
