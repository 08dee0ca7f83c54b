/*
 * Callback that receives the picked students, each as a field map.
 */
package MyInterface;

import java.util.ArrayList;
import java.util.HashMap;

public interface MultipleStudentSelector {
    void onSelectedStudents(ArrayList<HashMap<String, String>> selectedStudentList);
}
