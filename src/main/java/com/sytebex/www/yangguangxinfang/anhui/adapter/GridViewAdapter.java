package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 图片网格：第 0 格是“添加图片”，第 n 格显示第 n-1 张已选图片
 */
public class GridViewAdapter extends BaseAdapter {
    private static final int CELL_PX = 200;
    private final Context context;
    private final ArrayList<String> paths;

    public GridViewAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : paths.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(CELL_PX, CELL_PX);
        if (position == 0) {
            TextView add = new TextView(context);
            add.setLayoutParams(params);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.parseColor("#1E88E5"));
            add.setTextColor(Color.WHITE);
            add.setText("+\n添加图片");
            return add;
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position - 1), options));
        return imageView;
    }
}
