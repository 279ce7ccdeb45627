package com.google.protobuf;

/** Maps message classes to {@link MessageInfo} values. */
public interface y0_2 {
  /**
   * Both methods take the message class itself, not an instance of it.
   */
  boolean b(Class<?> messageType);

  MessageInfo a(Class<?> messageType);
}
