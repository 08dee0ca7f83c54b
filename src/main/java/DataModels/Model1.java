/*
 * Pairs a subject name with a type string, both set once in the constructor and read back through
 * getters.
 */
package DataModels;

public class Model1 {
    String subjectName;
    String type;

    public Model1(String subjectName, String type) {
        this.subjectName = subjectName;
        this.type = type;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getType() {
        return type;
    }

}
