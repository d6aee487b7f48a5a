package app.ui.modules;

/**
 * Stateless shared instance. A failed load leaves whatever cells the columns already hold.
 */
public final class CategoryGridErrorConsumer implements c0.d.v.e {
    public static final CategoryGridErrorConsumer INSTANCE = new CategoryGridErrorConsumer();

    @Override
    public void a(Object error) {
        l0.a.a.a((Throwable) error);
    }
}
