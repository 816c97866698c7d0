/*
 * Builds the full request envelope from a Map of plain values. Head fields and optional expand
 * entries are copied into a Gt3XmlHeadVO, which XStream writes as <head>. The caller's business
 * XML is wrapped, unparsed, in a taxML element inside a CDATA section under <body>. The
 * declaration, service opening tag, head and body are joined as strings in that order. The head
 * and expand Class objects are cached in static fields after the first lookup.
 */
package gt3.xml.tool.req;

import com.thoughtworks.xstream.XStream;

import gt3.xml.exception.Gt3XmlException;
import gt3.xml.vo.comm.Gt3XmlExpandVO;
import gt3.xml.vo.comm.Gt3XmlHeadVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * XML 处理类
 * 
 * 
 */
public class Gt3ReqXml {

    // 缓存已加载的类
    static Class cachedHeadVOClass;

    static Class cachedExpandVOClass;

    /**
     * 获得请求XML串
     * 
     * @param reqMap
     * @return
     * @throws Gt3XmlException
     */
    @SuppressWarnings("unchecked")
	public String getReqXml(Map reqMap) throws Gt3XmlException {
        try {
            // This opens <service>, which only the final append to bodyXml closes.
            String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><service xmlns=\"http://www.chinatax.gov.cn/spec/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
            String subPath = "";
            String xsiType = "";
            String bizXml = "";
            XStream xstream = new XStream();
            // 定制head标签
            // <head>gt3.xml.vo.comm.Gt3XmlHeadVO</head>
            Class clas = cachedHeadVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.comm.Gt3XmlHeadVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedHeadVOClass = clas;
            }
            xstream.alias("head", clas);

            // 定制expand标签
            // <expand>gt3.xml.vo.comm.Gt3XmlExpandVO</expand>
            clas = cachedExpandVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.comm.Gt3XmlExpandVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedExpandVOClass = clas;
            }
            xstream.alias("expand", clas);

            // head的list字段作为隐式集合输出
            clas = cachedHeadVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.comm.Gt3XmlHeadVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedHeadVOClass = clas;
            }
            // With list as an implicit collection, each Gt3XmlExpandVO is written directly inside
            // <head> as an <expand> element, with no wrapping <list> element.
            xstream.addImplicitCollection(clas, "list");

            // 生成XML头VO
            Gt3XmlHeadVO reqHeadVO = new Gt3XmlHeadVO();

            // Each value must be a String, or the cast throws ClassCastException, which is
            // reported as Gt3XmlException. A missing key gives null, and XStream leaves null
            // fields out of the head.
            reqHeadVO.setTran_id((String) reqMap.get("tranId"));
            reqHeadVO.setChannel_id((String) reqMap.get("channelId"));
            reqHeadVO.setTran_seq((String) reqMap.get("tranSeq"));
            reqHeadVO.setTran_date((String) reqMap.get("tranDate"));
            reqHeadVO.setTran_time((String) reqMap.get("tranTime"));

            // 处理扩展属性

            List expandVOList = new ArrayList();

            // Without an expandList entry, setList is never called, so the head keeps whatever
            // list Gt3XmlHeadVO starts with. Each entry must be a Map holding expandName and
            // expandValue.
            if (reqMap.get("expandList") != null) {

                List expandList = (List) reqMap.get("expandList");

                Iterator it = expandList.iterator();
                while (it.hasNext()) {
                    Map expandMap = (Map) it.next();

                    Gt3XmlExpandVO gt3XmlExpandVO = new Gt3XmlExpandVO();

                    gt3XmlExpandVO.setName((String) expandMap.get("expandName"));
                    gt3XmlExpandVO.setValue((String) expandMap.get("expandValue"));

                    expandVOList.add(gt3XmlExpandVO);
                }

                // 将expand添加进去
                reqHeadVO.setList(expandVOList);
            }
            // 处理xml体
            subPath = (String) reqMap.get("subPath");
            bizXml = (String) reqMap.get("bizXml");
            xsiType = (String) reqMap.get("xsiType");
            // bizXml is inserted as is, inside CDATA, so the outer document does not parse it.
            // xsiType fills xsi:type, and subPath is appended directly after the dataspec
            // namespace to form schemaLocation. bbh, xmlbh and xmlmc are always the literal
            // String.
            StringBuffer bodyXml = new StringBuffer(
                    "<body><![CDATA["
                            + "<?xml version=\"1.0\" encoding=\"UTF-8\"?><taxML xsi:type=\"")
                    .append(xsiType).append("\"").append(
                            " bbh=\"String\" xmlbh=\"String\" xmlmc=\"String\" ")
                    .append(
                            "xsi:schemaLocation=\"http://www.chinatax.gov.cn/dataspec/")
                    .append(subPath).append("\"").append(
                            " xmlns=\"http://www.chinatax.gov.cn/dataspec/\" ")
                    .append(
                            " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">")
                    .append(bizXml).append("</taxML>]]>").append("</body>")
                    .append("</service>");

            // 将头VO转化为XML串并拼接报文体
            // XStream writes an underscore in field names as "__", e.g. tran__id. This turns it
            // back into tran_id in the head only, so the body stays as given.
            return (xmlHeader + xstream.toXML(reqHeadVO)).replaceAll("__", "_") + bodyXml;
        } catch (Exception e) {
            throw new Gt3XmlException(e.getMessage());
        }
    }
}
