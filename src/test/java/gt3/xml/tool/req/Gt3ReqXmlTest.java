/*
 * Checks the full GT3 request envelope that Gt3ReqXml builds from a map. The tran keys become head
 * elements, and each expandList entry becomes one expand element. The business XML is wrapped in a
 * taxML root inside the body's CDATA.
 */
package gt3.xml.tool.req;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Gt3ReqXml测试
 *
 */
public class Gt3ReqXmlTest {

    /**
     * Builds one expandList entry under the expandName and expandValue keys the envelope builder
     * reads.
     */
    private static Map expand(String name, String value) {
        Map map = new HashMap();
        map.put("expandName", name);
        map.put("expandValue", value);
        return map;
    }

    @Test
    public void wrapsBodyInEnvelopeWithHeadAndExpands() throws Exception {
        Map reqMap = new HashMap();
        reqMap.put("tranId", "DJ00004");
        reqMap.put("channelId", "WSBS");
        reqMap.put("tranSeq", "0001");
        reqMap.put("tranDate", "20261216");
        reqMap.put("tranTime", "120000");
        List expandList = new ArrayList();
        expandList.add(expand("a", "1"));
        expandList.add(expand("b", "2"));
        reqMap.put("expandList", expandList);
        reqMap.put("bizXml", "<nsrsbh>1</nsrsbh>");
        reqMap.put("xsiType", "DJ00004Request");
        reqMap.put("subPath", "dj/dj00004");

        // Whitespace between adjacent tags is collapsed, so indentation does not affect the
        // comparison.
        String xml = new Gt3ReqXml().getReqXml(reqMap).replaceAll(">\\s+<", "><");

        // Expands keep list order, a before b. The taxML root takes xsiType as xsi:type and has
        // subPath appended to its schema location. bbh, xmlbh and xmlmc carry the literal value
        // String. The two spaces before the xsi namespace declaration are part of the expected
        // text.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<service xmlns=\"http://www.chinatax.gov.cn/spec/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<head><tran_id>DJ00004</tran_id><channel_id>WSBS</channel_id><tran_seq>0001</tran_seq>"
                + "<tran_date>20261216</tran_date><tran_time>120000</tran_time>"
                + "<expand><name>a</name><value>1</value></expand>"
                + "<expand><name>b</name><value>2</value></expand></head>"
                + "<body><![CDATA[<?xml version=\"1.0\" encoding=\"UTF-8\"?><taxML xsi:type=\"DJ00004Request\""
                + " bbh=\"String\" xmlbh=\"String\" xmlmc=\"String\""
                + " xsi:schemaLocation=\"http://www.chinatax.gov.cn/dataspec/dj/dj00004\""
                + " xmlns=\"http://www.chinatax.gov.cn/dataspec/\"  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<nsrsbh>1</nsrsbh></taxML>]]></body></service>", xml);
    }
}
