/*
 * Converts between SB00001 value objects and XML with XStream. getReqXml writes an SBZrrxxlbVO and
 * strips its root tags to leave its field elements. getRepXml aliases taxML, zrrxxgrid and zrrxxlb
 * to the reply class, List and SBZrrxxlbVO, then reads the reply into an Sb00001TaxMLRep. Both
 * methods read and fill the same static field, so the SBZrrxxlbVO Class cached by one is reused by
 * the other.
 */
package gt3.xml.tool.sb.sb00001;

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
import gt3.xml.vo.sb.comm.SBZrrxxlbVO;
import gt3.xml.vo.sb.sb00001.Sb00001TaxMLRep;

/**
 * SB00001的XML处理相关
 * 
 * 
 */
public class Sb00001Xml {

    // 缓存已加载的类
    static Class cachedZrrxxlbVOClass;

    /**
     * Like cachedZrrxxlbVOClass, this is filled by Class.forName on first use and shared by all
     * instances.
     */
    static Class cachedTaxMLRepClass;

    static Class cachedListClass;

    /**
     * 获得请求XML串
     * 
     * @param zrrxxlbVO
     * @return
     * @throws Gt3XmlException
     */
    public String getReqXml(SBZrrxxlbVO zrrxxlbVO) throws Gt3XmlException {
        try {
            XStream xstream = new XStream();

            Class clas = cachedZrrxxlbVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.sb.comm.SBZrrxxlbVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedZrrxxlbVOClass = clas;
            }
            xstream.alias("SBZrrxxlbVO", clas);

            // 将VO转化为XML串
            String reqXml = xstream.toXML(zrrxxlbVO);

            // 去掉根元素标签
            reqXml = reqXml.replaceAll("<SBZrrxxlbVO>", "");
            // These literal tags match only because the root is aliased to SBZrrxxlbVO above; the
            // leftover field elements can be passed on as bizXml.
            reqXml = reqXml.replaceAll("</SBZrrxxlbVO>", "");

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
	public Sb00001TaxMLRep getRepXml(String repXml) throws Gt3XmlException {
        try {
            XStream xstream = new XStream();
            // The whitelist must be set before fromXML, which creates an object for each element
            // it resolves.
            allowRepTypes(xstream);
            // 定制标签
            // <taxML>gt3.xml.vo.sb.sb00001.Sb00001TaxMLRep</taxML>
            Class clas = cachedTaxMLRepClass;
            if (clas == null) {
                try {
                    clas = Class
                            .forName("gt3.xml.vo.sb.sb00001.Sb00001TaxMLRep");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedTaxMLRepClass = clas;
            }
            xstream.alias("taxML", clas);

            // <zrrxxgrid>java.util.List</zrrxxgrid>
            clas = cachedListClass;
            if (clas == null) {
                try {
                    clas = Class.forName("java.util.List");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedListClass = clas;
            }
            // With this alias, zrrxxgrid is read as a list, and its zrrxxlb children become
            // SBZrrxxlbVO rows.
            xstream.alias("zrrxxgrid", clas);

            // <zrrxxlb>gt3.xml.vo.sb.comm.SBZrrxxlbVO</zrrxxlb>
            clas = cachedZrrxxlbVOClass;
            if (clas == null) {
                try {
                    clas = Class.forName("gt3.xml.vo.sb.comm.SBZrrxxlbVO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedZrrxxlbVOClass = clas;
            }
            xstream.alias("zrrxxlb", clas);

            // XML串转化为VO
            return (Sb00001TaxMLRep) xstream.fromXML(repXml);
        } catch (Exception e) {
            throw new Gt3XmlException(e.getMessage());
        }

    }

    /**
     * Uses the same whitelist as the other reply readers. It denies everything first, which also
     * clears earlier permissions, then admits nulls, primitives, String, Date, BigDecimal,
     * BigInteger, Collection and Map types, and anything under gt3.xml.vo.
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
