/*
 * Models one node for the com.zhy.tree library: annotations mark the id, parent id and label
 * fields, the constructor fills those three, and AreaValue and listid stay null and 0 until their
 * setters run.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import com.zhy.tree.bean.TreeNodeId;
import com.zhy.tree.bean.TreeNodeLabel;
import com.zhy.tree.bean.TreeNodePid;

public class NeiRongFenLeiBean {
    @TreeNodeId
    private int      Id;
    @TreeNodePid
    private int      AreaParent;
    @TreeNodeLabel
    private String   AreaName;
    /**
     * Carries no tree annotation, so it is data beside the label rather than one of the marked
     * fields.
     */
    private String   AreaValue;
    private int      listid;

    /**
     * The only constructor, so every instance starts with id, parent and label set; e.g. new
     * NeiRongFenLeiBean(3, 1, name) gives getAreaParent() == 1 and getListid() == 0.
     */
    public NeiRongFenLeiBean(int id, int areaParent, String areaName) {
        this.Id = id;
        this.AreaParent = areaParent;
        this.AreaName = areaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }
    public String getAreaName() {
        return AreaName;
    }
    public void setAreaValue(String AreaValue) {
        this.AreaValue = AreaValue;
    }
    public String getAreaValue() {
        return AreaValue;
    }
    public void setAreaParent(int AreaParent) {
        this.AreaParent = AreaParent;
    }
    public int getAreaParent() {
        return AreaParent;
    }
    public void setId(int Id) {
        this.Id = Id;
    }
    public int getId() {
        return Id;
    }
    public void setListid(int listid) {
        this.listid = listid;
    }
    public int getListid() {
        return listid;
    }

}
