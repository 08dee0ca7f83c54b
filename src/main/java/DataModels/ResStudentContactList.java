/*
 * Gson response pairing an api_status string with a list of mStudentContactList entries.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResStudentContactList{

	@SerializedName("data")
	private List<mStudentContactList> data;

	@SerializedName("api_status")
	private String apiStatus;

	public List<mStudentContactList> getData(){
		return data;
	}

	public String getApiStatus(){
		return apiStatus;
	}

	/**
	 * Labels the output "Response" with the JSON key names; each list entry prints through
	 * mStudentContactList.toString.
	 */
	@Override
 	public String toString(){
		return 
			"Response{" + 
			"data = '" + data + '\'' + 
			",api_status = '" + apiStatus + '\'' + 
			"}";
		}
}
