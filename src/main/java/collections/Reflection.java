/*
 * Selects a reflection factory once, when the class loads: a fuller implementation is loaded by
 * name if present, otherwise a plain ReflectionFactory is used.
 */
package collections;

import kotlinreflect.KClass;

public class Reflection {
    public static final KClass[] emptyArray;
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory2 = null;
        try {
            reflectionFactory2 = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            // Falls back to the default factory below.
        }
        // Each caught failure leaves the local null, so factory is never null after this line.
        factory = reflectionFactory2 == null ? new ReflectionFactory() : reflectionFactory2;
        emptyArray = new KClass[0];
    }
}
