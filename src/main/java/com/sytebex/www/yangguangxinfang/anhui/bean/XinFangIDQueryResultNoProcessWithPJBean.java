/*
 * Holds one query response: result and type strings, a list of ReData records, an isprocess string
 * with a process list of ProcessNo entries, and an ispj string with a pjinfo list of Pjinfo
 * entries. Every field starts null and is set independently, so nothing ties isprocess to whether
 * process is null or empty, or ispj to pjinfo. This bean differs from the WithProcess bean only in
 * the element type of process.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import java.io.Serializable;
import java.util.List;

public class XinFangIDQueryResultNoProcessWithPJBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String result;
    private String type;
    private List<ReData> reData;
    private String isprocess;
    private List<ProcessNo> process;
    private String ispj;
    private List<Pjinfo> pjinfo;

    /**
     * Lists are stored and returned by reference, not copied, so later changes to the caller's
     * list show through this bean. Java serialization of the bean also requires each list object
     * and its elements to be serializable.
     */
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

    public void setProcess(List<ProcessNo> process) {
        this.process = process;
    }

    public List<ProcessNo> getProcess() {
        return process;
    }

    public void setIspj(String ispj) {
        this.ispj = ispj;
    }

    public String getIspj() {
        return ispj;
    }
}
