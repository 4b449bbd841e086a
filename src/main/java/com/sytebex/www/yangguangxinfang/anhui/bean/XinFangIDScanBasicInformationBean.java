/*
 * Holds one record as 27 mutable properties: 26 are Strings and one is an int. Each has a
 * getter/setter pair, and the class has only the implicit no-argument constructor, so a caller
 * builds an instance first and then fills it through setters in any order. Nothing is validated or
 * derived. Each setter stores its argument as given, and each getter returns it unchanged. Unset
 * String properties read as null and the int reads as 0. No equals, hashCode or toString is
 * declared, so two instances holding the same values are still unequal under equals.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

/**
 * Description :简单扫描信访件基本信息
 */

public class XinFangIDScanBasicInformationBean {
    private String result;
    /**
     * isEnd is the only primitive field, so it can never be null. An instance on which setIsEnd
     * was never called reports 0, which a reader cannot tell apart from an explicit 0.
     */
    private int isEnd;
    private String way;
    private String ssxt;
    private String xfCy;
    private String questionArea;
    /**
     * limitTime and limitDays below are both plain Strings, so a value such as "15" is kept as
     * text. Any date or day arithmetic needs the caller to parse it first.
     */
    private String limitTime;
    private String tiTle;
    private String questionType;
    private String visitorName;
    private String limitDays;
    private String idCard;
    private String sendTime;
    private String receiveOrgName;
    private String zsjbId;
    private String visitTime;
    private String sendorgName;
    private String message;
    private String content;
    private String source;
    private String telPhone;
    private String aim;
    private String address;
    private String addOrg;
    private String xfId;
    private String handlemode;
    private String mobile;

    /**
     * Setters accept null and empty strings alike and overwrite any earlier value. Nothing checks
     * that result, message or any other field agrees with the rest of the record.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWay() {
        return way;
    }

    public void setSsxt(String ssxt) {
        this.ssxt = ssxt;
    }

    public String getSsxt() {
        return ssxt;
    }

    public void setXfCy(String xfCy) {
        this.xfCy = xfCy;
    }

    public String getXfCy() {
        return xfCy;
    }

    public void setQuestionArea(String questionArea) {
        this.questionArea = questionArea;
    }

    public String getQuestionArea() {
        return questionArea;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getLimitTime() {
        return limitTime;
    }

    /**
     * Under the JavaBeans naming rule, getTiTle/setTiTle expose a property named "tiTle", not
     * "title". Anything that binds by property name must use that exact spelling.
     */
    public void setTiTle(String tiTle) {
        this.tiTle = tiTle;
    }

    public String getTiTle() {
        return tiTle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setLimitDays(String limitDays) {
        this.limitDays = limitDays;
    }

    public String getLimitDays() {
        return limitDays;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setReceiveOrgName(String receiveOrgName) {
        this.receiveOrgName = receiveOrgName;
    }

    public String getReceiveOrgName() {
        return receiveOrgName;
    }

    public void setZsjbId(String zsjbId) {
        this.zsjbId = zsjbId;
    }

    public String getZsjbId() {
        return zsjbId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    /**
     * This pair likewise yields the property "sendorgName" with a lowercase o, unlike the
     * capitalisation of receiveOrgName above.
     */
    public void setSendorgName(String sendorgName) {
        this.sendorgName = sendorgName;
    }

    public String getSendorgName() {
        return sendorgName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public String getAim() {
        return aim;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddOrg(String addOrg) {
        this.addOrg = addOrg;
    }

    public String getAddOrg() {
        return addOrg;
    }

    public void setXfId(String xfId) {
        this.xfId = xfId;
    }

    public String getXfId() {
        return xfId;
    }

    public void setHandlemode(String handlemode) {
        this.handlemode = handlemode;
    }

    public String getHandlemode() {
        return handlemode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

}
