package com.google.protobuf;

/** Maps message classes to {@link M0_2} values. */
public interface y0_2 {
  /**
   * Both methods take the message class itself, not an instance of it.
   */
  boolean b(Class<?> messageType);

  M0_2 a(Class<?> messageType);
}
