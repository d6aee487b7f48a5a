/*
 * Shared error consumer that casts each received object to Throwable and logs it through Timber.
 */
package app.ui.modules;

import io.reactivex.functions.Consumer;

public final class ShoppablePostsErrorLogger implements Consumer {
        public static final ShoppablePostsErrorLogger INSTANCE = new ShoppablePostsErrorLogger();

        @Override
        public void accept(Object e) {
            timber.log.Timber.e((Throwable) e);
        }

}
