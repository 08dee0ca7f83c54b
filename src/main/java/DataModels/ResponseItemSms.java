/*
 * One entry of the SMS send response, holding the msgid and responseCode strings Gson reads from
 * JSON. toString quotes both values, so a missing one prints as 'null'.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class ResponseItemSms{

	@SerializedName("msgid")
	private String msgid;

	@SerializedName("responseCode")
	private String responseCode;

	public String getMsgid(){
		return msgid;
	}

	public String getResponseCode(){
		return responseCode;
	}

	@Override
 	public String toString(){
		return 
			"ResponseItemSms{" + 
			"msgid='" + msgid + '\'' + 
			", responseCode='" + responseCode + '\'' + 
			"}";
		}
}
