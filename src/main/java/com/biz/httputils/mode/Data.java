package com.biz.httputils.mode;

import java.util.List;

public class Data {
    public List<Item> items;
    public String money;
    public String sms_code;
    public String token;
    public String kefu_phone;
    public String shop_title;
    public String face;
    public String msg;
    public String yy_status;
    public String version_code;
    public String version_name;
    public String download;
}
