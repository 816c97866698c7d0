/*
 * Read-only holder of a JSLT reply's return state and content text; it has no setters.
 */
package jslt.xml.vo.comm;

import java.io.Serializable;

/**
 * 响应报文对象
 *
 */
public class JsltResBwxxVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private JsltReturnState returnState;

    private String content;

    public JsltReturnState getReturnState() {
        return returnState;
    }

    public String getContent() {
        return content;
    }
}
