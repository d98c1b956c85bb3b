package com.biz.httputils.mode;

import java.io.Serializable;

public class Item implements Serializable {
    public String spec_id;
    public String spec_name;
    public String spec_photo;
    public String sale_type;
    public String sale_sku;
    public String price;
    public String package_price;
    public String log_id;
}
