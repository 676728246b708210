package functions;

/** Kotlin's no-argument function: b() is its invoke, run() calls it. */
public interface Action {
    Object b();

    default Object run() {
        return b();
    }
}
