/*
 * Top-level Gson response carrying an api_status string and a list of dmiAccount entries. toString
 * prints both, rendering the list through its own toString.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResAccount{

	@SerializedName("api_status")
	private String apiStatus;

	@SerializedName("account")
	private List<dmiAccount> account;

	public String getApiStatus(){
		return apiStatus;
	}

	public List<dmiAccount> getAccount(){
		return account;
	}

	@Override
 	public String toString(){
		return 
			"ResAccount{" + 
			"apiStatus='" + apiStatus + '\'' + 
			", account=" + account + 
			"}";
		}
}
