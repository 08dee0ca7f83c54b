/*
 * Envelope like ResponseModel, but data is a list of string-to-string maps. Each row's keys come
 * straight from the JSON object, with no typed model needed.
 */
package DataModels;

import java.util.ArrayList;
import java.util.HashMap;

public class ResponseModelHashMap {

    String api_status;
    ArrayList<HashMap<String,String>> data;
    String api_remark;

    public ResponseModelHashMap() {
    }

    /**
     * The list is kept as given, so any later changes the caller makes to it show through getData.
     */
    public ResponseModelHashMap(String api_status, ArrayList<HashMap<String,String>> data, String api_remark) {
        this.api_status = api_status;
        this.data = data;
        this.api_remark = api_remark;
    }

    public String getApi_status() {
        return api_status;
    }

    public ArrayList<HashMap<String,String>> getData() {
        return data;
    }

    public String getApi_remark() {
        return api_remark;
    }
}
