/*
 * Carries no fields of its own. toString always returns "SoundBean{}".
 */
package com.jalvirex.investdtzq.beans;


/**
 * 声音栏目
 */
public class SoundBean extends JSONBean {


    @Override
    public String toString() {
        return "SoundBean{" +
                "}";
    }
}
