/*
 * Generic envelope of api_status, a list of T, and api_remark. The field names match the JSON
 * keys, so Gson fills them through the no-argument constructor without annotations.
 */
package DataModels;

import java.util.List;

public class ResponseModel<T> {

    String api_status;
    List<T> data;
    String api_remark;

    public ResponseModel() {
    }

    /**
     * The list is stored as passed, not copied.
     */
    public ResponseModel(String api_status, List<T> data, String api_remark) {
        this.api_status = api_status;
        this.data = data;
        this.api_remark = api_remark;
    }

    public String getApi_status() {
        return api_status;
    }

    public List<T> getData() {
        return data;
    }

    public String getApi_remark() {
        return api_remark;
    }
}
