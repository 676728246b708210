package I3;

/** Kotlin's lambda base under its short name: the same base as lambdas.LambdaBase. */
public abstract class g_2 extends lambdas.LambdaBase {
    public g_2(int arity) {
        super(arity);
    }
}
