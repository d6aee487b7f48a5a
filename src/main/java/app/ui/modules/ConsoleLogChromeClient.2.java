package app.ui.modules;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    String message = "WebView: " + consoleMessage.message();
    Object[] args = new Object[0];
    l0.a.a.c.a(message, args);
    // Returning true marks the message as handled, so WebView skips its own default console
    // logging.
    return true;
  }
}
