/*
 * Write-only holder for a GT3 request head: transaction id, channel, sequence, date and time, plus
 * a list of extension items. The underscore field names follow the head element names, such as
 * tran_id and channel_id, seen in the Gt3ReqXml test.
 */
package gt3.xml.vo.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 请求报文头对象
 *
 */
public class Gt3XmlHeadVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tran_id;

    private String channel_id;

    private String tran_seq;

    private String tran_date;

    private String tran_time;

    /**
     * 扩展项，Gt3XmlExpandVO的列表
     */
    private List list;

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setTran_seq(String tran_seq) {
        this.tran_seq = tran_seq;
    }

    public void setTran_date(String tran_date) {
        this.tran_date = tran_date;
    }

    public void setTran_time(String tran_time) {
        this.tran_time = tran_time;
    }

    public void setList(List list) {
        this.list = list;
    }
}
