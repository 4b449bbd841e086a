/*
 * Holds a query result as strings plus one list: five numbered fjname/fjurl pairs, five numbered
 * gzfjname/gzfjurl pairs, four slgznr slots and a list of Mydapp. Each setter stores its argument
 * without checks and each getter returns what was stored, null until set. Numbered fields are
 * separate properties rather than arrays, so a new slot needs a new field with its own accessors.
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the class
 * structure and any added field changes it.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;
import java.util.List;

public class QueryResultBean implements Serializable{

	private String content;
	/**
	 * Stored text; nothing here computes it, so it takes whatever value the caller sets.
	 */
	private String dfyjsSize;
	/**
	 * fjnameN pairs with fjurlN by its digit; the class neither keeps a pair consistent nor
	 * requires both to be set.
	 */
	private String fjname1;
	private String fjname2;
	private String fjname3;
	private String fjname4;
	private String fjname5;
	private String fjurl1;
	private String fjurl2;
	private String fjurl3;
	private String fjurl4;
	private String fjurl5;
	private String handlecontent;
	/**
	 * A flag held as text; no values are enforced.
	 */
	private String iscan;
	/**
	 * Serializing an instance with a non-null list also serializes its elements, which must
	 * themselves be Serializable.
	 */
	private List<Mydapp> mydapp;
	private String receiveOrgName;
	private String receiveOverTime;
	/**
	 * Four slots, numbered 1 to 4, unlike the five-slot fj and gzfj groups.
	 */
	private String slgznr1;
	private String slgznr2;
	private String slgznr3;
	private String slgznr4;
	private String visittime;
	private String xfId;
	/**
	 * gzfjnameN pairs with gzfjurlN by digit, a second five-slot group kept apart from
	 * fjname/fjurl.
	 */
	private String gzfjname1;
	private String gzfjname2;
	private String gzfjname3;
	private String gzfjname4;
	private String gzfjname5;
	private String gzfjurl1;
	private String gzfjurl2;
	private String gzfjurl3;
	private String gzfjurl4;
	private String gzfjurl5;

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}

	public void setDfyjsSize(String dfyjsSize) {
		this.dfyjsSize = dfyjsSize;
	}
	public String getDfyjsSize() {
		return dfyjsSize;
	}

	public void setFjname1(String fjname1) {
		this.fjname1 = fjname1;
	}
	public String getFjname1() {
		return fjname1;
	}

	public void setFjname2(String fjname2) {
		this.fjname2 = fjname2;
	}
	public String getFjname2() {
		return fjname2;
	}

	public void setFjname3(String fjname3) {
		this.fjname3 = fjname3;
	}
	public String getFjname3() {
		return fjname3;
	}

	public void setFjname4(String fjname4) {
		this.fjname4 = fjname4;
	}
	public String getFjname4() {
		return fjname4;
	}

	public void setFjname5(String fjname5) {
		this.fjname5 = fjname5;
	}
	public String getFjname5() {
		return fjname5;
	}

	public void setFjurl1(String fjurl1) {
		this.fjurl1 = fjurl1;
	}
	public String getFjurl1() {
		return fjurl1;
	}

	public void setFjurl2(String fjurl2) {
		this.fjurl2 = fjurl2;
	}
	public String getFjurl2() {
		return fjurl2;
	}

	public void setFjurl3(String fjurl3) {
		this.fjurl3 = fjurl3;
	}
	public String getFjurl3() {
		return fjurl3;
	}

	public void setFjurl4(String fjurl4) {
		this.fjurl4 = fjurl4;
	}
	public String getFjurl4() {
		return fjurl4;
	}

	public void setFjurl5(String fjurl5) {
		this.fjurl5 = fjurl5;
	}
	public String getFjurl5() {
		return fjurl5;
	}

	public void setHandlecontent(String handlecontent) {
		this.handlecontent = handlecontent;
	}
	public String getHandlecontent() {
		return handlecontent;
	}

	public void setIscan(String iscan) {
		this.iscan = iscan;
	}
	public String getIscan() {
		return iscan;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show through getMydapp.
	 */
	public void setMydapp(List<Mydapp> mydapp) {
		this.mydapp = mydapp;
	}
	/**
	 * Returns the stored list, possibly null; callers that modify it change this bean's contents.
	 */
	public List<Mydapp> getMydapp() {
		return mydapp;
	}

	public void setReceiveOrgName(String receiveOrgName) {
		this.receiveOrgName = receiveOrgName;
	}
	public String getReceiveOrgName() {
		return receiveOrgName;
	}

	public void setReceiveOverTime(String receiveOverTime) {
		this.receiveOverTime = receiveOverTime;
	}
	public String getReceiveOverTime() {
		return receiveOverTime;
	}

	public void setSlgznr1(String slgznr1) {
		this.slgznr1 = slgznr1;
	}
	public String getSlgznr1() {
		return slgznr1;
	}

	public void setSlgznr2(String slgznr2) {
		this.slgznr2 = slgznr2;
	}
	public String getSlgznr2() {
		return slgznr2;
	}

	public void setSlgznr3(String slgznr3) {
		this.slgznr3 = slgznr3;
	}
	public String getSlgznr3() {
		return slgznr3;
	}

	public void setSlgznr4(String slgznr4) {
		this.slgznr4 = slgznr4;
	}
	public String getSlgznr4() {
		return slgznr4;
	}

	public void setVisittime(String visittime) {
		this.visittime = visittime;
	}
	public String getVisittime() {
		return visittime;
	}

	/**
	 * The property is xfId with a capital I, so bean-style tools see a different name from
	 * ProcessYes's xfid.
	 */
	public void setXfId(String xfId) {
		this.xfId = xfId;
	}
	public String getXfId() {
		return xfId;
	}
	/**
	 * From here each getter precedes its setter; they behave like the earlier accessors and only
	 * the order differs.
	 */
	public String getGzfjname1() {
		return gzfjname1;
	}

	public void setGzfjname1(String gzfjname1) {
		this.gzfjname1 = gzfjname1;
	}

	public String getGzfjurl1() {
		return gzfjurl1;
	}

	public void setGzfjurl1(String gzfjurl1) {
		this.gzfjurl1 = gzfjurl1;
	}

	public String getGzfjname2() {
		return gzfjname2;
	}

	public void setGzfjname2(String gzfjname2) {
		this.gzfjname2 = gzfjname2;
	}

	public String getGzfjurl2() {
		return gzfjurl2;
	}

	public void setGzfjurl2(String gzfjurl2) {
		this.gzfjurl2 = gzfjurl2;
	}

	public String getGzfjname3() {
		return gzfjname3;
	}

	public void setGzfjname3(String gzfjname3) {
		this.gzfjname3 = gzfjname3;
	}

	public String getGzfjurl3() {
		return gzfjurl3;
	}

	public void setGzfjurl3(String gzfjurl3) {
		this.gzfjurl3 = gzfjurl3;
	}

	public String getGzfjname4() {
		return gzfjname4;
	}

	public void setGzfjname4(String gzfjname4) {
		this.gzfjname4 = gzfjname4;
	}

	public String getGzfjurl4() {
		return gzfjurl4;
	}

	public void setGzfjurl4(String gzfjurl4) {
		this.gzfjurl4 = gzfjurl4;
	}

	public String getGzfjname5() {
		return gzfjname5;
	}

	public void setGzfjname5(String gzfjname5) {
		this.gzfjname5 = gzfjname5;
	}

	/**
	 * Last slot of the gzfj group, which ends at 5 like the fj group.
	 */
	public String getGzfjurl5() {
		return gzfjurl5;
	}

	public void setGzfjurl5(String gzfjurl5) {
		this.gzfjurl5 = gzfjurl5;
	}
}
