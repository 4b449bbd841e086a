/*
 * Holds one query response of the same shape as the NoProcess bean, except that its process list
 * holds ProcessYes entries. The result and type strings, the reData list of ReData records and the
 * isprocess/process and ispj/pjinfo pairs all start null. They are set independently, so a flag
 * string can disagree with its list being null or empty.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;
import java.util.List;

public class XinFangIDQueryResultWithProcessWithPJBean  implements Serializable {

    private static final long serialVersionUID = 1L;
    private String result;
    private String type;
    private List<ReData> reData;
    private String isprocess;
    /**
     * The element type is the only difference from the NoProcess bean, so a caller has to choose
     * the matching bean class when reading a response. Like the other lists, this one is kept by
     * reference, so changes made to the passed-in list remain visible through getProcess().
     */
    private List<ProcessYes> process;
    private String ispj;
    private List<Pjinfo> pjinfo;

    public void setPjinfo(List<Pjinfo> pjinfo) {
        this.pjinfo = pjinfo;
    }

    public List<Pjinfo> getPjinfo() {
        return pjinfo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setReData(List<ReData> reData) {
        this.reData = reData;
    }

    public List<ReData> getReData() {
        return reData;
    }

    public void setIsprocess(String isprocess) {
        this.isprocess = isprocess;
    }

    public String getIsprocess() {
        return isprocess;
    }

    public void setProcess(List<ProcessYes> process) {
        this.process = process;
    }

    public List<ProcessYes> getProcess() {
        return process;
    }

    public void setIspj(String ispj) {
        this.ispj = ispj;
    }

    public String getIspj() {
        return ispj;
    }

}
