/*
 * Holds one industry entry of a taxpayer, a code and a name; in a parsed DJ00004 reply each
 * djnsrfyhyGridlb element becomes one of these in a DJSwdjbxxVO's list.
 */
package gt3.xml.vo.dj.comm;

import java.io.Serializable;

/**
 * 纳税人附营行业信息对象
 *
 */
public class DJNsrfyhyxxVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 行业代码
     */
    private String hyDm;

    /**
     * 行业名称
     */
    private String hymc;

    public String getHyDm() {
        return hyDm;
    }

    public void setHyDm(String hyDm) {
        this.hyDm = hyDm;
    }

    public String getHymc() {
        return hymc;
    }

    public void setHymc(String hymc) {
        this.hymc = hymc;
    }
}
