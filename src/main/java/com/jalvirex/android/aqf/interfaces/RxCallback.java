/*
 * Generic result callback: success with a value, or error with an Exception.
 */
package com.jalvirex.android.aqf.interfaces;

public interface RxCallback<T> {
  void success(T t);
  void error(Exception e);
}
