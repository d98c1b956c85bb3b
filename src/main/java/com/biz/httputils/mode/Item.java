/*
 * A Serializable row shared by several list answers: a product specification, an order row or a
 * money-log row. Each answer fills only its own fields, and Gson leaves the rest null.
 */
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
    // order row (time is shared with the money-log row)
    public String order_id;
    public String order_no;
    public String products;
    public String amount;
    public String contact;
    public String mobile;
    public String status_label;
    public String yuding;
    public String cui;
    public String reply;
    // money-log row
    public String title;
    public String money;
    public String time;
}
