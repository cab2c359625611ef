/*
 * Plain mutable holder for one message record. It has eight String fields, each with a getter and
 * a setter, and does no validation, conversion or defaulting, so any field that is never set reads
 * back as null.
 */
package ir.gardavex.favorite.Models;

public class MessageVipModel {

    private String id;
    private String headM;
    private String titleM;
    private String descM;
    /**
     * The date and expiry values are kept as raw strings. Nothing here parses or compares them, so
     * any format checks are left to the caller.
     */
    private String dateM;
    private String expM;
    private String imgM;
    private String targetM;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadM() {
        return headM;
    }

    public void setHeadM(String headM) {
        this.headM = headM;
    }

    public String getTitleM() {
        return titleM;
    }

    public void setTitleM(String titleM) {
        this.titleM = titleM;
    }

    public String getDescM() {
        return descM;
    }

    public void setDescM(String descM) {
        this.descM = descM;
    }

    public String getDateM() {
        return dateM;
    }

    public void setDateM(String dateM) {
        this.dateM = dateM;
    }

    public String getExpM() {
        return expM;
    }

    public void setExpM(String expM) {
        this.expM = expM;
    }

    public String getImgM() {
        return imgM;
    }

    public void setImgM(String imgM) {
        this.imgM = imgM;
    }

    public String getTargetM() {
        return targetM;
    }

    public void setTargetM(String targetM) {
        this.targetM = targetM;
    }

}
