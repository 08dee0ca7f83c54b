/*
 * One account entry inside ResAccount, read by Gson from the annotated JSON keys: product status
 * name, product status, school code, system code and product code, all kept as strings.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class dmiAccount{

	@SerializedName("product_status_name")
	private String productStatusName;

	@SerializedName("school_code")
	private String schoolCode;

	/**
	 * product_status and product_status_name arrive as separate keys, and nothing here checks that
	 * they match.
	 */
	@SerializedName("product_status")
	private String productStatus;

	@SerializedName("system_code")
	private String systemCode;

	@SerializedName("product_code")
	private String productCode;

	public String getProductStatusName(){
		return productStatusName;
	}

	public String getSchoolCode(){
		return schoolCode;
	}

	public String getProductStatus(){
		return productStatus;
	}

	public String getSystemCode(){
		return systemCode;
	}

	public String getProductCode(){
		return productCode;
	}

}
