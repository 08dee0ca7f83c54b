/*
 * Holds three strings, name, relation and sib_class, set by the constructor and read through
 * getters. The fields are package-private, so other classes in DataModels can still write them.
 */
package DataModels;

public class SiblingModel {
    String name;
    String relation;
    String sib_class;

    public SiblingModel(String name, String relation, String sib_class) {
        this.name = name;
        this.relation = relation;
        this.sib_class = sib_class;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getSib_class() {
        return sib_class;
    }
}
