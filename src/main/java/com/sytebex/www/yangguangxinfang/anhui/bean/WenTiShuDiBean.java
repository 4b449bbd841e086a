/*
 * Describes one node of an area tree for the zhy tree library. Its annotations mark areaName as
 * the node label, areaValue as the value, areaParent as the parent id and id as the node id. Both
 * ids are ints, so a parent link is expressed as a matching number. The constructor sets the four
 * annotated fields, while the unannotated listid stays 0 until setListid is called.
 */
package com.sytebex.www.yangguangxinfang.anhui.bean;

import com.zhy.tree.bean.TreeNodeId;
import com.zhy.tree.bean.TreeNodeLabel;
import com.zhy.tree.bean.TreeNodePid;
import com.zhy.tree.bean.TreeNodeValue;

public class WenTiShuDiBean {
    @TreeNodeLabel
    private String areaName ;
    @TreeNodeValue
    private String areaValue ;
    @TreeNodePid
    private int areaParent ;
    @TreeNodeId
    private int id ;
    // 不属于树节点注解的附加字段
    private int listid;

    /**
     * The arguments come in the order id, areaParent, name, value, which differs from the field
     * declaration order. Swapping the two int arguments still compiles but silently exchanges a
     * node's own id with its parent id.
     */
    public WenTiShuDiBean(int id, int areaParent, String areaName, String areaValue) {
        this.id = id;
        this.areaParent = areaParent;
        this.areaName = areaName;
        this.areaValue = areaValue;
    }

    public void setAreaName(String AreaName) {
        this.areaName = AreaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaValue(String AreaValue) {
        this.areaValue = AreaValue;
    }

    public String getAreaValue() {
        return areaValue;
    }

    public void setAreaParent(int AreaParent) {
        this.areaParent = AreaParent;
    }

    public int getAreaParent() {
        return areaParent;
    }

    public void setId(int Id) {
        this.id = Id;
    }

    public int getId() {
        return id;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

    public int getListid() {
        return listid;
    }
}
