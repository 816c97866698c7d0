/*
 * Holds a taxpayer's basic registration data and serves both as the DJ00004 request body and as
 * each parsed reply row. The industry list is untyped and holds DJNsrfyhyxxVO items. When a reply
 * row has no nsrfyhyGrid element, the list stays null rather than empty, so callers must check it
 * before indexing.
 */
package gt3.xml.vo.dj.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 税务登记基本信息对象
 *
 */
public class DJSwdjbxxVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 纳税人识别号
     */
    private String nsrsbh;

    /**
     * 纳税人名称
     */
    private String nsrmc;

    /**
     * 纳税人附营行业，DJNsrfyhyxxVO的列表
     */
    private List nsrfyhyGrid;

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public String getNsrmc() {
        return nsrmc;
    }

    public void setNsrmc(String nsrmc) {
        this.nsrmc = nsrmc;
    }

    public List getNsrfyhyGrid() {
        return nsrfyhyGrid;
    }

    public void setNsrfyhyGrid(List nsrfyhyGrid) {
        this.nsrfyhyGrid = nsrfyhyGrid;
    }
}
