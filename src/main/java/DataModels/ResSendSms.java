/*
 * Gson response holding the list under the JSON key "Response", whose capital R must match exactly
 * or the list stays null.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResSendSms{

	@SerializedName("Response")
	private List<ResponseItemSms> response;

	public List<ResponseItemSms> getResponse(){
		return response;
	}

	@Override
 	public String toString(){
		return 
			"ResSendSms{" + 
			"response=" + response + 
			"}";
		}
}
