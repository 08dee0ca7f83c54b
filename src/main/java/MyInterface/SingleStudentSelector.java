/*
 * Callback returning the picked student maps plus one selected student's id and name.
 */
package MyInterface;

import java.util.ArrayList;
import java.util.HashMap;

public interface SingleStudentSelector {
    void onSelectedStudents(
            ArrayList<HashMap<String, String>> selectedStudentList,
            String selectedStudentId,
            String selectedStudentName);
}
