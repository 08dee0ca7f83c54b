/*
 * Gson response with two strings, receipt_no and api_status, filled from JSON and exposed only
 * through getters.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class ResReceiptNo{

	@SerializedName("receipt_no")
	private String receiptNo;

	@SerializedName("api_status")
	private String apiStatus;

	public String getReceiptNo(){
		return receiptNo;
	}

	public String getApiStatus(){
		return apiStatus;
	}

}
