/*
 * One SMS template in ResSmsTemplate, holding sender name, template name, id, body, entity id and
 * group. All are strings Gson reads from the annotated keys, and getters return them unchanged.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class mTemplateList {

	@SerializedName("sendername")
	private String sendername;

	@SerializedName("template_name")
	private String templateName;

	@SerializedName("template_id")
	private String templateId;

	/**
	 * The body is stored exactly as received, with no trimming or substitution here.
	 */
	@SerializedName("template_body")
	private String templateBody;

	@SerializedName("entity_id")
	private String entityId;

	@SerializedName("template_group")
	private String templateGroup;

	public String getSendername(){
		return sendername;
	}

	public String getTemplateName(){
		return templateName;
	}

	public String getTemplateId(){
		return templateId;
	}

	public String getTemplateBody(){
		return templateBody;
	}

	public String getEntityId(){
		return entityId;
	}

	public String getTemplateGroup(){
		return templateGroup;
	}

	/**
	 * Prints all six fields, each quoted under its JSON key name, labelled "DataItem"; a null
	 * field shows as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"sendername = '" + sendername + '\'' + 
			",template_name = '" + templateName + '\'' + 
			",template_id = '" + templateId + '\'' + 
			",template_body = '" + templateBody + '\'' + 
			",entity_id = '" + entityId + '\'' + 
			",template_group = '" + templateGroup + '\'' + 
			"}";
		}
}
