/*
 * Callback that receives one student contact the user selected.
 */
package MyInterface;

public interface SelectStudentContact {
    void handleStudentContactSelect(String contact);
}
