package com.sytebex.www.yangguangxinfang.anhui.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地记录库：一个类一张表，列为该类的字符串字段
 */
public class DataBaseUtil {
    private static final String DB_NAME = "xinfang.db";
    private SQLiteDatabase db;
    private Class<?> beanClass;
    private String table;
    private final List<Field> fields = new ArrayList<>();

    //打开数据库，并按 clazz 的字段建表
    public void createDabaBase(Context context, Class<?> clazz) {
        beanClass = clazz;
        table = clazz.getSimpleName();
        StringBuilder columns = new StringBuilder();
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
            columns.append(columns.length() == 0 ? "" : ", ").append(field.getName()).append(" TEXT");
        }
        db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }

    //插入一条记录；keyField 的值已存在时不再插入
    public <T> void insertData(T bean, String keyField) {
        try {
            String key = (String) field(keyField).get(bean);
            Cursor cursor = db.query(table, null, keyField + " = ?", new String[]{key}, null, null, null);
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                return;
            }
            ContentValues values = new ContentValues();
            for (Field field : fields) {
                values.put(field.getName(), (String) field.get(bean));
            }
            db.insert(table, null, values);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //全部记录，按插入顺序
    @SuppressWarnings("unchecked")
    public <T> List<T> selectData() {
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(table, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                Object bean = beanClass.newInstance();
                for (Field field : fields) {
                    field.set(bean, cursor.getString(cursor.getColumnIndex(field.getName())));
                }
                list.add((T) bean);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    //删除 keyField 值与 bean 相同的记录，返回剩下的记录
    public <T> List<T> deleteData(T bean, String keyField) {
        try {
            db.delete(table, keyField + " = ?", new String[]{(String) field(keyField).get(bean)});
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return selectData();
    }

    public void releasePool() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    private Field field(String name) {
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("no column " + name + " in " + table);
    }
}
