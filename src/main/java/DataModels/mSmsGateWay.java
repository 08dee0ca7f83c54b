/*
 * One gateway entry of ResSmsGateway, holding sender name, gateway id and credit as strings.
 * Serializable lets an entry go through Java serialization.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class mSmsGateWay implements Serializable {

	@SerializedName("sendername")
	private String sendername;

	@SerializedName("sms_gateway_id")
	private String smsGatewayId;

	/**
	 * Credit is text, so callers must parse it before doing any arithmetic.
	 */
	@SerializedName("sms_credit")
	private String smsCredit;

	public String getSendername(){
		return sendername;
	}

	public String getSmsGatewayId(){
		return smsGatewayId;
	}

	public String getSmsCredit(){
		return smsCredit;
	}
}
