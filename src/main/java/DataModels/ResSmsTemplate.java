/*
 * Gson response pairing an api_status string with a list of mTemplateList entries.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResSmsTemplate{

	@SerializedName("data")
	private List<mTemplateList> data;

	@SerializedName("api_status")
	private String apiStatus;

	public List<mTemplateList> getData(){
		return data;
	}

	public String getApiStatus(){
		return apiStatus;
	}

	/**
	 * Labels the output "Response" and uses the JSON key names; the list prints through each
	 * mTemplateList entry's own toString.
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
