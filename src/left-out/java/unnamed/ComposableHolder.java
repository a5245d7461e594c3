package unnamed;

abstract public class ComposableHolder {

    public static final ld1 composable;

    static {
        // Created for its side effects only; the instance is not kept.
        new ld1(657782987, ContentLambda.INSTANCE, false);
        // Only this second instance is kept in a field.
        composable = new ld1(-1270442071, lo0.c, false);
    }
}
