package DataModels;

/**
 * A class a teacher can be given to teach: its id and its name.
 */
public class TeachClasses {
    String classid, className;

    public TeachClasses(String classid, String className) {
        this.classid = classid;
        this.className = className;
    }

    public String getClassid() {
        return classid;
    }

    public String getClassName() {
        return className;
    }
}
