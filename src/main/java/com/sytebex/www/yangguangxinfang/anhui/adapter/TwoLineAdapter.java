package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表适配器的公共部分：每项一行标题、一行说明（系统的 simple_list_item_2）
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;

    protected TwoLineAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract CharSequence title(T item);

    protected abstract CharSequence detail(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        T item = list.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(title(item));
        ((TextView) view.findViewById(android.R.id.text2)).setText(detail(item));
        return view;
    }
}
