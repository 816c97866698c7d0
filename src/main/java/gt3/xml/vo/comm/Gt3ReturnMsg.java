/*
 * Read-only holder for the code, message and reason carried in a GT3 reply head's return-message
 * element.
 */
package gt3.xml.vo.comm;

import java.io.Serializable;

/**
 * 返回报文头的返回信息对象
 *
 */
public class Gt3ReturnMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    private String reason;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
