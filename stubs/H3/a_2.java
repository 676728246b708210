package H3;

/** Kotlin's no-argument function under its short name: the same callable as functions.Action. */
public interface a_2 extends functions.Action {
}
