/*
 * Holds one petition record as a flat set of String properties, and serves as the element type of
 * the reData lists in the two query-result beans further down. Every field is a String, including
 * times, counts, ids and flags, so nothing here parses, range-checks or formats a value; whoever
 * reads a field must convert and validate it. Each setter stores its argument unchanged, null or
 * empty included, and each getter returns the stored reference, so a field that was never set
 * reads as null. No setter depends on another, so they can be called in any order.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;

/**
 * The class overrides neither equals nor hashCode, so two instances with the same id are still
 * different keys in a HashMap or HashSet and different elements for List.contains. Removing
 * duplicate records therefore means comparing getId() values explicitly. Only the implicit
 * no-argument constructor exists, so every field starts null until its setter runs.
 */
public class ReData implements Serializable{
    /**
     * Java serialization checks this fixed value when it reads a stream back, so older streams
     * keep loading after fields are added, and the new fields stay null. Changing this number
     * makes previously written data fail with InvalidClassException. Changing a field's declared
     * type can also break the reading of old data even when the number is kept.
     */
    private static final long serialVersionUID = 1L;
    private String id;//信访记录ID
    private String visitorname;//信访人姓名
    private String address;//联系地址
    private String email;//电子邮箱
    private String postcode;//邮政编码
    /**
     * Identity numbers, and the phone numbers below, are kept as text, so leading zeros and
     * non-digit characters stay exactly as supplied, which a numeric type would lose. No length or
     * checksum check is made here.
     */
    private String idcard;//身份证号码
    private String telphone;//固定电话
    private String mobilephone;//移动电话
    private String questionarea;//问题所属区域
    private String othername;//是否有代化名
    /**
     * This field and the other is-prefixed fields (isend, isopen, islongcase, istermination,
     * islimit, isxf, iswho, isskip, ispub) are Strings rather than booleans. The class therefore
     * fixes no true/false encoding, and any text, an empty string or null can be stored. Code that
     * tests them has to compare against the exact text the producer uses.
     */
    private String isrepeat;//是否重复信访
    private String isend;
    private String servicecontent;
    /**
     * The adding user, organization and department each have a name field and a separate id field.
     * The setters do not keep a pair in step, so updating one field leaves its partner unchanged.
     */
    private String adduser;//添加用户
    private String adduserid;//添加用户id
    private String addorg;//添加机构
    private String addorgid;//添加机构id
    private String adddept;//添加部门
    private String adddeptid;//添加部门的id
    /**
     * Times such as addtime, visittime, endtime and limittime are stored as free text, and no
     * format is fixed here. String.compareTo orders them character by character, which matches
     * time order only when every value uses the same zero-padded, largest-unit-first layout. For
     * example, "09" sorts before "10", but "9" sorts after "10".
     */
    private String addtime;//添加时间
    private String visittime;//信访时间
    private String questiontype;//问题类型
    private String title;//标题
    /**
     * Title and content are Strings with no length limit set in this class, so any limit has to be
     * enforced where records are created.
     */
    private String content;//内容
    private String endtime;
    private String isopen;
    private String type;//类型
    private String source;//信访记录来源
    private String leaders;
    private String islongcase;
    private String istermination;
    private String islimit;
    private String limittime;
    /**
     * Counts such as limitdays and visitornum are text, so arithmetic needs a parse first.
     * Integer.parseInt throws NumberFormatException for null, for an empty string, for text such
     * as "3 days" and for " 3" with a leading space, so callers should guard or trim before
     * converting.
     */
    private String limitdays;
    private String keyword;//关键字
    private String tolevel;
    private String isxf;
    private String remark;
    private String pcid;
    private String pcrate;
    private String iswho;
    /**
     * Seven general-purpose slots, ext1 through ext7, have no meaning assigned in this class; like
     * every other field they are plain Strings that start null.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String ext6;
    private String ext7;
    private String registerplace;
    private String aim;//目的
    private String visitornum;
    private String isskip;
    private String way;
    private String ispub;
    private String result;
    /**
     * This field is declared as a String, as is extnumber, so it can hold non-numeric text and
     * must be parsed before any numeric use.
     */
    private String extint;
    private String sjrs;
    private String xzqhdm;
    private String jgccbz;
    private String qgccbz;
    private String xfcy;
    private String xfxsid;
    private String nrflid;
    private String xfmdid;
    private String sksflbz;
    private String rdwtid;
    private String ssxt;//所属系统
    /**
     * Here and in ssxt/ssxtid, bljg/bljgid and zjlx/zjlxid, a field is paired with a same-named id
     * field. Each is set on its own, and nothing keeps the two consistent.
     */
    private String xfcyid;
    private String ssxtid;//所属系统ID
    private String fj;
    private String xfjztid;
    private String bljg;
    private String bljgid;
    private String bljgdm;
    private String blrq;
    private String bllx;
    private String yjsnr;
    private String xfryj;
    private String sdfs;
    private String sdr;
    private String sdsj;
    private String qsbz;
    private String txdzdm;
    /**
     * Kept separate from address, so setting one leaves the other unchanged.
     */
    private String formeraddress;
    private String zjlx;
    private String zjlxid;
    /**
     * Stored as plain text with no address parsing or validation, so any string is accepted,
     * malformed input included.
     */
    private String visitorip;
    private String blrxm;
    private String blrid;
    private String workflowstate;
    private String djjgdm;
    private String wtsddm;
    private String zdjjbz;
    private String yybz;
    private String djjglb;
    /**
     * The underscore carries into the accessor names getXfryj_ext and setXfryj_ext, so JavaBeans
     * introspection sees a property named xfryj_ext, distinct from xfryj. Renaming the field or
     * its accessors changes the property name that any reflection-based binding looks up.
     */
    private String xfryj_ext;
    private String extnumber;
    private String bfyrjb;
    private String bfyrzw;
    private String bfyrzzdm;
    private String bfyrzzmc;
    private String bfyrhdw;
    private String bfyraddress;
    private String important;
    private String nrmydpj;
    private String cxmzt;
    private String cxm;

    /**
     * In this first block each parameter name starts with a capital letter, so it never shadows
     * the field it is assigned to.
     */
    public void setId(String Id){
        this.id = Id;
    }
    /**
     * The stored reference is returned directly. Because String is immutable, a caller cannot
     * change the record through the returned value and must use the setter instead.
     */
    public String getId(){
        return this.id;
    }
    public void setVisitorname(String Visitorname){
        this.visitorname = Visitorname;
    }
    public String getVisitorname(){
        return this.visitorname;
    }
    public void setAddress(String Address){
        this.address = Address;
    }
    public String getAddress(){
        return this.address;
    }
    public void setEmail(String Email){
        this.email = Email;
    }
    public String getEmail(){
        return this.email;
    }
    public void setPostcode(String Postcode){
        this.postcode = Postcode;
    }
    public String getPostcode(){
        return this.postcode;
    }
    public void setIdcard(String Idcard){
        this.idcard = Idcard;
    }
    public String getIdcard(){
        return this.idcard;
    }
    public void setTelphone(String Telphone){
        this.telphone = Telphone;
    }
    public String getTelphone(){
        return this.telphone;
    }
    public void setMobilephone(String Mobilephone){
        this.mobilephone = Mobilephone;
    }
    public String getMobilephone(){
        return this.mobilephone;
    }
    public void setQuestionarea(String Questionarea){
        this.questionarea = Questionarea;
    }
    public String getQuestionarea(){
        return this.questionarea;
    }
    public void setOthername(String Othername){
        this.othername = Othername;
    }
    public String getOthername(){
        return this.othername;
    }
    public void setIsrepeat(String Isrepeat){
        this.isrepeat = Isrepeat;
    }
    public String getIsrepeat(){
        return this.isrepeat;
    }
    public void setIsend(String Isend){
        this.isend = Isend;
    }
    public String getIsend(){
        return this.isend;
    }
    public void setServicecontent(String Servicecontent){
        this.servicecontent = Servicecontent;
    }
    public String getServicecontent(){
        return this.servicecontent;
    }
    public void setAdduser(String Adduser){
        this.adduser = Adduser;
    }
    public String getAdduser(){
        return this.adduser;
    }
    public void setAdduserid(String Adduserid){
        this.adduserid = Adduserid;
    }
    public String getAdduserid(){
        return this.adduserid;
    }
    public void setAddorg(String Addorg){
        this.addorg = Addorg;
    }
    public String getAddorg(){
        return this.addorg;
    }
    public void setAddorgid(String Addorgid){
        this.addorgid = Addorgid;
    }
    public String getAddorgid(){
        return this.addorgid;
    }
    public void setAdddept(String Adddept){
        this.adddept = Adddept;
    }
    public String getAdddept(){
        return this.adddept;
    }
    public void setAdddeptid(String Adddeptid){
        this.adddeptid = Adddeptid;
    }
    public String getAdddeptid(){
        return this.adddeptid;
    }
    public void setAddtime(String Addtime){
        this.addtime = Addtime;
    }
    public String getAddtime(){
        return this.addtime;
    }
    public void setVisittime(String Visittime){
        this.visittime = Visittime;
    }
    public String getVisittime(){
        return this.visittime;
    }
    public void setQuestiontype(String Questiontype){
        this.questiontype = Questiontype;
    }
    public String getQuestiontype(){
        return this.questiontype;
    }
    public void setTitle(String Title){
        this.title = Title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setContent(String Content){
        this.content = Content;
    }
    public String getContent(){
        return this.content;
    }
    public void setEndtime(String Endtime){
        this.endtime = Endtime;
    }
    public String getEndtime(){
        return this.endtime;
    }
    public void setIsopen(String Isopen){
        this.isopen = Isopen;
    }
    public String getIsopen(){
        return this.isopen;
    }
    public void setType(String Type){
        this.type = Type;
    }
    public String getType(){
        return this.type;
    }
    public void setSource(String Source){
        this.source = Source;
    }
    public String getSource(){
        return this.source;
    }
    public void setLeaders(String Leaders){
        this.leaders = Leaders;
    }
    public String getLeaders(){
        return this.leaders;
    }
    public void setIslongcase(String Islongcase){
        this.islongcase = Islongcase;
    }
    public String getIslongcase(){
        return this.islongcase;
    }
    public void setIstermination(String Istermination){
        this.istermination = Istermination;
    }
    public String getIstermination(){
        return this.istermination;
    }
    public void setIslimit(String Islimit){
        this.islimit = Islimit;
    }
    public String getIslimit(){
        return this.islimit;
    }
    public void setLimittime(String Limittime){
        this.limittime = Limittime;
    }
    public String getLimittime(){
        return this.limittime;
    }
    public void setLimitdays(String Limitdays){
        this.limitdays = Limitdays;
    }
    public String getLimitdays(){
        return this.limitdays;
    }
    public void setKeyword(String Keyword){
        this.keyword = Keyword;
    }
    public String getKeyword(){
        return this.keyword;
    }
    public void setTolevel(String Tolevel){
        this.tolevel = Tolevel;
    }
    public String getTolevel(){
        return this.tolevel;
    }
    public void setIsxf(String Isxf){
        this.isxf = Isxf;
    }
    public String getIsxf(){
        return this.isxf;
    }
    /**
     * From here on each parameter has the same name as its field, so the this. prefix is what
     * makes the assignment reach the field. Without it the parameter would be assigned to itself
     * and the field would keep its old value, null if it was never set.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcrate(String pcrate) {
        this.pcrate = pcrate;
    }

    public String getPcrate() {
        return pcrate;
    }

    public void setIswho(String iswho) {
        this.iswho = iswho;
    }

    public String getIswho() {
        return iswho;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public String getExt7() {
        return ext7;
    }

    public void setRegisterplace(String registerplace) {
        this.registerplace = registerplace;
    }

    public String getRegisterplace() {
        return registerplace;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public String getAim() {
        return aim;
    }

    public void setVisitornum(String visitornum) {
        this.visitornum = visitornum;
    }

    public String getVisitornum() {
        return visitornum;
    }

    public void setIsskip(String isskip) {
        this.isskip = isskip;
    }

    public String getIsskip() {
        return isskip;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWay() {
        return way;
    }

    public void setIspub(String ispub) {
        this.ispub = ispub;
    }

    public String getIspub() {
        return ispub;
    }

    /**
     * This record-level result is separate from the result field of the query-result beans that
     * hold lists of ReData; setting one does not touch the other.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setExtint(String extint) {
        this.extint = extint;
    }

    public String getExtint() {
        return extint;
    }

    public void setSjrs(String sjrs) {
        this.sjrs = sjrs;
    }

    public String getSjrs() {
        return sjrs;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setJgccbz(String jgccbz) {
        this.jgccbz = jgccbz;
    }

    public String getJgccbz() {
        return jgccbz;
    }

    public void setQgccbz(String qgccbz) {
        this.qgccbz = qgccbz;
    }

    public String getQgccbz() {
        return qgccbz;
    }

    public void setXfcy(String xfcy) {
        this.xfcy = xfcy;
    }

    public String getXfcy() {
        return xfcy;
    }

    public void setXfxsid(String xfxsid) {
        this.xfxsid = xfxsid;
    }

    public String getXfxsid() {
        return xfxsid;
    }

    public void setNrflid(String nrflid) {
        this.nrflid = nrflid;
    }

    public String getNrflid() {
        return nrflid;
    }

    public void setXfmdid(String xfmdid) {
        this.xfmdid = xfmdid;
    }

    public String getXfmdid() {
        return xfmdid;
    }

    public void setSksflbz(String sksflbz) {
        this.sksflbz = sksflbz;
    }

    public String getSksflbz() {
        return sksflbz;
    }

    public void setRdwtid(String rdwtid) {
        this.rdwtid = rdwtid;
    }

    public String getRdwtid() {
        return rdwtid;
    }

    public void setSsxt(String ssxt) {
        this.ssxt = ssxt;
    }

    public String getSsxt() {
        return ssxt;
    }

    public void setXfcyid(String xfcyid) {
        this.xfcyid = xfcyid;
    }

    public String getXfcyid() {
        return xfcyid;
    }

    public void setSsxtid(String ssxtid) {
        this.ssxtid = ssxtid;
    }

    public String getSsxtid() {
        return ssxtid;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getFj() {
        return fj;
    }

    public void setXfjztid(String xfjztid) {
        this.xfjztid = xfjztid;
    }

    public String getXfjztid() {
        return xfjztid;
    }

    public void setBljg(String bljg) {
        this.bljg = bljg;
    }

    public String getBljg() {
        return bljg;
    }

    public void setBljgid(String bljgid) {
        this.bljgid = bljgid;
    }

    public String getBljgid() {
        return bljgid;
    }

    public void setBljgdm(String bljgdm) {
        this.bljgdm = bljgdm;
    }

    public String getBljgdm() {
        return bljgdm;
    }

    public void setBlrq(String blrq) {
        this.blrq = blrq;
    }

    public String getBlrq() {
        return blrq;
    }

    public void setBllx(String bllx) {
        this.bllx = bllx;
    }

    public String getBllx() {
        return bllx;
    }

    public void setYjsnr(String yjsnr) {
        this.yjsnr = yjsnr;
    }

    public String getYjsnr() {
        return yjsnr;
    }

    public void setXfryj(String xfryj) {
        this.xfryj = xfryj;
    }

    public String getXfryj() {
        return xfryj;
    }

    public void setSdfs(String sdfs) {
        this.sdfs = sdfs;
    }

    public String getSdfs() {
        return sdfs;
    }

    public void setSdr(String sdr) {
        this.sdr = sdr;
    }

    public String getSdr() {
        return sdr;
    }

    public void setSdsj(String sdsj) {
        this.sdsj = sdsj;
    }

    public String getSdsj() {
        return sdsj;
    }

    public void setQsbz(String qsbz) {
        this.qsbz = qsbz;
    }

    public String getQsbz() {
        return qsbz;
    }

    public void setTxdzdm(String txdzdm) {
        this.txdzdm = txdzdm;
    }

    public String getTxdzdm() {
        return txdzdm;
    }

    public void setFormeraddress(String formeraddress) {
        this.formeraddress = formeraddress;
    }

    public String getFormeraddress() {
        return formeraddress;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlxid(String zjlxid) {
        this.zjlxid = zjlxid;
    }

    public String getZjlxid() {
        return zjlxid;
    }

    public void setVisitorip(String visitorip) {
        this.visitorip = visitorip;
    }

    public String getVisitorip() {
        return visitorip;
    }

    public void setBlrxm(String blrxm) {
        this.blrxm = blrxm;
    }

    public String getBlrxm() {
        return blrxm;
    }

    public void setBlrid(String blrid) {
        this.blrid = blrid;
    }

    public String getBlrid() {
        return blrid;
    }

    /**
     * Any text is stored; no state values or transitions are checked here, so an unknown or
     * out-of-order state is accepted as given.
     */
    public void setWorkflowstate(String workflowstate) {
        this.workflowstate = workflowstate;
    }

    public String getWorkflowstate() {
        return workflowstate;
    }

    public void setDjjgdm(String djjgdm) {
        this.djjgdm = djjgdm;
    }

    public String getDjjgdm() {
        return djjgdm;
    }

    public void setWtsddm(String wtsddm) {
        this.wtsddm = wtsddm;
    }

    public String getWtsddm() {
        return wtsddm;
    }

    public void setZdjjbz(String zdjjbz) {
        this.zdjjbz = zdjjbz;
    }

    public String getZdjjbz() {
        return zdjjbz;
    }

    public void setYybz(String yybz) {
        this.yybz = yybz;
    }

    public String getYybz() {
        return yybz;
    }

    public void setDjjglb(String djjglb) {
        this.djjglb = djjglb;
    }

    public String getDjjglb() {
        return djjglb;
    }

    public void setXfryj_ext(String xfryj_ext) {
        this.xfryj_ext = xfryj_ext;
    }

    public String getXfryj_ext() {
        return xfryj_ext;
    }

    public void setExtnumber(String extnumber) {
        this.extnumber = extnumber;
    }

    public String getExtnumber() {
        return extnumber;
    }

    public void setBfyrjb(String bfyrjb) {
        this.bfyrjb = bfyrjb;
    }

    public String getBfyrjb() {
        return bfyrjb;
    }

    public void setBfyrzw(String bfyrzw) {
        this.bfyrzw = bfyrzw;
    }

    public String getBfyrzw() {
        return bfyrzw;
    }

    public void setBfyrzzdm(String bfyrzzdm) {
        this.bfyrzzdm = bfyrzzdm;
    }

    public String getBfyrzzdm() {
        return bfyrzzdm;
    }

    public void setBfyrzzmc(String bfyrzzmc) {
        this.bfyrzzmc = bfyrzzmc;
    }

    public String getBfyrzzmc() {
        return bfyrzzmc;
    }

    public void setBfyrhdw(String bfyrhdw) {
        this.bfyrhdw = bfyrhdw;
    }

    public String getBfyrhdw() {
        return bfyrhdw;
    }

    public void setBfyraddress(String bfyraddress) {
        this.bfyraddress = bfyraddress;
    }

    public String getBfyraddress() {
        return bfyraddress;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public String getImportant() {
        return important;
    }

    public void setNrmydpj(String nrmydpj) {
        this.nrmydpj = nrmydpj;
    }

    public String getNrmydpj() {
        return nrmydpj;
    }

    public void setCxmzt(String cxmzt) {
        this.cxmzt = cxmzt;
    }

    public String getCxmzt() {
        return cxmzt;
    }

    /**
     * Like every setter, this one accepts null and empty text alike, so passing null clears cxm.
     * Nothing records whether a field was ever set, which means an unset field and a field set to
     * null cannot be told apart.
     */
    public void setCxm(String cxm) {
        this.cxm = cxm;
    }

    public String getCxm() {
        return cxm;
    }

}
