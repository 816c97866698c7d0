/*
 * Checks that JsltRepXml maps returnCode to code, returnMsg to message and the content's CDATA
 * text to cDATA. It also checks that a reply without returnState is refused.
 */
package jslt.xml.tool.rep;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import jslt.xml.exception.JsltXmlException;

import org.junit.Test;

/**
 * JsltRepXml测试
 *
 */
public class JsltRepXmlTest {

    @Test
    public void readsReturnStateAndContent() throws Exception {
        Map map = new JsltRepXml().getRepMap("<jslt><returnState><returnCode>00</returnCode>"
                + "<returnMsg>成功</returnMsg></returnState>"
                + "<content><![CDATA[<nsrmc>甲</nsrmc>]]></content></jslt>");

        assertEquals("00", map.get("code"));
        assertEquals("成功", map.get("message"));
        assertEquals("<nsrmc>甲</nsrmc>", map.get("cDATA"));
    }

    @Test(expected = JsltXmlException.class)
    public void replyWithoutReturnStateIsRefused() throws Exception {
        // Content alone is not enough, and the missing returnState must raise JsltXmlException.
        new JsltRepXml().getRepMap("<jslt><content>x</content></jslt>");
    }
}
