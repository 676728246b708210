package lambdas;

/** Kotlin's lambda base class; hands on to the Kotlin runtime's Lambda. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
