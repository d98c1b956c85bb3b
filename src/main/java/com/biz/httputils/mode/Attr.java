package com.biz.httputils.mode;

import java.io.Serializable;

public class Attr implements Serializable {
    public String key;
    /** The attribute's values, e.g. 微辣, 中辣 for the key 辣度. */
    public java.util.List<String> val;
}
