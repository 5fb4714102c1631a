/*
 * Mutable holder for one android.net.Uri, which is given in the constructor.
 */
package com.telverix.telverix.data.bean;

import android.net.Uri;

public class UriWrapper {
    public Uri uri;
    public UriWrapper(Uri uri) {
        this.uri = uri;
    }
}
