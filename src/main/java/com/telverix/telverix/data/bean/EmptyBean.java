/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.telverix.telverix.data.bean;

public class EmptyBean {
}
