/*
 * Envelope for replies whose data is a single string rather than a list. The underscored field
 * names match the JSON keys, so Gson needs no annotations.
 */
package DataModels;

public class ResponseModelPost {

    String api_status;
    String data;
    String api_remark;

    public ResponseModelPost() {
    }

    public ResponseModelPost(String api_status, String data, String api_remark) {
        this.api_status = api_status;
        this.data = data;
        this.api_remark = api_remark;
    }

    public String getApi_status() {
        return api_status;
    }

    public String getData() {
        return data;
    }

    public String getApi_remark() {
        return api_remark;
    }

    /**
     * Every value is quoted, so a missing field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseModelPost{"
                + "api_status='" + api_status + '\'' + ", data='" + data + '\''
                + ", api_remark='" + api_remark + '\'' + '}';
    }
}
