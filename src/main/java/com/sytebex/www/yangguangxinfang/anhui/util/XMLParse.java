/*
 * Turns a flat XML document into a map from element name to its trimmed text by walking
 * pull-parser events until the end of the document.
 */
package com.sytebex.www.yangguangxinfang.anhui.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 解析版本信息 xml：每个元素名对应它的文本（version、name、url）
 */
public class XMLParse {

    public static HashMap<String, String> parseXml(InputStream inStream) throws Exception {
        HashMap<String, String> map = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inStream, "UTF-8");
        String tag = null;
        // tag holds the innermost open element and is reset at any end tag, so text after a nested
        // element closes is ignored, whitespace-only text is skipped, and a repeated element name
        // keeps its last text.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (type == XmlPullParser.TEXT && tag != null && !parser.isWhitespace()) {
                map.put(tag, parser.getText().trim());
            } else if (type == XmlPullParser.END_TAG) {
                tag = null;
            }
        }
        return map;
    }
}
