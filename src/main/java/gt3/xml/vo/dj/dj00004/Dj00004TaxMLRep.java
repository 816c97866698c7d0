/*
 * Serializable result holder for one untyped list; the setter stores the given reference and the
 * getter returns it unchanged.
 */
package gt3.xml.vo.dj.dj00004;

import java.io.Serializable;
import java.util.List;

/**
 * 返回值对象
 *
 */
public class Dj00004TaxMLRep implements Serializable {
    private static final long serialVersionUID = 1L;

    private List nsrxxGrid;

    public List getNsrxxGrid() {
        return nsrxxGrid;
    }

    public void setNsrxxGrid(List nsrxxGrid) {
        this.nsrxxGrid = nsrxxGrid;
    }


}
