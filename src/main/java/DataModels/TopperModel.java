/*
 * Holds an int image plus three strings for class, section and name, all set by the constructor.
 * The int is stored and returned exactly as given.
 */
package DataModels;

public class TopperModel {
    int image;
    /**
     * Three fields share one declaration; the getter getClasss follows the field name classs.
     */
    String classs,section,name;

    public TopperModel(int image, String classs, String section, String name) {
        this.image = image;
        this.classs = classs;
        this.section = section;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getClasss() {
        return classs;
    }

    public String getSection() {
        return section;
    }

    public String getName() {
        return name;
    }

}
