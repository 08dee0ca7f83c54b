/*
 * Fetches the staff dashboard from the server and spreads it over shared static lists held by
 * MyApplication and CmsMainActivity; the method itself returns nothing. getDashBoard first empties
 * the seven lists, builds the request URL and reads the reply. On an OK status it turns each entry
 * of each JSON array section into a map of field name to string and appends that map to its list,
 * storing total_student last. A non-OK status or a null reply only shows a short toast. Parse
 * errors reach the caller as JSONException, which can leave the lists empty or partly filled.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetDashBoard
{
    /**
     * Status text that marks a successful reply; it is compared ignoring case, so "ok" or "Ok"
     * also pass.
     */
    String API_STATUS = "OK";
    /**
     * The activity is used only to post toasts on its UI thread.
     */
    Activity mActivity;


    /**
     * Each KEY_ constant holds the same text as its name after the prefix, e.g. KEY_module_id is
     * "module_id", so it can be used as a key into the maps built from the reply.
     */
    public static String KEY_session_id = "session_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_module_type = "module_type";
    public static String KEY_module_id = "module_id";
    public static String KEY_module_name = "module_name";
    public static String KEY_module_index = "module_index";
    public static String KEY_module_activity = "module_activity";


    /**
     * A second group that follows the same rule, e.g. KEY_icons_dir is "icons_dir".
     */
    public static String KEY_father_name = "father_name";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_status = "status";
    public static String KEY_sub_module_name = "sub_module_name";
    public static String KEY_package_name = "package_name";
    public static String KEY_icon_img = "icon_img";
    public static String KEY_icons_dir = "icons_dir";
    public static String KEY_module_icon = "module_icon";





    public ApiGetDashBoard(Activity activity)
    {
        this.mActivity = activity;
    }

    /**
     * Results go only into static state, so a later call from any instance clears what an earlier
     * call stored.
     */
    public void getDashBoard(String staff_id,String school_code,String version) throws JSONException
    {

        // All seven lists are cleared before the request is sent, so after a failed connection or
        // a non-OK status they hold nothing from an earlier call. mTotalStudent is not reset here
        // and keeps its old value unless an OK reply replaces it.
        MyApplication.mPriviligeList.clear();
        CmsMainActivity.mAnnouncement.clear();
        CmsMainActivity.mSchoolData.clear();
        CmsMainActivity.mAppUpdate.clear();
        CmsMainActivity.mProductAccount.clear();
        MyApplication.mAdsData.clear();
        MyApplication.mDashBoardCurrentSession.clear();


        // Each value is passed through Uri.encode, so a school_code of "A B" is sent as
        // school_code=A%20B. SYSTEM_CODE is concatenated with "" to turn it into text before
        // encoding.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR 
                +"getDashBoard.php?" +"&staff_id="+ Uri.encode(staff_id)+"&school_code="+Uri.encode(school_code)+"&system_code="+Uri.encode(MyApplication.SYSTEM_CODE+"")+"&CurrentVersionCode="+Uri.encode(version)   ;

        Log.d("URL>>>>>>>", url);
        ApiReader jsonParser = new ApiReader();
        // The code checks only for a null result as a sign of a failed fetch; a null result leads
        // to the connection toast at the end.
        String json = jsonParser.getjsonFromUrl(url);

        if (json != null)
        {
            // Malformed text, or a reply without api_status, throws JSONException out of the
            // method at this point.
            JSONObject jParentObject = new JSONObject(json);
            String status = jParentObject.getString("api_status");
            Log.d("status", status);


            // Only this branch fills the lists; on any other status they stay empty, as cleared
            // above.
            if (status.equalsIgnoreCase(API_STATUS))
            {
                // Only an OK reply carries the dashboard object.
                JSONObject jChildObject = jParentObject.getJSONObject("dashboard");

                // current_session, privilege and SchoolDetails are read with getJSONArray, so each
                // must be present as an array, or the method stops with JSONException after
                // filling only the sections before it.
                JSONArray jMainArray1 = jChildObject.getJSONArray("current_session");
                for (int i = 0; i < jMainArray1.length(); i++)
                {
                    JSONObject jSubObject = jMainArray1.getJSONObject(i);
                    // Every field becomes a string: a number becomes its text, a nested object or
                    // array becomes its JSON text and a JSON null becomes "null". So
                    // {"module_id":7,"status":null} is stored as module_id="7", status="null".
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys1 = jSubObject.keys();
                    while (keys1.hasNext())
                    {
                        String keyValue = keys1.next();
                        Object value = null;
                        try
                        {
                            value = jSubObject.get(keyValue);
                        } catch (JSONException e)
                        {
                        }
                        hashMap.put(keyValue, value.toString());
                    }

                    // There is one map per array element, in reply order, so list index i matches
                    // the i-th entry of current_session.
                    MyApplication.mDashBoardCurrentSession.add(hashMap);
                }

                // Privilege entries are copied the same way into MyApplication.mPriviligeList,
                // keeping the reply's order.
                JSONArray jMainArray2 = jChildObject.getJSONArray("privilege");
                for (int i = 0; i < jMainArray2.length(); i++)
                {
                    JSONObject jSubObject = jMainArray2.getJSONObject(i);
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys1 = jSubObject.keys();
                    while (keys1.hasNext())
                    {
                        String keyValue = keys1.next();
                        Object value = null;
                        try
                        {
                            value = jSubObject.get(keyValue);
                        } catch (JSONException e)
                        {
                        }
                        hashMap.put(keyValue, value.toString());
                    }

                    MyApplication.mPriviligeList.add(hashMap);
                }



                // JSON keys are case-sensitive, so only a section named exactly SchoolDetails
                // fills CmsMainActivity.mSchoolData.
                JSONArray jMainArray3 = jChildObject.getJSONArray("SchoolDetails");
                for (int i = 0; i < jMainArray3.length(); i++)
                {
                    JSONObject jSubObject = jMainArray3.getJSONObject(i);
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys1 = jSubObject.keys();
                    while (keys1.hasNext())
                    {
                        String keyValue = keys1.next();
                        Object value = null;
                        try
                        {
                            value = jSubObject.get(keyValue);
                        } catch (JSONException e)
                        {
                        }
                        hashMap.put(keyValue, value.toString());
                    }

                    CmsMainActivity.mSchoolData.add(hashMap);
                }

                // This section is optional: when the key is missing or holds JSON null, the
                // announcement list stays empty.
                if (jChildObject.has("Announcement") && !jChildObject.isNull("Announcement"))
                {
                    JSONArray jMainArray4 = jChildObject.getJSONArray("Announcement");

                    for (int i = 0; i < jMainArray4.length(); i++)
                    {
                        JSONObject jSubObject = jMainArray4.getJSONObject(i);
                        HashMap hashMap = new HashMap();
                        Iterator<String> keys1 = jSubObject.keys();
                        while (keys1.hasNext())
                        {
                            String keyValue = keys1.next();
                            Object value = null;
                            try
                            {
                                value = jSubObject.get(keyValue);
                            } catch (JSONException e)
                            {
                            }
                            hashMap.put(keyValue, value.toString());
                        }

                        CmsMainActivity.mAnnouncement.add(hashMap);
                    }
                }


                // isNull is true both for a missing key and for a JSON null value, so AdsControl,
                // app_update and product_account are each skipped when absent, leaving their list
                // empty. A value that is present but not an array still throws.
                if (!jChildObject.isNull("AdsControl"))
                {
                    JSONArray jMainArray5 = jChildObject.getJSONArray("AdsControl");

                    for (int i = 0; i < jMainArray5.length(); i++)
                    {
                        JSONObject jSubObject = jMainArray5.getJSONObject(i);
                        HashMap hashMap = new HashMap();
                        Iterator<String> keys1 = jSubObject.keys();
                        while (keys1.hasNext())
                        {
                            String keyValue = keys1.next();
                            Object value = null;
                            try
                            {
                                value = jSubObject.get(keyValue);
                            }
                            catch (JSONException e)
                            {
                            }
                            hashMap.put(keyValue, value.toString());
                    }

                         MyApplication.mAdsData.add(hashMap);
                    }
                }



                // app_update entries go to CmsMainActivity.mAppUpdate with every field as text, so
                // a numeric 12 arrives as "12".
                if (!jChildObject.isNull("app_update"))
                {
                    JSONArray jMainArray6 = jChildObject.getJSONArray("app_update");

                    for (int i = 0; i < jMainArray6.length(); i++)
                    {
                        JSONObject jSubObject = jMainArray6.getJSONObject(i);
                        HashMap hashMap = new HashMap();
                        Iterator<String> keys1 = jSubObject.keys();
                        while (keys1.hasNext())
                        {
                            String keyValue = keys1.next();
                            Object value = null;
                            try
                            {
                                value = jSubObject.get(keyValue);
                            } catch (JSONException e)
                            {
                            }
                            hashMap.put(keyValue, value.toString());

                        }

                        CmsMainActivity.mAppUpdate.add(hashMap);
                    }
                }

                // product_account follows the same optional rule and fills
                // CmsMainActivity.mProductAccount.
                if (!jChildObject.isNull("product_account"))
                {
                    JSONArray jMainArray7 = jChildObject.getJSONArray("product_account");

                    for (int i = 0; i < jMainArray7.length(); i++)
                    {
                        JSONObject jSubObject = jMainArray7.getJSONObject(i);
                        HashMap hashMap = new HashMap();
                        Iterator<String> keys1 = jSubObject.keys();
                        while (keys1.hasNext())
                        {
                            String keyValue = keys1.next();
                            Object value = null;
                            try
                            {
                                value = jSubObject.get(keyValue);
                            } catch (JSONException e)
                            {
                            }
                            hashMap.put(keyValue, value.toString());
                        }

                        CmsMainActivity.mProductAccount.add(hashMap);
                    }
                }


                 // This is read last and is required: if total_student is missing, the exception
                 // comes after every list is already filled. A numeric count such as 340 is stored
                 // as "340".
                 MyApplication.mTotalStudent = jChildObject.getString("total_student");


            }
            else
            {
                // api_remark must be present on this path; it is copied to a final local so the
                // anonymous Runnable can capture it.
                final String api_remark = jParentObject.getString("api_remark");
                // runOnUiThread runs the toast on the activity's UI thread, so it can show even
                // when this method is called from a worker thread.
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // This message is fixed English text, unlike the server_conn_error string
                    // resource that the other requests show.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key)
    {
        // For key "icon_img" this logs public static String KEY_icon_img="icon_img"; which is the
        // same form as the constants above.
        Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
    }
}
