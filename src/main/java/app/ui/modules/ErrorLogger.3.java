package app.ui.modules;

public final class ErrorLogger implements c0.d.v.e {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override
  public void a(Object obj) {
    // A stateless shared instance. Every value it receives must be a Throwable.
    l0.a.a.a((Throwable) obj);
  }
}
