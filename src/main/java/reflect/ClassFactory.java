/*
 * The shared INSTANCE holds no state.
 */
package reflect;

/** Builds the named class through its no-argument constructor. */
public class ClassFactory {
    public static final ClassFactory INSTANCE = new ClassFactory();

    public Object create(ClassSpec spec) throws ReflectiveOperationException {
        // Needs a public no-argument constructor. A missing class or constructor, or a constructor
        // that throws, surfaces as ReflectiveOperationException.
        return Class.forName(spec.getClassName()).getConstructor().newInstance();
    }
}
