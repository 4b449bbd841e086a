/*
 * Holds four strings for one query item; setters store arguments unchecked and getters return them
 * as stored, null until set.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

public class IDQueryBean implements Serializable{

	private String endtime;
	private String id;
	/**
	 * isend is text, not a boolean; no value is checked here, so readers compare strings
	 * themselves.
	 */
	private String isend;
	private String title;

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getEndtime() {
		return endtime;
	}

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setIsend(String isend) {
		this.isend = isend;
	}
	public String getIsend() {
		return isend;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}

}
