/*
 * Splits a GT3 reply string into a flat Map. The return code and the first CDATA section are cut
 * out by plain string search. Only the rtn_msg element is parsed with XStream, into Gt3ReturnMsg,
 * under a restricted type whitelist. The Gt3ReturnMsg Class is cached in a static field after the
 * first lookup.
 */
package gt3.xml.tool.rep;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import gt3.xml.exception.Gt3XmlException;
import gt3.xml.vo.comm.Gt3ReturnMsg;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * GT3返回XML 处理类
 * 
 * 
 */
public class Gt3RepXml {

    // 缓存已加载的类
    static Class cachedReturnMsgClass;

    /**
     * 转换Rep XML串
     * 
     * @param repXml
     * @return
     * @throws Gt3XmlException
     */
    @SuppressWarnings("unchecked")
	public Map getRepMap(String repXml) throws Gt3XmlException {
        try {
            // The start index is just past the opening tag, so for <rtn_code>0</rtn_code> this
            // yields "0". A missing closing tag makes indexOf return -1, so substring throws, and
            // the catch turns that into Gt3XmlException.
            String rtnCode = repXml.substring(repXml.indexOf("<rtn_code>")
                    + "<rtn_code>".length(), repXml.indexOf("</rtn_code>"));

            // Unlike rtn_code, this keeps both tags, because XStream needs the whole element as
            // its root.
            String rtnMsgXml = repXml.substring(repXml.indexOf("<rtn_msg>"),
                    repXml.indexOf("</rtn_msg>") + "</rtn_msg>".length());

            // 取<![CDATA[与]]>之间的内容
            String cDATA = repXml.substring(repXml.indexOf("<![CDATA[")
                    + "<![CDATA[".length(), repXml.indexOf("]]>"));

            XStream xstream = new XStream();
            allowRepTypes(xstream);

            Class clas = cachedReturnMsgClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.comm.Gt3ReturnMsg");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedReturnMsgClass = clas;
            }
            xstream.alias("rtn_msg", clas);

            Gt3ReturnMsg gt3ReturnMsg = (Gt3ReturnMsg) xstream
                    .fromXML(rtnMsgXml);

            // The keys are rtnCode, code, message, reason and cDATA; callers read results by these
            // exact names.
            Map resultMap = new HashMap();

            resultMap.put("rtnCode", rtnCode);
            resultMap.put("code", gt3ReturnMsg.getCode());
            resultMap.put("message", gt3ReturnMsg.getMessage());
            resultMap.put("reason", gt3ReturnMsg.getReason());
            resultMap.put("cDATA", cDATA);

            return resultMap;
        } catch (Exception e) {
            throw new Gt3XmlException(e.getMessage());
        }
    }

    private static void allowRepTypes(XStream xstream) {
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.allowTypes(new Class[] { String.class, Date.class,
                BigDecimal.class, BigInteger.class });
        xstream.allowTypeHierarchy(Collection.class);
        xstream.allowTypeHierarchy(Map.class);
        xstream.allowTypesByWildcard(new String[] { "gt3.xml.vo.**" });
    }
}
