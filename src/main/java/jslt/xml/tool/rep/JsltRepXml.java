/*
 * Parses a response XML string into a map holding its return code, return message and content.
 * Each call builds a new XStream and aliases the root element jslt and the returnState element to
 * value classes, which are loaded lazily into static fields. XStream is then limited to those two
 * types before deserializing.
 */
package jslt.xml.tool.rep;

import com.thoughtworks.xstream.XStream;

import java.util.HashMap;
import java.util.Map;

import jslt.xml.exception.JsltXmlException;
import jslt.xml.vo.comm.JsltResBwxxVO;

/**
 * 接口响应xml工具类
 *
 */
public class JsltRepXml {
	/**
	 * Set on the first call and shared by all instances afterwards.
	 */
	static Class resBwxxVOClass;
	static Class returnStateClass;
	
	/**
	 * 解析xml，并返回map
	 * @param xmlStr String xml字符串
	 * @return Map xml的Map形式
	 * @throws JsltXmlException 可能抛出的异常
	 */
	public Map getRepMap(String xmlStr) throws JsltXmlException{			
		try{			
			XStream xstream = new XStream();
			
			if (resBwxxVOClass == null ) {
				try {
					resBwxxVOClass = Class.forName("jslt.xml.vo.comm.JsltResBwxxVO");
				} catch (ClassNotFoundException e) {
					// This is an Error, so it escapes the catch below instead of becoming a
					// JsltXmlException.
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			xstream.alias("jslt", resBwxxVOClass);
			
			if (returnStateClass == null) {
				try {
					returnStateClass = Class.forName("jslt.xml.vo.comm.JsltReturnState");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

		    xstream.alias("returnState", returnStateClass);
		    
		    XStream.setupDefaultSecurity(xstream);
		    // The default security setup comes first, then these two value classes are the types
		    // allowed for deserialization.
		    xstream.allowTypes(new Class[] { resBwxxVOClass, returnStateClass });
		    
			JsltResBwxxVO resBwxxVO = (JsltResBwxxVO)(xstream.fromXML(xmlStr));

			Map resMap = new HashMap();
			resMap.put("code", resBwxxVO.getReturnState().getReturnCode());
			resMap.put("message", resBwxxVO.getReturnState().getReturnMsg());
			// If returnState is absent, the lines above throw a NullPointerException, which is
			// reported as a JsltXmlException.
			resMap.put("cDATA", resBwxxVO.getContent());
			
			return resMap;
		}catch(Exception e){
			throw new JsltXmlException(e.getMessage()); 
		}
	}	
}
