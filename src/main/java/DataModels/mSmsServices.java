/*
 * One service entry in ResSmsService, read by Gson from the annotated JSON keys, with getters
 * returning the values unchanged. All ten values are strings, and a missing key leaves its field
 * null.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class mSmsServices {

	@SerializedName("sms_service_id")
	private String smsServiceId;

	@SerializedName("service_icon")
	private String serviceIcon;

	@SerializedName("activity")
	private String activity;

	@SerializedName("icons_dir")
	private String iconsDir;

	/**
	 * component_name, package_name and activity arrive as plain strings, and nothing here
	 * validates them.
	 */
	@SerializedName("component_name")
	private String componentName;

	@SerializedName("package_name")
	private String packageName;

	@SerializedName("sms_service_name")
	private String smsServiceName;

	@SerializedName("template_group")
	private String templateGroup;

	/**
	 * The index is text, so a caller that sorts by it must parse it first; as strings, "10" sorts
	 * before "2".
	 */
	@SerializedName("service_index")
	private String serviceIndex;

	@SerializedName("icon_img")
	private String iconImg;

	public String getSmsServiceId(){
		return smsServiceId;
	}

	public String getServiceIcon(){
		return serviceIcon;
	}

	public String getActivity(){
		return activity;
	}

	public String getIconsDir(){
		return iconsDir;
	}

	public String getComponentName(){
		return componentName;
	}

	public String getPackageName(){
		return packageName;
	}

	public String getSmsServiceName(){
		return smsServiceName;
	}

	public String getTemplateGroup(){
		return templateGroup;
	}

	public String getServiceIndex(){
		return serviceIndex;
	}

	public String getIconImg(){
		return iconImg;
	}

	/**
	 * Prints eight of the ten fields under their JSON key names, labelled "DataItem".
	 * template_group and icon_img are not included in the output.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"sms_service_id = '" + smsServiceId + '\'' + 
			",service_icon = '" + serviceIcon + '\'' + 
			",activity = '" + activity + '\'' + 
			",icons_dir = '" + iconsDir + '\'' + 
			",component_name = '" + componentName + '\'' + 
			",package_name = '" + packageName + '\'' + 
			",sms_service_name = '" + smsServiceName + '\'' + 
			",service_index = '" + serviceIndex + '\'' + 
			"}";
		}
}
