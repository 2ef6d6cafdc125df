/*
 * Base class for serializable function objects that fix their argument count at construction and
 * produce their text form through the factory that Reflection selects.
 */
package collections;

import java.io.Serializable;
import kotlinintrinsics.Intrinsics;

public abstract class Lambda<R> implements Arity<R>, Serializable {
    public final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
        Intrinsics.j(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
