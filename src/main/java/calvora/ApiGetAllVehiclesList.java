/*
 * Requests the vehicle list for one school and returns each vehicle as a map of field name to
 * string. getAllVehicles builds the URL, reads the reply through ApiReader, parses it with
 * org.json and copies every field of each "data" element, logging a constant declaration for each
 * key. A non-OK status toasts api_remark, a null reply toasts the server_conn_error string, and
 * both return an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAllVehiclesList {

    Activity mActivity;

    public ApiGetAllVehiclesList(Activity mainActivity) {
        this.mActivity = mainActivity;
    }

    /**
     * Names of the fields the server may return. Maps hold exactly the keys in the reply, so a
     * field absent from the reply is also absent from its map.
     */
    public static String KEY_vehicle_id = "vehicle_id";
    public static String KEY_vehicle_name = "vehicle_name";
    public static String KEY_vehicle_number = "vehicle_number";
    public static String KEY_vehicle_type = "vehicle_type";
    public static String KEY_vehicle_image_url = "vehicle_image_url";

    String API_STATUS_OK = "OK";



    public ArrayList<HashMap<String, String>> getAllVehicles(String schoolCode) throws JSONException{

        ArrayList<HashMap<String, String>> getAllVehiclesHashMap = new ArrayList<>();
        // Uri.encode keeps characters such as "&" in the school code from splitting the query.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllVehicles.php?&school_code=" + Uri.encode(schoolCode);

        ApiReader sr = new ApiReader();
        String result = sr.getjsonFromUrl(URL);



        if(result != null){
            JSONObject jsonObject = new JSONObject(result);
            // response from api
            String api_status = jsonObject.getString("api_status");
            // The comparison ignores case, so "ok" passes too.
            if(api_status.equalsIgnoreCase(API_STATUS_OK)){
                JSONArray data = jsonObject.getJSONArray("data");
                for(int i = 0; i<data.length();i++){

                    JSONObject obj = data.getJSONObject(i);

                    HashMap<String, String> map = new HashMap();

                    Iterator<String>itr = obj.keys();

                    while(itr.hasNext()){
                        String key = itr.next();

                        Object valueob = null;
                        try {
                            valueob = obj.get(key);
                        }catch (JSONException e){

                        }
                        // JSON null becomes "null", and nested values become JSON text.
                        String value = valueob.toString();



                        map.put(key,value);
                        // Emits one log line per key per vehicle.
                        genetrateKeys(key);
                    }

                    getAllVehiclesHashMap.add(map);

                }


            }else{

                // final so the Runnable can capture it. A reply without api_remark throws
                // JSONException instead of toasting.
                final String api_remark = jsonObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resolved from resources on the UI thread when the Runnable runs.
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });


        }
        return getAllVehiclesHashMap;
    }

    /**
     * For "vehicle_id" it logs public static String KEY_vehicle_id="vehicle_id";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i(">>>>>Key",completeLine);

    }
}
