/*
 * Mutable wrapper around one int flag, set in the constructor and changeable afterwards.
 */
package com.telverix.telverix.data.bean;

public class FlagHolder {
    public int flag;

    public FlagHolder(int flag) {
        this.flag = flag;
    }
}
