/*
 * Central table of fixed values for the app: the external storage root, the server base path, the
 * full request URL for each server call, the message codes used while downloading an update, and
 * the names of the local download folder and the server's version file. Several URL constants hold
 * only the base path. The query URLs end in {0} or {1} placeholders, which a caller must replace
 * with a case number, name or ID card number before sending. The integer codes 1 to 4 are
 * distinct, so a handler can switch on them.
 */
package com.sytebex.www.yangguangxinfang.anhui.constant;

import android.os.Environment;

import java.io.File;

/**
 * Every field is static final. FILE_PATH is computed once, when the class is first initialized, by
 * appending the platform file separator to the external storage directory. It therefore ends with
 * a separator, so a file name can be appended directly.
 */
public class MyConstants {
    //外部存储根路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    //项目地址
    public static final String URL = "http://203.0.113.10:8086/anhui/";
    //查询地址
    public static final String QUERY_URL = "http://203.0.113.10:8086/anhui/";
    //领导信箱
    public static final String LEADER_XIN_XIANG = "http://203.0.113.10:8086/anhui/";
    //按信访件编号获取具体信访信息
    public static final String QUERY_URL_1 = "http://203.0.113.10:8086/anhui/QdnAppController/appCheckXf.do?xfjbh={0}";
    //按姓名和身份证号获取具体信访信息
    public static final String QUERY_URL_2 = "http://203.0.113.10:8086/anhui/QdnAppController/appCheckcard.do?name={0}&idCard={1}";
    //获取验证码
    public static final String SEND_CODE = "http://203.0.113.10:8086/anhui/QdnAppController/appdxyzm.do";
    //正在下载文件
    public static final int DOWNLOADING = 1;
    //获取xml中的内容
    public static final int XML_DOWNLOAD_FINISH = 2;
    //获取下载完成的信号
    public static final int FILE_DOWNLOAD_FINISH = 3;
    //服务器出现异常，访问不能
    public static final int SERVER_EXCEPTION = 4 ;
    //下载到本地的路径
    public static final String DOWNLOAD_DIR_NAME = "安徽信访（群众）";
    //服务器端的APP版本的xml文件路径
    public static final String XML_FILE_NAME = "jsp/update/version.xml";
    //服务器地址
    public static final String SERVER_URL = "http://203.0.113.10:8086/anhui/";
    //获取地址
    public static final String GET_ADDRESS = "http://203.0.113.10:8086/anhui/QdnAppController/ahappdz.do";
    //政策法规列表
    public static final String POLICY_LAW_LIST = "http://203.0.113.10:8086/anhui/QdnAppController/ahappzcfg.do";
    //政策法规详情
    public static final String POLICY_LAW_DETAIL = "http://203.0.113.10:8086/anhui/QdnAppController/ahappzcfgxq.do?id={0}";
    //提交路径
    public static final String COMPLAIN_SUMMIT_URL = "http://203.0.113.10:8086/anhui/QdnAppController/appWriteXf.do";
    //问题属地
    public static final String WEN_TI_SHU_DI = "http://203.0.113.10:8086/anhui/QdnAppController/ahappwtsd.do";
    //人民建议
    public static final String REN_MIN_JIAN_YI = "http://203.0.113.10:8086/anhui/QdnAppController/appWritermjy.do";
    //内容分类
    public static final String NEI_RONG_FEN_LEI = "http://203.0.113.10:8086/anhui/";

    /**
     * 获取信访ID 要查询的地址
     */
    public static final String SCAN_QUERY_URL_BASIC = "http://203.0.113.10:8086/anhui/QdnAppController/appjbxx.do?xfjbh={0}";

    /**
     * 获取处理的过程报文格式
     */
    public static final String SCAN_QUERY_URL_PROCESS = "http://203.0.113.10:8086/anhui/QdnAppController/applc.do?xfjbh={0}";

    /**
     * 要查询的意见地址
     */
    public static final String SCAN_QUERY_URL_OPINION = "http://203.0.113.10:8086/anhui/QdnAppController/appdfyj.do?xfjbh={0}";

    /**
     * 提交用户评价的URL
     */
    public static final String EVALUATE_URL = "http://203.0.113.10:8086/anhui/QdnAppController/appAddMyd.do";

    /**
     * 获取附件的URL
     */
    public static final String GET_ATTACH_URL = "http://203.0.113.10:8086/anhui/QdnAppController/appdffj.do?xfjbh={0}";
}
