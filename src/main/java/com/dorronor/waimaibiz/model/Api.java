package com.dorronor.waimaibiz.model;

import com.dorronor.waimaibiz.BuildConfig;

public class Api {
    /**
     * Host (and port) of the backend, without "http://". The system property "waimaibiz.api"
     * points it elsewhere, e.g. at the stand-in server on this machine.
     */
    public static String BASE_URL_NOHTTP = System.getProperty("waimaibiz.api", BuildConfig.API);
    /**
     * The page shown after sign-up.
     */
    public static String IDENTIFY = "http://" + BASE_URL_NOHTTP + "/page/identify";
    public static String TOKEN;
    public static String privacy_policy;
    public static String privacy_protocol;
    public static String protocol;
}
