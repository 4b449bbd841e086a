/*
 * Holds one attachment's name, path and type as plain strings; each setter stores its argument
 * unchecked and each getter returns it as stored, with null until set.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the class
 * structure.
 */
public class AttachBean implements Serializable{

	private String attachmentName;
	private String attachmentPath;
	private String type;

	public void setAttachmentName(String AttachmentName) {
		this.attachmentName = AttachmentName;
	}
	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentPath(String AttachmentPath) {
		this.attachmentPath = AttachmentPath;
	}
	public String getAttachmentPath() {
		return attachmentPath;
	}

	public void setType(String Type) {
		this.type = Type;
	}
	public String getType() {
		return type;
	}

}
