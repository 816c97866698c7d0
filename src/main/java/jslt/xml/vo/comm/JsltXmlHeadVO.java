/*
 * Write-only holder for a JSLT request: a handler name, the method to run and the content,
 * matching the blhName, dealMethod and content elements of a JSLT request.
 */
package jslt.xml.vo.comm;

import java.io.Serializable;

/**
 * 请求报文对象
 *
 */
public class JsltXmlHeadVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String blhName;

    private String dealMethod;

    private String content;

    public void setBlhName(String blhName) {
        this.blhName = blhName;
    }

    public void setDealMethod(String dealMethod) {
        this.dealMethod = dealMethod;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
