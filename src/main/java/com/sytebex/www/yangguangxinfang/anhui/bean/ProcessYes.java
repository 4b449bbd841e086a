/*
 * Carries one set of String fields, each with a setter that stores its argument unchecked and a
 * getter that returns it as stored. Nothing here parses or links fields, so times, counts and
 * flags keep whatever text the caller supplies. An id and its matching name or code are set
 * separately and can disagree. Every field is null until set, and the class is Serializable with a
 * fixed version id.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

public class ProcessYes implements Serializable {

	/**
	 * Fixed at 1L, so a stream written before fields were added still deserializes, and fields
	 * absent from that stream come back null.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String xfid;
	private String receiveorgid;
	/**
	 * One String; this class never splits it, so how several values are packed into it is fixed by
	 * the code that sets and reads it.
	 */
	private String helporgids;
	private String receiveuserid;
	private String sendorgid;
	private String senduserid;
	/**
	 * Kept as text with no parsing or ordering here, so comparing it with dotime or lastupdatetime
	 * means the caller parses both.
	 */
	private String sendtime;
	private String sendopinion;
	private String handlecontent;
	private String handlemode;
	private String handlestate;
	private String lastupdatetime;
	private String lastupdateuser;
	private String dotime;
	private String receiveovertime;
	/**
	 * A String, not a number; stepping it means parsing, adding and writing back, e.g. "2" becomes
	 * "3", all outside this class.
	 */
	private String returnnum;
	/**
	 * ext1 to ext3 have no fixed meaning in this class; each is stored and returned without
	 * checks.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	/**
	 * A flag held as text; any value, null included, is accepted, so readers decide what counts as
	 * set.
	 */
	private String needback;
	/**
	 * Each name field pairs with an id field; setting one never updates the other, so a caller
	 * changing an id also sets the matching name.
	 */
	private String sendorgname;
	private String sendusername;
	private String receiveorgname;
	private String receiveusername;
	private String senddeptid;
	private String senddeptname;
	private String receivedeptid;
	private String receivedeptname;
	/**
	 * Stored independently of lastupdateuser; the two are not kept in step.
	 */
	private String lastupdateuserid;
	/**
	 * Text flag with no accepted values enforced here.
	 */
	private String isinvalid;
	private String sendorgdm;//提交部门的行政编码
	private String receiveorgdm;//处理部门的行政编码
	private String xqxmc;//县区级信访机构名称

	/**
	 * Every setter below assigns directly with no validation, and every getter returns the stored
	 * String, which is immutable.
	 */
	public void setId(String id){
		this.id=id;
	}
	public String getId(){
		return id;
	}

	public void setXfid(String xfid){
		this.xfid=xfid;
	}
	public String getXfid(){
		return xfid;
	}

	public void setReceiveorgid(String receiveorgid){
		this.receiveorgid=receiveorgid;
	}
	public String getReceiveorgid(){
		return receiveorgid;
	}

	public void setHelporgids(String helporgids){
		this.helporgids=helporgids;
	}
	public String getHelporgids(){
		return helporgids;
	}

	public void setReceiveuserid(String receiveuserid){
		this.receiveuserid=receiveuserid;
	}
	public String getReceiveuserid(){
		return receiveuserid;
	}

	public void setSendorgid(String sendorgid){
		this.sendorgid=sendorgid;
	}
	public String getSendorgid(){
		return sendorgid;
	}

	public void setSenduserid(String senduserid){
		this.senduserid=senduserid;
	}
	public String getSenduserid(){
		return senduserid;
	}

	public void setSendtime(String sendtime){
		this.sendtime=sendtime;
	}
	public String getSendtime(){
		return sendtime;
	}

	public void setSendopinion(String sendopinion){
		this.sendopinion=sendopinion;
	}
	public String getSendopinion(){
		return sendopinion;
	}

	public void setHandlecontent(String handlecontent){
		this.handlecontent=handlecontent;
	}
	public String getHandlecontent(){
		return handlecontent;
	}

	public void setHandlemode(String handlemode){
		this.handlemode=handlemode;
	}
	public String getHandlemode(){
		return handlemode;
	}

	public void setHandlestate(String handlestate){
		this.handlestate=handlestate;
	}
	public String getHandlestate(){
		return handlestate;
	}

	public void setLastupdatetime(String lastupdatetime){
		this.lastupdatetime=lastupdatetime;
	}
	public String getLastupdatetime(){
		return lastupdatetime;
	}

	public void setLastupdateuser(String lastupdateuser){
		this.lastupdateuser=lastupdateuser;
	}
	public String getLastupdateuser(){
		return lastupdateuser;
	}

	public void setDotime(String dotime){
		this.dotime=dotime;
	}
	public String getDotime(){
		return dotime;
	}

	public void setReceiveovertime(String receiveovertime){
		this.receiveovertime=receiveovertime;
	}
	public String getReceiveovertime(){
		return receiveovertime;
	}

	public void setReturnnum(String returnnum){
		this.returnnum=returnnum;
	}
	public String getReturnnum(){
		return returnnum;
	}

	public void setExt1(String ext1){
		this.ext1=ext1;
	}
	public String getExt1(){
		return ext1;
	}

	public void setExt2(String ext2){
		this.ext2=ext2;
	}
	public String getExt2(){
		return ext2;
	}

	public void setExt3(String ext3){
		this.ext3=ext3;
	}
	public String getExt3(){
		return ext3;
	}

	public void setNeedback(String needback){
		this.needback=needback;
	}
	public String getNeedback(){
		return needback;
	}

	public void setSendorgname(String sendorgname){
		this.sendorgname=sendorgname;
	}
	public String getSendorgname(){
		return sendorgname;
	}

	public void setSendusername(String sendusername){
		this.sendusername=sendusername;
	}
	public String getSendusername(){
		return sendusername;
	}

	public void setReceiveorgname(String receiveorgname){
		this.receiveorgname=receiveorgname;
	}
	public String getReceiveorgname(){
		return receiveorgname;
	}

	public void setReceiveusername(String receiveusername){
		this.receiveusername=receiveusername;
	}
	public String getReceiveusername(){
		return receiveusername;
	}

	public void setSenddeptid(String senddeptid){
		this.senddeptid=senddeptid;
	}
	public String getSenddeptid(){
		return senddeptid;
	}

	public void setSenddeptname(String senddeptname){
		this.senddeptname=senddeptname;
	}
	public String getSenddeptname(){
		return senddeptname;
	}

	public void setReceivedeptid(String receivedeptid){
		this.receivedeptid=receivedeptid;
	}
	public String getReceivedeptid(){
		return receivedeptid;
	}

	public void setReceivedeptname(String receivedeptname){
		this.receivedeptname=receivedeptname;
	}
	public String getReceivedeptname(){
		return receivedeptname;
	}

	public void setLastupdateuserid(String lastupdateuserid){
		this.lastupdateuserid=lastupdateuserid;
	}
	public String getLastupdateuserid(){
		return lastupdateuserid;
	}

	public void setIsinvalid(String isinvalid){
		this.isinvalid=isinvalid;
	}
	public String getIsinvalid(){
		return isinvalid;
	}
	/**
	 * Independent of sendorgid and sendorgname: setting the code leaves both untouched.
	 */
	public void setSendorgdm(String sendorgdm){
		this.sendorgdm=sendorgdm;
	}
	public String getSendorgdm(){
		return sendorgdm;
	}
	public void setReceiveorgdm(String receiveorgdm){
		this.receiveorgdm=receiveorgdm;
	}
	public String getReceiveorgdm(){
		return receiveorgdm;
	}
	/**
	 * Stored as given; nothing fills it from receiveorgname or any other field.
	 */
	public void setXqxmc(String xqxmc){
		this.xqxmc=xqxmc;
	}
	public String getXqxmc(){
		return xqxmc;
	}
}
