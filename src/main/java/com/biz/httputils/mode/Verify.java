/*
 * The shop's identity verification fields as strings, Serializable so an Intent extra can carry
 * them.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class Verify implements Serializable {
    public String verify;
    public String id_name;
    public String id_number;
    public String id_photo;
    public String shop_photo;
}
