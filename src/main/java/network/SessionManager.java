/*
 * Keeps login state, school details and the current academic session for an Android app in
 * separate SharedPreferences files, each opened once in the constructor with one cached editor.
 * Save methods put a value and commit synchronously, and getters read it back, returning null (or
 * false for login flags) when nothing has been stored. Student login data goes to the "eduok"
 * file, staff login data to "eduok_staff", and school details, logo, current session, student last
 * session, admission number, school code and session-change data each go to their own file, so
 * clearing one file leaves the others intact. The two logout methods clear one file and then open
 * a login screen chosen from MyApplication.APP_TYPE.
 */
package network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.premium.PremiumLoginActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class SessionManager {

    /**
     * These constants are the keys inside their preference files and also the keys of the maps
     * returned by getSchoolDetails, so callers look values up with the same constant.
     */
    public static final String KEY_admission_no = "admission_no";
    public static final String KEY_school_code = "school_code";
    public static final String KEY_school_name = "school_name";
    public static final String KEY_school_address = "school_address";
    public static final String KEY_school_tag_line = "school_tag_line";
    public static final String KEY_school_logo = "school_logo";
    /**
     * Used only inside the "SESSION_CHANGE" file, whose single value is an opaque string saved and
     * returned unchanged.
     */
    public static final String KEY_session_change_data = "session_change_data";


    SharedPreferences pref_admin;
    SharedPreferences.Editor editor_admin;

    SharedPreferences pref_staff;
    SharedPreferences.Editor editor_staff;

    SharedPreferences pref_current_session;
    SharedPreferences.Editor editor_current_session;

    SharedPreferences pref_student_last_session;
    SharedPreferences.Editor editor_student_last_session;

    SharedPreferences pref_admission_no;
    SharedPreferences.Editor editor_admission_no;

    SharedPreferences pref_school_code;
    SharedPreferences.Editor editor_school_code;

    SharedPreferences pref_session_change;
    SharedPreferences.Editor editor_session_change;

    SharedPreferences pref_school_name;
    SharedPreferences.Editor editor_school_name;

    SharedPreferences pref_school_logo;
    SharedPreferences.Editor editor_school_logo;

    SharedPreferences pref_school_details;
    SharedPreferences.Editor editor_school_details;

    /**
     * Logout compares MyApplication.APP_TYPE to this value ignoring case, so "Premium" or
     * "PREMIUM" also select PremiumLoginActivity, and any other value selects LoginActivity.
     */
    String APP_TYPE_eduok = "eduok";
    String APP_TYPE_premium = "premium";

    /**
     * The getters put values into their maps under these same strings, so a caller can read an
     * entry with the constant that was used to store it.
     */
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_password = "password";
    public static String KEY_adharcard_no = "adharcard_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_gender = "gender";
    public static String KEY_father_name = "father_name";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_class = "class";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_staff_name = "staff_name";
    public static String KEY_staff_email = "staff_email";
    public static String KEY_staff_phone = "staff_phone";
    /**
     * This has the same text as KEY_password, but staff values go to the "eduok_staff" file and
     * student values to the "eduok" file, so the two entries never overwrite each other.
     */
    public static String KEY_staff_password = "password";
    public static String KEY_staff_role = "staff_role";
    public static String KEY_staff_dob = "staff_dob";
    public static String KEY_admin_id= "admin_id";
    public static String KEY_admin_name = "admin_name";
    public static String KEY_admin_email = "admin_email";
    public static String KEY_admin_phone = "admin_phone";
    public static String KEY_admin_password = "admin_password";
    public static String KEY_login_type = "login_type";
    public static String KEY_staff_joining_date = "joining_date";
    public static String KEY_board_id= "board_id";
    public static String KEY_board_name= "board_name";
    public static String KEY_medium_id= "medium_id";
    public static String KEY_medium_name= "medium_name";
    public static String KEY_class_id= "class_id";
    public static String KEY_class_name= "class_name";
    public static String KEY_section_id= "section_id";
    public static String KEY_section_name= "section_name";
    /**
     * The key has the same text as the file name PREF_CURRENT_SESSION, but one names the XML file
     * and the other the entry inside it.
     */
    private static final String KEY_current_session= "current_session";
    private static final String KEY_student_last_session = "student_last_session";
    public static String KEY_end_date = "end_date";
    public static String KEY_start_date = "start_date";
    public static String KEY_PRODUCT_ID  = "product_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_session_id = "session_id";
    public static String KEY_student_name = "student_name";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_QUANTITY = "quantity";


    Context mContext;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so each preference file is created for this app's
     * use only.
     */
    int PRIVATE_MODE = 0;

    /**
     * Each name is a separate preferences file on disk, and every clear() in this class empties
     * only the file behind the editor it is called on.
     */
    private static final String PREF_NAME_ADMIN = "eduok_admin";
    private static final String PREF_NAME_STAFF = "eduok_staff";
    private static final String PREF_NAME = "eduok";
    private static final String PREF_CURRENT_SESSION = "current_session";
    private static final String PREF_STUDENT_LAST_SESSION = "student_last_session";
    private static final String PREF_ADMISSION_NO= "admission_no";
    private static final String PREF_SCHOOL_CODE= "school_code";
    private static final String PREF_SCHOOL_NAME= "school_name";
    private static final String PREF_SCHOOL_LOGO= "school_logo";
    private static final String PREF_SESSION_CHANGE = "SESSION_CHANGE";
    private static final String PREF_SCHOOL_DETAILS = "school_details";

    /**
     * Backs the student login: createLoginSession, getUserDetails, isLoggedIn and logoutUser all
     * use this pair.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    // Constructor
    public SessionManager(Context context){
        // Every later save, commit and clear goes through the editor cached here for its file, so
        // one SessionManager keeps reusing the same editor for each file instead of requesting a
        // new one per call.
        this.mContext = context;
        pref_admin = mContext.getSharedPreferences(PREF_NAME_ADMIN, PRIVATE_MODE);
        editor_admin = pref_admin.edit();

        pref_staff = mContext.getSharedPreferences(PREF_NAME_STAFF, PRIVATE_MODE);
        editor_staff = pref_staff.edit();

        pref_current_session = mContext.getSharedPreferences(PREF_CURRENT_SESSION, PRIVATE_MODE);
        editor_current_session = pref_current_session.edit();

        pref_student_last_session = mContext.getSharedPreferences(PREF_STUDENT_LAST_SESSION, PRIVATE_MODE);
        editor_student_last_session = pref_student_last_session.edit();

        pref_admission_no = mContext.getSharedPreferences(PREF_ADMISSION_NO, PRIVATE_MODE);
        editor_admission_no = pref_admission_no.edit();

        pref_school_code = mContext.getSharedPreferences(PREF_SCHOOL_CODE, PRIVATE_MODE);
        editor_school_code = pref_school_code.edit();

        pref_session_change = mContext.getSharedPreferences(PREF_SESSION_CHANGE, PRIVATE_MODE);
        editor_session_change = pref_session_change.edit();

        pref_school_name = mContext.getSharedPreferences(PREF_SCHOOL_NAME, PRIVATE_MODE);
        editor_school_name = pref_school_name.edit();

        pref_school_logo = mContext.getSharedPreferences(PREF_SCHOOL_LOGO, PRIVATE_MODE);
        editor_school_logo = pref_school_logo.edit();

        pref_school_details = mContext.getSharedPreferences(PREF_SCHOOL_DETAILS, PRIVATE_MODE);
        editor_school_details = pref_school_details.edit();

        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * commit() writes to disk before returning and blocks the calling thread; its boolean result
     * is not checked here.
     */
    public void saveCurrentSession(String current_session) {
        editor_current_session.putString(KEY_current_session, current_session);
        editor_current_session.commit();

    }

    /**
     * Returns null if nothing was saved yet or after clearCurrentSession has emptied the file.
     */
    public String getCurrentSession(){
        return pref_current_session.getString(KEY_current_session,null);
    }

    /**
     * Kept in a file separate from the current session, so clearCurrentSession does not remove it.
     */
    public void saveStudentLastSession(String student_last_session) {
        editor_student_last_session.putString(KEY_student_last_session, student_last_session);
        editor_student_last_session.commit();

    }

    public String getStudentLastSession(){
        return pref_student_last_session.getString(KEY_student_last_session,null);
    }



    /**
     * Stored in its own file, so neither logoutUser nor logoutStaff clears the admission number.
     */
    public void saveAdmissionNo(String admission_no) {
        editor_admission_no.putString(KEY_admission_no, admission_no);
        editor_admission_no.commit();

    }

    public String getAdmissionNo(){
        return pref_admission_no.getString(KEY_admission_no,null);
    }

    /**
     * The school code is kept apart from the school details file, so clearSchoolDetails leaves it
     * in place.
     */
    public void saveSchoolCode(String school_code) {
        editor_school_code.putString(KEY_school_code, school_code);
        editor_school_code.commit();

    }

    public String getSchoolCode(){
        return pref_school_code.getString(KEY_school_code,null);
    }


    /**
     * getSchoolName reads only this file; a name stored through storeSchoolDetails goes to the
     * school_details file and is not returned here.
     */
    public void saveSchoolName(String school_name) {
        editor_school_name.putString(KEY_school_name, school_name);
        editor_school_name.commit();

    }

    public String getSchoolName(){
        return pref_school_name.getString(KEY_school_name,null);
    }


    /**
     * SharedPreferences holds no images, so the bitmap is stored as Base64 text of its PNG bytes;
     * a null bitmap throws a NullPointerException inside encodeTobase64.
     */
    public void saveSchoolLogo(Bitmap school_logo) {
        String encodedImage = encodeTobase64(school_logo);
        editor_school_logo.putString(KEY_school_logo, encodedImage);
        editor_school_logo.commit();

    }

    /**
     * Returns null when no logo was stored; it can also return null when the stored text decodes
     * to bytes BitmapFactory cannot read as an image.
     */
    public Bitmap getSchoolLogo(){
         String encodedImage = pref_school_logo.getString(KEY_school_logo,null);
         if (encodedImage != null){
             Bitmap bitmap = decodeBase64(encodedImage);
             return bitmap;
         }
         else {
             return null;
         }
    }

    /**
     * Clears the whole school_logo file, which holds only this one entry, so afterwards
     * getSchoolLogo returns null.
     */
    public void clearSchoolLogo() {
        editor_school_logo.clear();
        editor_school_logo.commit();
    }

    /**
     * Compresses to PNG, which is lossless, so the quality value 100 has no effect; Base64 turns
     * every 3 bytes into 4 characters, so a 3000-byte PNG becomes 4000 characters plus the line
     * breaks DEFAULT adds.
     */
    public static String encodeTobase64(Bitmap image) {
        Bitmap immage = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        immage.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Reverses encodeTobase64 and returns null when the decoded bytes are not a readable image.
     */
    public static Bitmap decodeBase64(String input)
    {
        // Flag 0 equals Base64.DEFAULT, the same flag used for encoding, and DEFAULT decoding
        // accepts the line breaks that encoding inserted; text that is not valid Base64 throws
        // IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(input,0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    /**
     * Empties the current_session file, so getCurrentSession returns null until saveCurrentSession
     * runs again.
     */
    public void clearCurrentSession() {
        editor_current_session.clear();
        editor_current_session.commit();
    }


    /**
     * All nine values, including the IsStaffLoggedIn flag, are written in one commit to the staff
     * file; a null string argument removes that key instead of storing null, and getStaffDetails
     * then returns null for it.
     */
    public void createStaffLoginSession(String staff_id, String staff_name, String staff_email, String staff_phone, String staff_password, String login_type, String staff_role, String joining_date){
        // Storing login value as TRUE
        editor_staff.putBoolean(IS_STAFF_LOGIN, true);

        // Storing id in pref
        editor_staff.putString(KEY_staff_id, staff_id);

        // Storing name in pref
        editor_staff.putString(KEY_staff_name, staff_name);

        // Storing email in pref
        editor_staff.putString(KEY_staff_email, staff_email);

        // Storing phone in pref
        editor_staff.putString(KEY_staff_phone, staff_phone);

        // Storing role in pref
        editor_staff.putString(KEY_staff_role, staff_role);

        // Storing password in pref
        editor_staff.putString(KEY_staff_password, staff_password);

        // Storing login type in pref
        editor_staff.putString(KEY_login_type, login_type);

        // Storing joining date in pref
        editor_staff.putString(KEY_staff_joining_date, joining_date);

        // commit changes
        editor_staff.commit();

    }

    /**
     * Create login session
     * */
    public void createLoginSession(String student_enrollment_no, String password, String adharcard_no,
                                   String stu_name, String gender, String father_name,
                                   String student_img_path, String class_name){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing enrollment no in pref
        editor.putString(KEY_student_enrollment_no, student_enrollment_no);

        // Storing password in pref
        editor.putString(KEY_password, password);

        // Storing adharcard no in pref
        editor.putString(KEY_adharcard_no, adharcard_no);

        // Storing name in pref
        editor.putString(KEY_stu_name, stu_name);

        // Storing gender in pref
        editor.putString(KEY_gender, gender);

        // Storing father name in pref
        editor.putString(KEY_father_name, father_name);

        // Storing image path in pref
        editor.putString(KEY_student_img_path, student_img_path);

        // Storing class in pref
        editor.putString(KEY_class, class_name);

        // commit changes
        editor.commit();

    }



    /**
     * The IsLoggedIn flag written here goes into the school_details file, while isLoggedIn reads
     * only the student file, so this call does not change what isLoggedIn returns.
     */
    public void storeSchoolDetails(String school_name, String school_address, String school_tag_line){
        // Storing login value as TRUE
        editor_school_details.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor_school_details.putString(KEY_school_name, school_name);

        // Storing address in pref
        editor_school_details.putString(KEY_school_address, school_address);

        // Storing tag line in pref
        editor_school_details.putString(KEY_school_tag_line, school_tag_line);


        // commit changes
        editor_school_details.commit();
    }

    /**
     * The returned map always holds the same three keys, each mapped to null when the value is
     * missing or after clearSchoolDetails.
     */
    public HashMap<String, String> getSchoolDetails(){

        HashMap<String, String> school_details = new HashMap<String, String>();

        // school name
        school_details.put(KEY_school_name, pref_school_details.getString(KEY_school_name, null));

        // school address
        school_details.put(KEY_school_address, pref_school_details.getString(KEY_school_address, null));

        // school tag line
        school_details.put(KEY_school_tag_line, pref_school_details.getString(KEY_school_tag_line, null));



        // return school details
        return school_details;

    }


    /**
     * Removes the school details and the flag stored with them, but keeps the name, logo and code
     * held in their own files.
     */
    public void clearSchoolDetails() {
        editor_school_details.clear();
        editor_school_details.commit();
    }

    /**
     * Builds a new map on each call with eight entries read from the staff file; for example, the
     * staff password is under the key "password", and any missing field maps to null.
     */
    public HashMap<String, String> getStaffDetails(){
        HashMap<String, String> staff = new HashMap<String, String>();

        // staff id
        staff.put(KEY_staff_id, pref_staff.getString(KEY_staff_id, null));

        // staff name
        staff.put(KEY_staff_name, pref_staff.getString(KEY_staff_name, null));

        // staff email id
        staff.put(KEY_staff_email, pref_staff.getString(KEY_staff_email, null));

        // staff phone
        staff.put(KEY_staff_phone, pref_staff.getString(KEY_staff_phone, null));

        // staff password
        staff.put(KEY_staff_password, pref_staff.getString(KEY_staff_password, null));

        // staff role
        staff.put(KEY_staff_role, pref_staff.getString(KEY_staff_role, null));

        // staff joining date
        staff.put(KEY_staff_joining_date, pref_staff.getString(KEY_staff_joining_date, null));

        // login type
        staff.put(KEY_login_type, pref_staff.getString(KEY_login_type, null));

        // return staff
        return staff;
    }




    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){

        // Returns eight entries read from the student file, with null for each field that was
        // never stored or was removed by logoutUser.
        HashMap<String, String> user = new HashMap<String, String>();

        // user enrollment no
        user.put(KEY_student_enrollment_no, pref.getString(KEY_student_enrollment_no, null));

        // user password
        user.put(KEY_password, pref.getString(KEY_password, null));

        // user adharcard no
        user.put(KEY_adharcard_no, pref.getString(KEY_adharcard_no, null));

        // user name
        user.put(KEY_stu_name, pref.getString(KEY_stu_name, null));

        // user gender
        user.put(KEY_gender, pref.getString(KEY_gender, null));

        // user father_name
        user.put(KEY_father_name, pref.getString(KEY_father_name, null));

        // user student_img_path
        user.put(KEY_student_img_path, pref.getString(KEY_student_img_path, null));

        // user class
        user.put(KEY_class, pref.getString(KEY_class, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // Only the student file is cleared here; staff login, school details, logo and session
        // values stay stored.
        editor.commit();

        // After logout redirect user to Login Activity
        if(MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {
            // Staring Login Activity
            Intent i = new Intent(mContext, PremiumLoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            mContext.startActivity(i);
        }
        else{
            // Staring Login Activity
            Intent i = new Intent(mContext, LoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            mContext.startActivity(i);
        }
    }

    public void logoutStaff() {
        // Clearing all staff data from Shared Preferences
        editor_staff.clear();
        editor_staff.commit();


        // The check runs after the staff file is cleared; if MyApplication.APP_TYPE is null,
        // equalsIgnoreCase throws a NullPointerException before any login screen opens.
        if(MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {
            // Staring Login Activity
            Intent i = new Intent(mContext, PremiumLoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            mContext.startActivity(i);
        }
        else {

            // Staring Login Activity
            Intent i = new Intent(mContext, LoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            mContext.startActivity(i);
        }
    }

    // Check for login
    public boolean isStaffLoggedIn(){
        // Defaults to false when the staff file has no flag, which is the state before
        // createStaffLoginSession and after logoutStaff.
        return pref_staff.getBoolean(IS_STAFF_LOGIN, false);
    }
    /**
     * Reads only the student file's IsLoggedIn flag, which createLoginSession sets and logoutUser
     * removes.
     */
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }


    /**
     * Saved in the "SESSION_CHANGE" file, which no method in this class clears.
     */
    public void saveSessionChangeData(String session_change_data) {
        editor_session_change.putString(KEY_session_change_data, session_change_data);
        editor_session_change.commit();

    }

    /**
     * Returns null until saveSessionChangeData has stored a value.
     */
    public String getSessionChangeData(){
        return pref_session_change.getString(KEY_session_change_data,null);
    }


    // Login flag keys
    private static final String IS_LOGIN = "IsLoggedIn";

    private static final String IS_ADMIN_LOGIN = "IsAdminLoggedIn";

    /**
     * The staff flag is stored only in the staff file, so logoutStaff resets it to false without
     * touching the student IsLoggedIn flag.
     */
    private static final String IS_STAFF_LOGIN = "IsStaffLoggedIn";

}
