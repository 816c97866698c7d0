/*
 * Builds a DJ00004 request body from a VO, wraps it in a GT3 envelope described by a map of header
 * fields, and prints it. It then parses a fixed GT3 reply into a map and feeds that map's CDATA
 * body back to Dj00004Xml to get taxpayer rows, printing each row with its first industry. Finally
 * it builds and prints a JSLT request and parses a fixed JSLT reply. All steps run in main and
 * share only local variables.
 */
import gt3.xml.tool.dj.dj00004.Dj00004Xml;
import gt3.xml.tool.rep.Gt3RepXml;
import gt3.xml.tool.req.Gt3ReqXml;
import gt3.xml.vo.dj.comm.DJNsrfyhyxxVO;
import gt3.xml.vo.dj.comm.DJSwdjbxxVO;
import gt3.xml.vo.dj.dj00004.Dj00004TaxMLRep;
import jslt.xml.tool.rep.JsltRepXml;
import jslt.xml.tool.req.JsltReqXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 示例：组装DJ00004请求报文，解析GT3返回报文，并做一次JSLT请求与响应
 *
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // DJ00004业务报文，外加GT3请求报文头
        DJSwdjbxxVO swdjbxxVO = new DJSwdjbxxVO();
        swdjbxxVO.setNsrsbh("330100000000001");
        // Only nsrsbh is set, so the other fields stay null.
        String bizXml = new Dj00004Xml().getReqXml(swdjbxxVO);

        Map reqMap = new HashMap();
        reqMap.put("tranId", "DJ00004");
        reqMap.put("channelId", "WSBS");
        reqMap.put("tranSeq", "20261216000001");
        reqMap.put("tranDate", "20261216");
        reqMap.put("tranTime", "120000000");
        // Each expandList entry is a map with expandName and expandValue keys; the Gt3ReqXml test
        // shows each one becoming an expand element in the head, in list order.
        List expandList = new ArrayList();
        Map expand = new HashMap();
        expand.put("expandName", "sjry");
        expand.put("expandValue", "00000000001");
        expandList.add(expand);
        reqMap.put("expandList", expandList);
        // bizXml becomes the body's CDATA inside a taxML root; xsiType becomes that root's
        // xsi:type, and subPath is appended to its schema location.
        reqMap.put("bizXml", bizXml);
        reqMap.put("xsiType", "DJ00004Request");
        reqMap.put("subPath", "dj/dj00004");
        System.out.println("GT3 request:");
        System.out.println(new Gt3ReqXml().getReqXml(reqMap));

        // GT3返回报文：两行纳税人信息
        String repXml = "<service><head><tran_id>DJ00004</tran_id><rtn_code>0</rtn_code>"
                + "<rtn_msg><code>000</code><message>成功</message><reason></reason></rtn_msg>"
                + "</head><body><![CDATA[<taxML><nsrxxGrid>"
                + "<nsrxxGridlb><nsrsbh>330100000000001</nsrsbh><nsrmc>甲公司</nsrmc>"
                + "<nsrfyhyGrid><djnsrfyhyGridlb><hyDm>5299</hyDm><hymc>其他零售业</hymc>"
                + "</djnsrfyhyGridlb></nsrfyhyGrid></nsrxxGridlb>"
                + "<nsrxxGridlb><nsrsbh>330100000000002</nsrsbh><nsrmc>乙公司</nsrmc></nsrxxGridlb>"
                + "</nsrxxGrid></taxML>]]></body></service>";
        // The map carries rtnCode, code, message, reason and cDATA, where cDATA is the body text
        // with its CDATA markers stripped.
        Map repMap = new Gt3RepXml().getRepMap(repXml);
        System.out.println("GT3 reply: rtnCode=" + repMap.get("rtnCode") + " code="
                + repMap.get("code") + " message=" + repMap.get("message"));
        // The unwrapped body is itself a taxML document, which is parsed here into rows.
        Dj00004TaxMLRep taxMLRep = new Dj00004Xml().getRepXml((String) repMap.get("cDATA"));
        Iterator it = taxMLRep.getNsrxxGrid().iterator();
        while (it.hasNext()) {
            DJSwdjbxxVO row = (DJSwdjbxxVO) it.next();
            System.out.print("  " + row.getNsrsbh() + " " + row.getNsrmc());
            // A reply row with no nsrfyhyGrid element has a null list, so this check is needed
            // before indexing; only the first industry is printed.
            if (row.getNsrfyhyGrid() != null) {
                DJNsrfyhyxxVO hy = (DJNsrfyhyxxVO) row.getNsrfyhyGrid().get(0);
                System.out.print(" " + hy.getHyDm() + " " + hy.getHymc());
            }
            System.out.println();
        }

        // JSLT请求与响应
        Map jsltMap = new HashMap();
        jsltMap.put("blhName", "nsrxxBLH");
        jsltMap.put("dealMethod", "query");
        jsltMap.put("content", "<nsrsbh>330100000000001</nsrsbh>");
        System.out.println("JSLT request:");
        System.out.println(new JsltReqXml().getReqXml(jsltMap));
        // JsltRepXml exposes returnCode as code, returnMsg as message and the content CDATA as
        // cDATA.
        Map jsltRep = new JsltRepXml().getRepMap("<jslt><returnState><returnCode>00</returnCode>"
                + "<returnMsg>成功</returnMsg></returnState>"
                + "<content><![CDATA[<nsrmc>甲公司</nsrmc>]]></content></jslt>");
        System.out.println("JSLT reply: " + jsltRep);
    }
}
