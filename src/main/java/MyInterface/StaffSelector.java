/*
 * Callback pair returning a picked staff member as a field map or id.
 */
package MyInterface;

import java.util.HashMap;

public interface StaffSelector {
    void onGetSelectedStaffDetails(HashMap<String, String> selectedStaff);
    void onGetSelectedStaffId(String selectedStaffId);
}
