/*
 * Read-only holder of the return code and return message nested in a JSLT reply's returnState
 * element.
 */
package jslt.xml.vo.comm;

import java.io.Serializable;

/**
 * 响应报文的返回状态对象
 *
 */
public class JsltReturnState implements Serializable {
    private static final long serialVersionUID = 1L;

    private String returnCode;

    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
