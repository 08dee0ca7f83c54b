/*
 * Callback that hands back the class and section the user picked.
 */
package MyInterface;

public interface CurrentClassSelector {
    void onCurrentClassSelected(String classId, String className, String sectionId, String sectionName);
}
