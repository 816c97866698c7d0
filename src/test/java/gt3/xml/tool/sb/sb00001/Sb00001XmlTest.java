/*
 * Applies the DJ00004 checks to Sb00001Xml and SBZrrxxlbVO. A body must be built without a root
 * tag, rows must be read from zrrxxgrid, and a class outside the VO packages must be refused.
 */
package gt3.xml.tool.sb.sb00001;

import static org.junit.Assert.assertEquals;

import gt3.xml.exception.Gt3XmlException;
import gt3.xml.vo.sb.comm.SBZrrxxlbVO;

import java.util.List;

import org.junit.Test;

/**
 * Sb00001Xml测试
 *
 */
public class Sb00001XmlTest {

    @Test
    public void buildsBodyWithoutRootTag() throws Exception {
        SBZrrxxlbVO vo = new SBZrrxxlbVO();
        vo.setZjhm("110101199001010011");
        vo.setXm("张三");

        // Whitespace before each tag is removed and the result trimmed, so layout does not affect
        // the comparison.
        String xml = new Sb00001Xml().getReqXml(vo).replaceAll("\\s+<", "<");

        assertEquals("<zjhm>110101199001010011</zjhm><xm>张三</xm>", xml.trim());
    }

    @Test
    public void readsRows() throws Exception {
        // Each zrrxxlb element becomes one SBZrrxxlbVO in document order, and getZrrxxgrid returns
        // that list.
        List rows = new Sb00001Xml().getRepXml("<taxML><zrrxxgrid>"
                + "<zrrxxlb><zjhm>1</zjhm><xm>张三</xm></zrrxxlb>"
                + "<zrrxxlb><zjhm>2</zjhm><xm>李四</xm></zrrxxlb>"
                + "</zrrxxgrid></taxML>").getZrrxxgrid();

        assertEquals(2, rows.size());
        assertEquals("张三", ((SBZrrxxlbVO) rows.get(0)).getXm());
        assertEquals("2", ((SBZrrxxlbVO) rows.get(1)).getZjhm());
        assertEquals("李四", ((SBZrrxxlbVO) rows.get(1)).getXm());
    }

    @Test(expected = Gt3XmlException.class)
    public void classOutsideVoPackageIsRefused() throws Exception {
        // Naming java.io.File inside zrrxxgrid must raise Gt3XmlException.
        new Sb00001Xml().getRepXml("<taxML><zrrxxgrid><java.io.File><path>/tmp</path>"
                + "</java.io.File></zrrxxgrid></taxML>");
    }
}
