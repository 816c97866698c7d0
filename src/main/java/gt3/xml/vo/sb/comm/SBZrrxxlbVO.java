/*
 * Holds one person's ID number and name; it serves both as the SB00001 request body and as each
 * zrrxxlb row of a parsed SB00001 reply.
 */
package gt3.xml.vo.sb.comm;

import java.io.Serializable;

/**
 * 自然人信息对象
 *
 */
public class SBZrrxxlbVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 证件号码
     */
    private String zjhm;

    /**
     * 姓名
     */
    private String xm;

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
