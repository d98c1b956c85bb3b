package com.biz.httputils.mode;

import java.io.Serializable;

public class Attr implements Serializable {
    public String key;
}
