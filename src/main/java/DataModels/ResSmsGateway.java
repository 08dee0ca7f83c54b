/*
 * Gson response pairing api_status with a list of mSmsGateWay entries; either is null when its key
 * is missing.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResSmsGateway{

	@SerializedName("data")
	private List<mSmsGateWay> data;

	@SerializedName("api_status")
	private String apiStatus;

	public List<mSmsGateWay> getData(){
		return data;
	}

	public String getApiStatus(){
		return apiStatus;
	}
}
