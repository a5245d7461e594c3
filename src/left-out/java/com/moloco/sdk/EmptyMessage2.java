package com.moloco.sdk;

import unnamed.MessageParser;
import unnamed.MessageView;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;

public final class EmptyMessage2 extends com.google.protobuf.GeneratedMessageLite implements MessageView {
  private static final EmptyMessage2 DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;

  static {
    EmptyMessage2 defaultInstance = new EmptyMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(EmptyMessage2.class, defaultInstance);
  }

  public static EmptyMessageBuilder2 newBuilder() {
    return (EmptyMessageBuilder2)DEFAULT_INSTANCE.createBuilder();
  }

  // Dispatches the generic message operations by the ordinal of the requested method.
  @Override
  public final Object dynamicMethod(final MessageMethod method, final Object arg0, final Object arg1) {
    switch (method.ordinal()) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
         return new EmptyMessage2();
      case 4:
         return new EmptyMessageBuilder2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Lazily creates the shared parser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (EmptyMessage2.class) {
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
}
