/*
 * Returns an object unchanged when it can act as a function of the requested arity, and throws
 * ClassCastException naming the expected function type otherwise.
 */
package collections;

import coroutine.Names;
import textutil.Strings;
import kotlinfunctions.Function0;
import kotlinfunctions.Function1;
import kotlinintrinsics.Intrinsics;

public class TypeCasts {
    public static Object castToFunction(Object instance, int arity) {
        boolean z = true;
        // Arity is tested first, so an object that is also a Function0 is judged by getArity()
        // alone.
        if (instance instanceof Arity) {
            if (((Arity) instance).getArity() != arity) {
                z = false;
            }
        } else if (instance instanceof Function0) {
            if (arity != 0) {
                z = false;
            }
        } else if (instance instanceof Function1) {
            if (arity != 1) {
                z = false;
            }
        } else if (arity != 2) {
            // Any other instance counts as a two-argument function.
            z = false;
        }
        // Example: a Runnable checked for arity 0 reaches the final branch, which accepts only
        // arity 2, so z is false and the exception is thrown.
        if (z) {
            return instance;
        }
        String simpleName = Names.functionName("kotlin.jvm.functions.Function", arity);
        String message = Strings.concat(instance.getClass().getName(), " cannot be cast to ", simpleName);
        ClassCastException classCastException = new ClassCastException(message);
        Intrinsics.sanitizeStackTrace(classCastException, TypeCasts.class.getName());
        throw classCastException;
    }
}
