/*
 * Base for function objects that store a fixed arity, reported by getArity, and build their text
 * form through LambdaRenderer in toString.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractLambda implements FunctionBase, Serializable {
    private final int arity;

    public AbstractLambda(int i) {
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        // Reading the factory field through getClass throws a NullPointerException if that field
        // is still null, before rendering starts.
        ReflectionSupport.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
