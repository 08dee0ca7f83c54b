/*
 * One contact row in ResStudentContactList. It holds the student's name, enrollment and roll
 * numbers, father's name, session, address and image path, plus a contact person with relation and
 * number. Each is a string Gson fills from the annotated key, and getters return the values
 * unchanged. Missing keys leave nulls.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

public class mStudentContactList {

	@SerializedName("current_address")
	private String currentAddress;

	@SerializedName("student_enrollment_no")
	private String studentEnrollmentNo;

	@SerializedName("father_name")
	private String fatherName;

	@SerializedName("contact_person_relation")
	private String contactPersonRelation;

	@SerializedName("session_id")
	private String sessionId;

	/**
	 * The roll number stays text, so leading zeros survive, but numeric sorting needs parsing
	 * first.
	 */
	@SerializedName("student_roll_no")
	private String studentRollNo;

	@SerializedName("stu_name")
	private String stuName;

	@SerializedName("contact_person_name")
	private String contactPersonName;

	/**
	 * contact_number is kept as the server's string, with no format check or normalisation here.
	 */
	@SerializedName("contact_number")
	private String contactNumber;

	@SerializedName("student_img_path")
	private String studentImgPath;

	public String getCurrentAddress(){
		return currentAddress;
	}

	public String getStudentEnrollmentNo(){
		return studentEnrollmentNo;
	}

	public String getFatherName(){
		return fatherName;
	}

	public String getContactPersonRelation(){
		return contactPersonRelation;
	}

	public String getSessionId(){
		return sessionId;
	}

	public String getStudentRollNo(){
		return studentRollNo;
	}

	public String getStuName(){
		return stuName;
	}

	public String getContactPersonName(){
		return contactPersonName;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public String getStudentImgPath(){
		return studentImgPath;
	}

	/**
	 * Prints all ten fields, each quoted under its JSON key name, labelled "DataItem"; a missing
	 * value appears as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"current_address = '" + currentAddress + '\'' + 
			",student_enrollment_no = '" + studentEnrollmentNo + '\'' + 
			",father_name = '" + fatherName + '\'' + 
			",contact_person_relation = '" + contactPersonRelation + '\'' + 
			",session_id = '" + sessionId + '\'' + 
			",student_roll_no = '" + studentRollNo + '\'' + 
			",stu_name = '" + stuName + '\'' + 
			",contact_person_name = '" + contactPersonName + '\'' + 
			",contact_number = '" + contactNumber + '\'' + 
			",student_img_path = '" + studentImgPath + '\'' + 
			"}";
		}
}
