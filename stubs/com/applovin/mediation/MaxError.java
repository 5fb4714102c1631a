// Stand-in for AppLovin MAX (not served here): an ad that could not load.
package com.applovin.mediation;

public class MaxError {
    public int getCode() {
        return 0;
    }

    public String getMessage() {
        return "";
    }
}
