/*
 * Checks that Gt3RepXml flattens a GT3 reply into a map, and that it refuses a reply that lacks
 * rtn_code.
 */
package gt3.xml.tool.rep;

import static org.junit.Assert.assertEquals;

import gt3.xml.exception.Gt3XmlException;

import java.util.Map;

import org.junit.Test;

/**
 * Gt3RepXml测试
 *
 */
public class Gt3RepXmlTest {

    @Test
    public void readsReturnCodeMessageAndBody() throws Exception {
        Map map = new Gt3RepXml().getRepMap("<service><head><tran_id>DJ00004</tran_id>"
                + "<rtn_code>0</rtn_code><rtn_msg><code>000</code><message>成功</message>"
                + "<reason>无</reason></rtn_msg></head>"
                + "<body><![CDATA[<taxML><a>1</a></taxML>]]></body></service>");

        // rtn_code maps to rtnCode, and the children of rtn_msg map to the code, message and
        // reason keys.
        assertEquals("0", map.get("rtnCode"));
        assertEquals("000", map.get("code"));
        assertEquals("成功", map.get("message"));
        assertEquals("无", map.get("reason"));
        // cDATA holds the body's CDATA content with the markers stripped.
        assertEquals("<taxML><a>1</a></taxML>", map.get("cDATA"));
    }

    @Test(expected = Gt3XmlException.class)
    public void replyWithoutRtnCodeIsRefused() throws Exception {
        // rtn_msg is present but rtn_code is missing, and that alone must raise Gt3XmlException.
        new Gt3RepXml().getRepMap("<service><head><rtn_msg><code>000</code></rtn_msg></head>"
                + "<body><![CDATA[x]]></body></service>");
    }
}
