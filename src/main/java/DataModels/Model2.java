/*
 * Wraps one class name string, set by the constructor and read back through the getter.
 */
package DataModels;

public class Model2 {
    String className;

    public Model2(String className) {
        this.className = className;
    }
    public String getClassName() {
        return className;
    }
}
