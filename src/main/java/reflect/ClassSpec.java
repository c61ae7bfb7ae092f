/*
 * Carries one fully qualified class name for ClassFactory to load.
 */
package reflect;

public class ClassSpec {
    private final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
