/*
 * Builds request XML from a map's blhName, dealMethod and content. XStream serializes a filled
 * JsltXmlHeadVO under the root element jslt, and the UTF-8 declaration is prepended. A custom
 * pretty-printing writer lets the CDATA-wrapped content through unescaped.
 */
package jslt.xml.tool.req;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.core.util.QuickWriter;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

import gt3.xml.exception.Gt3XmlException;

import java.io.Writer;
import java.util.Map;

import jslt.xml.vo.comm.JsltXmlHeadVO;

/**
 * 接口请求xml工具类
 *
 */
public class JsltReqXml{
	/**
	 * Loaded on the first call and shared across all instances.
	 */
	static Class xmlHeadVOClass;
	
	/**
	 * 将map组装成请求xml
	 * @param reqMap Map map形式数据
	 * @return String 请求的xml形式
	 * @throws Gt3XmlException 可能抛出的异常
	 */	
	public String getReqXml(Map reqMap) throws Gt3XmlException{
		try{	
			String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
			
			// Text already wrapped in CDATA is written as it is; other text is escaped as usual.
			XStream xStream = new XStream(new XppDriver() {
				public HierarchicalStreamWriter createWriter(Writer out) {
					return new PrettyPrintWriter(out, getNameCoder()) {
						protected void writeText(QuickWriter writer, String text) {
							// The content is wrapped below so that it takes this branch, and any
							// other field value that starts the same way would take it too.
							if (text.startsWith("<![CDATA[")) {
								writer.write(text);
							} else {
								super.writeText(writer, text);
							}
						}
					};
				}
			});
			
			if (xmlHeadVOClass == null) {
				try {
					xmlHeadVOClass = Class.forName("jslt.xml.vo.comm.JsltXmlHeadVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			xStream.alias("jslt", xmlHeadVOClass);
			
			JsltXmlHeadVO headVO = new JsltXmlHeadVO();
			headVO.setBlhName((String)reqMap.get("blhName"));
			headVO.setDealMethod((String)reqMap.get("dealMethod"));
			// For a null content, append(Object) writes "null", which gives <![CDATA[null]]>.
			headVO.setContent(new StringBuffer("<![CDATA[")
					.append(reqMap.get("content")).append("]]>").toString());
			
			return new StringBuffer(xmlHeader).append(xStream.toXML(headVO))
			.toString();
		}catch(Exception e){
			// Exceptions are rethrown as Gt3XmlException keeping only their message, while Errors
			// pass through.
			throw new Gt3XmlException(e.getMessage()); 
		}
	}
}
