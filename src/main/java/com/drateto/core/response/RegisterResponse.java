/*
 * Holds only the registration outcome flag, spelled sucess.
 */
package com.drateto.core.response;

/**
 * 注册认证结果
 */
public class RegisterResponse extends Response {
    public boolean sucess;
}
