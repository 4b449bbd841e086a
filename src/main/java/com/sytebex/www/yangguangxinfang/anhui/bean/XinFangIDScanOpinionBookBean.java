/*
 * Carries the same 27 properties as XinFangIDScanBasicInformationBean plus six more (qsBz, sdFs,
 * sdR, sdSj, xfrYj and yjsNr), 33 in all, declared in alphabetical order with a getter/setter pair
 * each. It does not extend that class, so a basic-information instance cannot be assigned to this
 * type; moving values across means calling each getter and matching setter in turn. Every setter
 * stores its argument unchanged and every getter returns it. Unset Strings read as null and isEnd
 * reads as 0.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

/**
 * Description : 简单扫描信访件意见簿
 */

public class XinFangIDScanOpinionBookBean {
    private String addOrg;
    private String address;
    private String aim;
    private String content;
    private String handlemode;
    private String idCard;
    /**
     * isEnd stays an int here, as in the basic-information record, so its default before setIsEnd
     * is 0 and it can never be null.
     */
    private int isEnd;
    private String limitDays;
    private String limitTime;
    private String message;
    private String mobile;
    /**
     * qsBz is one of the six fields the basic-information record lacks. When this object is filled
     * from such a record, qsBz stays null unless it is supplied separately.
     */
    private String qsBz;
    private String questionArea;
    private String questionType;
    private String receiveOrgName;
    private String result;
    /**
     * sdFs, sdR and sdSj are three independent Strings with no shared setter, so setting one
     * leaves the other two untouched.
     */
    private String sdFs;
    private String sdR;
    private String sdSj;
    private String sendTime;
    private String sendorgName;
    private String source;
    private String ssxt;
    private String telPhone;
    private String tiTle;
    private String visitTime;
    private String visitorName;
    private String way;
    private String xfCy;
    private String xfId;
    /**
     * xfrYj and yjsNr, like qsBz and the three sd fields, have no counterpart in the
     * basic-information record.
     */
    private String xfrYj;
    private String yjsNr;
    private String zsjbId;
    /**
     * These pairs have no blank lines between them but behave like the basic-information ones:
     * plain assignment, with no trimming and no null checks.
     */
    public void setAddOrg(String addOrg) {
        this.addOrg = addOrg;
    }
    public String getAddOrg() {
        return addOrg;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }
    public String getAim() {
        return aim;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setHandlemode(String handlemode) {
        this.handlemode = handlemode;
    }
    public String getHandlemode() {
        return handlemode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getIdCard() {
        return idCard;
    }

    /**
     * setIsEnd takes an int, so a textual value has to be converted to a number by the caller
     * before this call.
     */
    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
    public int getIsEnd() {
        return isEnd;
    }

    public void setLimitDays(String limitDays) {
        this.limitDays = limitDays;
    }
    public String getLimitDays() {
        return limitDays;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
    public String getLimitTime() {
        return limitTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }

    public void setQsBz(String qsBz) {
        this.qsBz = qsBz;
    }
    public String getQsBz() {
        return qsBz;
    }

    public void setQuestionArea(String questionArea) {
        this.questionArea = questionArea;
    }
    public String getQuestionArea() {
        return questionArea;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
    public String getQuestionType() {
        return questionType;
    }

    public void setReceiveOrgName(String receiveOrgName) {
        this.receiveOrgName = receiveOrgName;
    }
    public String getReceiveOrgName() {
        return receiveOrgName;
    }

    public void setResult(String result) {
        this.result = result;
    }
    public String getResult() {
        return result;
    }

    public void setSdFs(String sdFs) {
        this.sdFs = sdFs;
    }
    public String getSdFs() {
        return sdFs;
    }

    public void setSdR(String sdR) {
        this.sdR = sdR;
    }
    public String getSdR() {
        return sdR;
    }

    public void setSdSj(String sdSj) {
        this.sdSj = sdSj;
    }
    public String getSdSj() {
        return sdSj;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
    public String getSendTime() {
        return sendTime;
    }

    public void setSendorgName(String sendorgName) {
        this.sendorgName = sendorgName;
    }
    public String getSendorgName() {
        return sendorgName;
    }

    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return source;
    }

    public void setSsxt(String ssxt) {
        this.ssxt = ssxt;
    }
    public String getSsxt() {
        return ssxt;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
    public String getTelPhone() {
        return telPhone;
    }

    /**
     * getTiTle/setTiTle give the JavaBeans property name "tiTle", and getSendorgName gives
     * "sendorgName". A mapper that matches by name therefore sees the same spellings here as in
     * the basic-information record.
     */
    public void setTiTle(String tiTle) {
        this.tiTle = tiTle;
    }
    public String getTiTle() {
        return tiTle;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }
    public String getVisitorName() {
        return visitorName;
    }

    public void setWay(String way) {
        this.way = way;
    }
    public String getWay() {
        return way;
    }

    public void setXfCy(String xfCy) {
        this.xfCy = xfCy;
    }
    public String getXfCy() {
        return xfCy;
    }

    public void setXfId(String xfId) {
        this.xfId = xfId;
    }
    public String getXfId() {
        return xfId;
    }

    public void setXfrYj(String xfrYj) {
        this.xfrYj = xfrYj;
    }
    public String getXfrYj() {
        return xfrYj;
    }

    public void setYjsNr(String yjsNr) {
        this.yjsNr = yjsNr;
    }
    public String getYjsNr() {
        return yjsNr;
    }

    public void setZsjbId(String zsjbId) {
        this.zsjbId = zsjbId;
    }
    public String getZsjbId() {
        return zsjbId;
    }

}
