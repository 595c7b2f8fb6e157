package com.zalvebex.data;

/**
 * A version of the API, kept as the text it was made from.
 */
public class APIVersion {

    private final String version;

    public APIVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}
