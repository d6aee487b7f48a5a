/*
 * Logs each error it receives through Timber after casting it to Throwable; the single INSTANCE is
 * shared by subscribers.
 */
package app.ui.modules;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer();

  @Override
  public void accept(Object obj) {
    timber.log.Timber.e((Throwable) obj);
  }
}
