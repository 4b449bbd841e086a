/*
 * Stand-in for the com.zhy.tree list adapter (not served by any registry). It reads the fields
 * marked @TreeNodeId, @TreeNodePid, @TreeNodeLabel and @TreeNodeValue of each bean, links the
 * nodes by parent id (a node whose parent id matches no node is a root), expands them to the
 * given level, shows the visible ones in order and toggles a node when its row is clicked.
 */
package com.zhy.tree.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the node tree once, in the constructor, and keeps it in mAllNodes in depth-first order;
 * mNodes is the filtered list of visible nodes that getCount, getItem and getView index into, and
 * subclasses draw each row in getConvertView. A row click first toggles a non-leaf node, rebuilds
 * mNodes and notifies the list, then passes the node at that position to the listener. The clicked
 * node keeps its position, because only nodes after it in depth-first order change visibility.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** Every node, parents before their children. */
    protected List<Node> mAllNodes;
    /** The nodes shown now. */
    protected List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = sortedNodes(datas, defaultExpandLevel);
        mNodes = visibleNodes(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            mNodes = visibleNodes(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private static <T> List<Node> sortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
        Map<Integer, Node> byId = new LinkedHashMap<>();
        for (T data : datas) {
            int id = 0;
            int pId = 0;
            String label = null;
            String value = null;
            for (Field f : data.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(TreeNodeId.class)) {
                    id = f.getInt(data);
                } else if (f.isAnnotationPresent(TreeNodePid.class)) {
                    pId = f.getInt(data);
                } else if (f.isAnnotationPresent(TreeNodeLabel.class)) {
                    label = (String) f.get(data);
                } else if (f.isAnnotationPresent(TreeNodeValue.class)) {
                    value = (String) f.get(data);
                }
            }
            byId.put(id, new Node(id, pId, label, value));
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : byId.values()) {
            Node parent = node.getpId() == node.getId() ? null : byId.get(node.getpId());
            if (parent == null) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node root : roots) {
            addWithChildren(sorted, root, defaultExpandLevel);
        }
        return sorted;
    }

    private static void addWithChildren(List<Node> sorted, Node node, int defaultExpandLevel) {
        sorted.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addWithChildren(sorted, child, defaultExpandLevel);
        }
    }

    private static List<Node> visibleNodes(List<Node> all) {
        List<Node> visible = new ArrayList<>();
        for (Node node : all) {
            if (node.isVisible()) {
                visible.add(node);
            }
        }
        return visible;
    }
}
