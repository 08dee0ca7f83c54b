/*
 * Gson response for leaving-student records: a list of DataItemLeavingStudent under "data", plus
 * api_status and api_remark strings.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLeavingStudent{

	@SerializedName("data")
	private List<DataItemLeavingStudent> data;

	@SerializedName("api_status")
	private String apiStatus;

	@SerializedName("api_remark")
	private String apiRemark;

	public List<DataItemLeavingStudent> getData(){
		return data;
	}

	public String getApiStatus(){
		return apiStatus;
	}

	public String getApiRemark(){
		return apiRemark;
	}

	/**
	 * List entries print as class name and hash code, because DataItemLeavingStudent defines no
	 * toString.
	 */
	@Override
 	public String toString(){
		return 
			"ResponseLeavingStudent{" + 
			"data=" + data + 
			", apiStatus='" + apiStatus + '\'' + 
			", apiRemark='" + apiRemark + '\'' + 
			"}";
		}
}
