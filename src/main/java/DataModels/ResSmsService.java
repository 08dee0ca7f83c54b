/*
 * Gson response pairing an api_status string with a list of mSmsServices entries.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResSmsService {

	@SerializedName("data")
	private List<mSmsServices> data;

	@SerializedName("api_status")
	private String apiStatus;

	public List<mSmsServices> getData(){
		return data;
	}

	public String getApiStatus(){
		return apiStatus;
	}

	/**
	 * Labels the output "Response" and uses the JSON key names, with each list entry rendered by
	 * mSmsServices.toString.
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
