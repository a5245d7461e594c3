/*
 * Function object for an int min. invoke unboxes both Numbers with intValue and returns the
 * smaller value boxed, so invoke(7, 3) gives 3 and 2.9 counts as 2.
 */
package unnamed;

public final class MinOperator extends AdaptedFunctionReference implements BinaryFunction {
    public static final MinOperator MIN = new MinOperator(2, CommonUtil.class, "min", "min(II)I", 1);

    public MinOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }
}
