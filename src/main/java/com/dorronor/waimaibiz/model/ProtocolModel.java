/*
 * Immutable holder for the privacy policy, privacy protocol and protocol link strings. It is
 * filled from the server's protocol reply and read through plain getters.
 */
package com.dorronor.waimaibiz.model;

/**
 * The three agreement links the server hands out.
 */
public class ProtocolModel {
    private final String privacy_policy;
    private final String privacy_protocol;
    private final String protocol;

    /**
     * Values are stored as given, nulls included.
     */
    public ProtocolModel(String privacy_policy, String privacy_protocol, String protocol) {
        this.privacy_policy = privacy_policy;
        this.privacy_protocol = privacy_protocol;
        this.protocol = protocol;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getProtocol() {
        return protocol;
    }
}
