/*
 * Holds the envelope's code and msg. Subclasses add a typed data field and a getter for it.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import java.io.Serializable;

import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.util.CodeUtils;

/**
 * The envelope of every server answer: {"code":0,"msg":"ok","data":...}. Code 0 is success; each
 * subclass reads its payload from data.
 */
public class BaseHttpResponse implements Serializable {

    /**
     * Boxed, so a missing code stays null rather than reading as 0.
     */
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Whether the server answered success. The flag is not read.
     */
    public boolean isBizSucceed(boolean silent) {
        // code is a boxed Integer that may be null, and the comparison with 0 goes through
        // CodeUtils.sameCode.
        return CodeUtils.sameCode(code, 0);
    }

    /**
     * The server's code and message as the exception the observers hand to the screens.
     */
    public ApiException toCompatException() {
        // A null code becomes -1. For example, code 500 with msg "busy" gives ApiException(500,
        // "busy").
        return new ApiException(code == null ? -1 : code, msg);
    }
}
