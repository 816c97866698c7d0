/*
 * Converts between DJ00004 value objects and XML with XStream. getReqXml serializes a DJSwdjbxxVO
 * and strips its root tags, leaving a bare run of field elements. getRepXml maps the reply's
 * element names (taxML, the two grids and their row elements) onto classes and reads the whole
 * reply into a Dj00004TaxMLRep. Both methods build a new XStream per call but share static Class
 * fields, which Class.forName fills on first use and every instance reuses afterwards. Any
 * Exception in either path is rethrown as Gt3XmlException with the same message.
 */
package gt3.xml.tool.dj.dj00004;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import gt3.xml.exception.Gt3XmlException;
import gt3.xml.vo.dj.comm.DJSwdjbxxVO;
import gt3.xml.vo.dj.dj00004.Dj00004TaxMLRep;

/**
 * DJ00004的XML处理相关
 * 
 * 
 */
public class Dj00004Xml {

    // 缓存已加载的类
    static Class cachedSwdjbxxVOClass;

    /**
     * Like cachedSwdjbxxVOClass, each of these stays null until the first call that needs it loads
     * the class; later calls read the stored value instead of loading it again.
     */
    static Class cachedTaxMLRepClass;

    static Class cachedListClass;

    static Class cachedNsrfyhyxxVOClass;

    /**
     * 获得请求XML串
     * @param swdjbxxVO
     * @return
     * @throws Gt3XmlException
     */
    @SuppressWarnings("unchecked")
	public String getReqXml(DJSwdjbxxVO swdjbxxVO) throws Gt3XmlException {
        try {
            XStream xstream = new XStream();

            Class clas = cachedSwdjbxxVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.dj.comm.DJSwdjbxxVO");
                } catch (ClassNotFoundException e) {
                    // NoClassDefFoundError is an Error, so it passes through the outer catch
                    // (Exception) instead of being wrapped in Gt3XmlException.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedSwdjbxxVOClass = clas;
            }
            xstream.alias("DJSwdjbxxVO", clas);

            // 将VO转化为XML串
            String reqXml = xstream.toXML(swdjbxxVO);

            // 去掉根元素标签
            reqXml = reqXml.replaceAll("<DJSwdjbxxVO>", "");
            // These literal tags match only because the root is aliased to DJSwdjbxxVO above. What
            // remains is just the field elements, the form Gt3ReqXml.getReqXml embeds inside taxML
            // as bizXml.
            reqXml = reqXml.replaceAll("</DJSwdjbxxVO>", "");

            return reqXml;
        } catch (Exception e) {
            throw new Gt3XmlException(e.getMessage());
        }

    }

    /**
     * 转换Rep XML串
     * 
     * @param repXml
     * @return
     * @throws Gt3XmlException
     */
    @SuppressWarnings("unchecked")
	public Dj00004TaxMLRep getRepXml(String repXml) throws Gt3XmlException {
        try {
            XStream xstream = new XStream();
            // The whitelist has to be in place before fromXML runs, because reading the reply
            // instantiates whatever classes its element names resolve to.
            allowRepTypes(xstream);
            // 定制标签
            // <taxML>gt3.xml.vo.dj.dj00004.Dj00004TaxMLRep</taxML>
            Class clas = cachedTaxMLRepClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.dj.dj00004.Dj00004TaxMLRep");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedTaxMLRepClass = clas;
            }
            xstream.alias("taxML", clas);

            // <nsrxxGrid>java.util.List</nsrxxGrid>
            clas = cachedListClass;
            if (clas == null) {
                try {
                    clas = Class.forName("java.util.List");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedListClass = clas;
            }
            // List is an interface; with this alias an nsrxxGrid element is read as a list, and
            // its nsrxxGridlb children become DJSwdjbxxVO rows.
            xstream.alias("nsrxxGrid", clas);

            // <nsrxxGridlb>gt3.xml.vo.dj.comm.DJSwdjbxxVO</nsrxxGridlb>
            clas = cachedSwdjbxxVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.dj.comm.DJSwdjbxxVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedSwdjbxxVOClass = clas;
            }
            xstream.alias("nsrxxGridlb", clas);

            // <nsrfyhyGrid>java.util.List</nsrfyhyGrid>
            clas = cachedListClass;
            if (clas == null) {
                try {
                    clas = Class.forName("java.util.List");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedListClass = clas;
            }
            xstream.alias("nsrfyhyGrid", clas);

            // <djnsrfyhyGridlb>gt3.xml.vo.dj.comm.DJNsrfyhyxxVO</djnsrfyhyGridlb>
            clas = cachedNsrfyhyxxVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.dj.comm.DJNsrfyhyxxVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedNsrfyhyxxVOClass = clas;
            }
            // DJNsrfyhyxxVO is loaded only by name here; it lies under gt3.xml.vo, so
            // allowRepTypes admits it.
            xstream.alias("djnsrfyhyGridlb", clas);

            // XML串转化为VO
            return (Dj00004TaxMLRep) xstream.fromXML(repXml);
        } catch (Exception e) {
            throw new Gt3XmlException(e.getMessage());
        }
    }

    /**
     * Resets XStream's type permissions to deny everything. It then admits null, primitives and
     * their wrappers, String, Date, BigDecimal, BigInteger, any Collection or Map implementation,
     * and any class in gt3.xml.vo or its subpackages. NoTypePermission.NONE must come first,
     * because adding it clears any permissions added before it.
     */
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
