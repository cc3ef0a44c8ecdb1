package com.dradario.support;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

/**
 * The "support" feature of the remote config: where the profile screen's "contact us" e-mail goes
 * and the page its FAQ tile opens (the FAQ screen falls back to its bundled page when the page
 * cannot be loaded).
 */
public final class SupportFeature implements Keyed, Serializable {
    private final String key = "support";
    @FieldName("email")
    private String email = "support@familylocator.example";
    @FieldName("faq_url")
    private String faqUrl = "https://familylocator.example/faq";

    @Override public String getKey() {
        return key;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFaqUrl() {
        return faqUrl;
    }
}
