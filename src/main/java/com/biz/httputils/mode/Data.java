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
    // shop info's identity verification, and the agreement links
    public Verify verify;
    public String privacy_policy;
    public String privacy_protocol;
    public String protocol;
    public String version_code;
    public String version_name;
    public String download;
    // order counts sent with each order list
    public String wait_jiedan;
    public String wait_pei;
    public String wait_ziti;
    public String cui;
    public String refund;
    public String yuding;
    // shop dashboard and one money-log entry
    public String turnover;
    public String order_count;
    public String log_id;
    public String title;
    public String time;
    public String intro;
}
