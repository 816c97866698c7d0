/*
 * Write-only holder for one name/value extension item of a GT3 request head; it has setters and no
 * getters.
 */
package gt3.xml.vo.comm;

import java.io.Serializable;

/**
 * 请求报文头扩展项对象
 *
 */
public class Gt3XmlExpandVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
