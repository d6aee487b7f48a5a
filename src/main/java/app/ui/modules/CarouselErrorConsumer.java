package app.ui.modules;

/**
 * Stateless shared instance. A failed load leaves the carousel's current cells untouched.
 */
public final class CarouselErrorConsumer implements c0.d.v.e {
    public static final CarouselErrorConsumer INSTANCE = new CarouselErrorConsumer();

    @Override
    public void a(Object error) {
        l0.a.a.a((Throwable) error);
    }
}
