package com.dradario.familytracker.invite.data.repository;

public final class InviteLinkConstants {

    private static final String uriPrefix;
    private static final String baseUrl;

    public static final String getUriPrefix() {
        return uriPrefix;
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    static {
        uriPrefix = "familyinvite";
        // uriPrefix feeds both this base URL and the deep-link host, so changing it moves both.
        baseUrl = new StringBuilder().append("https://").append(uriPrefix).append(".page.example").toString();
    }

}
