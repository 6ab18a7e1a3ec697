/*
 * Base type that forces each subclass to write its own toString.
 */
package com.jalvirex.investdtzq.beans;

public abstract class JSONBean {
    @Override
    public abstract String toString();
}
