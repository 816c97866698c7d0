/*
 * Checked exception that the response parser throws in place of failures, keeping only their
 * message.
 */
package jslt.xml.exception;

/**
 * xml处理异常
 *
 */
public class JsltXmlException extends Exception {
    private static final long serialVersionUID = 1L;

    public JsltXmlException() {
        super();
    }

    public JsltXmlException(String ex) {
        super(ex);
    }
}
