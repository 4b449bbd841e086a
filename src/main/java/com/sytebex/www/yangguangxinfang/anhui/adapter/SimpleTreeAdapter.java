package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.tree.bean.Node;
import com.zhy.tree.bean.TreeListViewAdapter;

import java.util.List;

/**
 * 树形列表：每个可见节点一行，按层级缩进，可展开的节点前有 +/- 标记
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {
    private static final int INDENT_PX = 40;

    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setPadding(INDENT_PX * (node.getLevel() + 1), 24, 24, 24);
        textView.setTextSize(16);
        String mark = node.isLeaf() ? "   " : (node.isExpand() ? "－ " : "＋ ");
        textView.setText(mark + node.getName());
        return textView;
    }
}
