/*
 * Response holder whose data wraps a HashMap named android that maps string keys to string values.
 */
package com.telverix.telverix.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class LanguageResponse implements Serializable {
    public LanguageStringBean1 data;
    public String msg;
    public int status;

    /**
     * Not static, so an instance can only be created through an enclosing LanguageResponse.
     */
    public class LanguageStringBean1 {
        public HashMap<String, String> android;
    }

}
