package com.moloco.sdk;

import unnamed.MessageParser;
import unnamed.MessageView;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;

public final class NameValuePair extends com.google.protobuf.GeneratedMessageLite implements MessageView {
  public static final int NAME_FIELD_NUMBER = 1;
  private static final NameValuePair DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public static final int VALUE_FIELD_NUMBER = 2;
  private String name_ = "";
  private String value_ = "";

  static {
    NameValuePair defaultInstance = new NameValuePair();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NameValuePair.class, defaultInstance);
  }

  // Dispatches the generic message operations by the ordinal of the requested method.
  @Override
  public final Object dynamicMethod(final MessageMethod method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         Object[] fieldNames = new Object[]{"name_", "value_"};
         return newMessageInfo(DEFAULT_INSTANCE,
             "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", fieldNames);
      }
      case 3:
         return new NameValuePair();
      case 4:
         return new CachedAssetsFactory(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Lazily creates the shared parser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (NameValuePair.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultMessageParser();
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      default:
         ExtractorUtil.unsupportedMethod();
         return null;
    }
  }

  public final String getName() {
    return this.name_;
  }

  public final String getValue() {
    return this.value_;
  }
}
