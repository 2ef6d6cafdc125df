/*
 * Exposes how many arguments a function object accepts, as read by TypeCasts.castToFunction.
 */
package collections;

public interface Arity<R> {
    int getArity();
}
