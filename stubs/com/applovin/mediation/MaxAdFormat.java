// Stand-in for AppLovin MAX (not served here): the size class of an ad view.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
