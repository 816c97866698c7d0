/*
 * Serializable result holder wrapping one untyped list field, set and read through a plain setter
 * and getter.
 */
package gt3.xml.vo.sb.sb00001;

import java.io.Serializable;
import java.util.List;

/**
 * 返回值对象
 *
 */
public class Sb00001TaxMLRep implements Serializable {
    private static final long serialVersionUID = 1L;

    private List zrrxxgrid;

    public List getZrrxxgrid() {
        return zrrxxgrid;
    }

    public void setZrrxxgrid(List zrrxxgrid) {
        this.zrrxxgrid = zrrxxgrid;
    }
}
