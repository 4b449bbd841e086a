/*
 * Stand-in for the com.zhy.tree node (not served by any registry): one entry of the tree that
 * TreeListViewAdapter builds from annotated beans.
 */
package com.zhy.tree.bean;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final int id;
    private final int pId;
    private final String name;
    private final String value;
    private boolean isExpand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name, String value) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** Depth below the root, 0 for a root. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses everything below it too. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /** A node shows when it is a root or every node above it is expanded. */
    public boolean isVisible() {
        return parent == null || (parent.isExpand() && parent.isVisible());
    }
}
