package app.homepage;

public final class LoggingErrorConsumer implements c0.d.v.e {
    /**
     * The class holds no state, so one shared instance can serve every caller.
     */
    public static final LoggingErrorConsumer instance = new LoggingErrorConsumer();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
