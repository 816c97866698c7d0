/*
 * Checks the JSLT request that JsltReqXml builds from the blhName, dealMethod and content map
 * keys.
 */
package jslt.xml.tool.req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * JsltReqXml测试
 *
 */
public class JsltReqXmlTest {

    @Test
    public void buildsRequestWithContentInCdata() throws Exception {
        Map reqMap = new HashMap();
        reqMap.put("blhName", "nsrxxBLH");
        reqMap.put("dealMethod", "query");
        reqMap.put("content", "<nsrsbh>1</nsrsbh>");

        String xml = new JsltReqXml().getReqXml(reqMap).replaceAll(">\\s+<", "><");

        // After an XML declaration and the two named elements, content is placed raw inside CDATA
        // rather than escaped.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><jslt><blhName>nsrxxBLH</blhName>"
                + "<dealMethod>query</dealMethod>"
                + "<content><![CDATA[<nsrsbh>1</nsrsbh>]]></content></jslt>", xml);
    }

    @Test
    public void keepsAmpersandsAndDoubleUnderscoresInContent() throws Exception {
        Map reqMap = new HashMap();
        // Only content is set, and the build still completes without blhName or dealMethod.
        reqMap.put("content", "<nsrmc>A&B__C</nsrmc>");

        String xml = new JsltReqXml().getReqXml(reqMap);

        // An ampersand and a double underscore in content come out unchanged, so neither is
        // escaped or rewritten; the built xml doubles as the failure message.
        assertTrue(xml, xml.contains("<content><![CDATA[<nsrmc>A&B__C</nsrmc>]]></content>"));
    }
}
