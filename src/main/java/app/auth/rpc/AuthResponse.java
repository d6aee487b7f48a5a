/*
 * Holds an auth reply made of a token string, a byte payload and a numeric error code. One shared
 * default instance is created and registered at class load, and newBuilder, getDefault and
 * getDefaultCopy all rely on it. Static setters write the fields of a given instance directly.
 * dynamicMethod answers numbered requests for a new instance, a builder, the layout or the
 * default.
 */
package app.auth.rpc;

public final class AuthResponse extends ViewUtils<AuthResponse, AuthResponseBuilder> implements MessageOrBuilder {
    private String token_ = "";
    private ByteString payload_ = ByteString.EMPTY;
    private static final AuthResponse DEFAULT_INSTANCE;
    private int code_;

    public final String getToken() {
        return this.token_;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1, so method 3 lands in case 2 and returns the layout.
        // Numbers outside 1–6 fall through to null.
        switch (method - 1) {
        case 0: {
            return Byte.valueOf((byte) 1);
        }
        case 1: {
            return null;
        }
        case 2: {
            return new MessageLayout(AuthResponse.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        case 3: {
            return new AuthResponse();
        }
        case 4: {
            return new AuthResponseBuilder(null);
        }
        case 5: {
            return AuthResponse.DEFAULT_INSTANCE;
        }
        }

        return null;
    }

    public final ErrorCode getCode() {
        // Stored numbers that ErrorCode does not know map to UNRECOGNIZED, so this never returns
        // null.
        ErrorCode code = ErrorCode.forNumber(this.code_);
        return code == null ? ErrorCode.UNRECOGNIZED : code;
    }

    public static void setCode(AuthResponse instance, ErrorCode value) {
        // Only the number is kept, so a null value throws NullPointerException here.
        instance.code_ = value.getNumber();
    }

    public static AuthResponseBuilder newBuilder() {
        return (AuthResponseBuilder) AuthResponse.DEFAULT_INSTANCE.createBuilder();
    }

    public static AuthResponse getDefault() {
        return AuthResponse.DEFAULT_INSTANCE;
    }

    public static AuthResponse getDefaultCopy() {
        // Returns the same shared instance as getDefault, not a new object.
        return AuthResponse.DEFAULT_INSTANCE;
    }

    public static void setToken(AuthResponse instance, String value) {
        instance.token_ = value;
    }

    public static void setPayload(AuthResponse instance, ByteString value) {
        instance.payload_ = value;
    }

    static {
        DEFAULT_INSTANCE = new AuthResponse();
        ViewUtils.registerDefaultInstance(AuthResponse.class, AuthResponse.DEFAULT_INSTANCE);
    }
}
