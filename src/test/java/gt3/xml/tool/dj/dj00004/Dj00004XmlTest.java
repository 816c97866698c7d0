/*
 * Tests Dj00004Xml in both directions. Serialising a DJSwdjbxxVO must give a body without its own
 * root tag. Parsing a taxML reply must give rows with nested industry lists. A reply element that
 * names a class outside the VO packages must be refused.
 */
package gt3.xml.tool.dj.dj00004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gt3.xml.exception.Gt3XmlException;
import gt3.xml.vo.dj.comm.DJNsrfyhyxxVO;
import gt3.xml.vo.dj.comm.DJSwdjbxxVO;
import gt3.xml.vo.dj.dj00004.Dj00004TaxMLRep;

import java.util.List;

import org.junit.Test;

/**
 * Dj00004Xml测试
 *
 */
public class Dj00004XmlTest {

    @Test
    public void buildsBodyWithoutRootTag() throws Exception {
        DJSwdjbxxVO vo = new DJSwdjbxxVO();
        vo.setNsrsbh("330100000000001");
        vo.setNsrmc("甲公司");

        // Whitespace before each tag is removed and the result trimmed, so the check ignores
        // indentation.
        String xml = new Dj00004Xml().getReqXml(vo).replaceAll("\\s+<", "<");

        // The text starts at nsrsbh, so the VO's own element is dropped and only its fields
        // remain; the null nsrfyhyGrid produces no element.
        assertEquals("<nsrsbh>330100000000001</nsrsbh><nsrmc>甲公司</nsrmc>", xml.trim());
    }

    @Test
    public void readsRowsWithTheirIndustries() throws Exception {
        Dj00004TaxMLRep rep = new Dj00004Xml().getRepXml("<taxML><nsrxxGrid>"
                + "<nsrxxGridlb><nsrsbh>1</nsrsbh><nsrmc>甲</nsrmc><nsrfyhyGrid>"
                + "<djnsrfyhyGridlb><hyDm>5299</hyDm><hymc>零售</hymc></djnsrfyhyGridlb>"
                + "<djnsrfyhyGridlb><hyDm>5199</hyDm><hymc>批发</hymc></djnsrfyhyGridlb>"
                + "</nsrfyhyGrid></nsrxxGridlb>"
                + "<nsrxxGridlb><nsrsbh>2</nsrsbh><nsrmc>乙</nsrmc></nsrxxGridlb>"
                + "</nsrxxGrid></taxML>");

        List rows = rep.getNsrxxGrid();
        assertEquals(2, rows.size());
        DJSwdjbxxVO first = (DJSwdjbxxVO) rows.get(0);
        assertEquals("1", first.getNsrsbh());
        assertEquals("甲", first.getNsrmc());
        // Both djnsrfyhyGridlb entries are kept in document order, so index 1 is the second entry,
        // with code 5199.
        assertEquals(2, first.getNsrfyhyGrid().size());
        DJNsrfyhyxxVO hy = (DJNsrfyhyxxVO) first.getNsrfyhyGrid().get(1);
        assertEquals("5199", hy.getHyDm());
        assertEquals("批发", hy.getHymc());
        DJSwdjbxxVO second = (DJSwdjbxxVO) rows.get(1);
        assertEquals("乙", second.getNsrmc());
        // A row without an nsrfyhyGrid element gets null, not an empty list.
        assertNull(second.getNsrfyhyGrid());
    }

    @Test(expected = Gt3XmlException.class)
    public void classOutsideVoPackageIsRefused() throws Exception {
        // A java.io.File element inside nsrxxGrid must make parsing fail with Gt3XmlException
        // instead of building that object.
        new Dj00004Xml().getRepXml("<taxML><nsrxxGrid><java.io.File><path>/tmp</path>"
                + "</java.io.File></nsrxxGrid></taxML>");
    }
}
