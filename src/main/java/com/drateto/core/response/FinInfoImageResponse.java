/*
 * Carries raw image bytes, undecoded.
 */
package com.drateto.core.response;

/**
 * 财务信息图片
 */
public class FinInfoImageResponse extends Response {
    public byte[] imageData;
}
