// Stand-in for the ads SDK's LoadAdError: no registry here serves the SDK, and an ad service is not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
