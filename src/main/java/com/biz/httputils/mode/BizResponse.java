package com.biz.httputils.mode;

import java.util.List;

/**
 * The server's answer: {"error":"0","message":…,"data":{…},"items":[…]}; error "0" is success.
 */
public class BizResponse {
    public String error;
    public String message;
    public Data data;
    public List<Attr> items;
}
