package w3;

/** Kotlin's Unit under its short name. */
public final class i_2 {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
