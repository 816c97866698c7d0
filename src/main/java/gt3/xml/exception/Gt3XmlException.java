/*
 * Checked exception that the GT3 XML helpers throw, carrying only a message string.
 */
package gt3.xml.exception;

/**
 * GT3相关的exception
 * 
 * 
 */
public class Gt3XmlException extends Exception {

	private static final long serialVersionUID = 1L;

	public Gt3XmlException() {
	}

	/**
	 * 构造函数。
	 * 
	 * @param ex
	 */
	public Gt3XmlException(String ex) {
		super(ex);
	}
}
