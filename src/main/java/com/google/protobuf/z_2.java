package com.google.protobuf;

public final class z_2 extends O_2 implements MessageLiteOrBuilder {

    public static z_2 e() {
        return DEFAULT_INSTANCE;
    }

    private static final z_2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new z_2();
        O_2.registerDefaultInstance(z_2.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 3: {
                return new z_2();
            }
            case 4: {
                return new f_2(DEFAULT_INSTANCE);
            }
            case 2: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (z_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new K_2(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

}
