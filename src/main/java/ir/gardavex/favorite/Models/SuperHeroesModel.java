/*
 * Read-only record of one hero: there are no setters, so only deserialization sets the fields, and
 * a key absent from the JSON leaves its getter returning null. In MainActivityTest a blank nikName
 * makes a tap toast instead of opening the detail dialog, an empty imgUrl shows a flag drawable,
 * and an empty link such as facebook toasts instead of opening.
 */
package ir.gardavex.favorite.Models;

/**
 * One hero returned by ApiService.getItemSuperHeroList or getItemOldSuperHero. Gson fills each field
 * from the JSON key of the same name.
 */
public class SuperHeroesModel {

    /**
     * Spelled nikName to match the JSON key, so renaming the field alone would stop Gson filling
     * it.
     */
    private String nikName;
    private String fullName;
    private String imgUrl;
    private String job;
    private String birthday;
    private String desc;
    private String notice;
    /**
     * Holds a URL rather than text: the detail dialog's bio button opens it.
     */
    private String biography;
    private String website;
    private String instagram;
    private String telegram;
    private String twitter;
    private String youtube;
    private String facebook;

    public String getNikName() {
        return nikName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJob() {
        return job;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDesc() {
        return desc;
    }

    public String getNotice() {
        return notice;
    }

    public String getBiography() {
        return biography;
    }

    public String getWebsite() {
        return website;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getFacebook() {
        return facebook;
    }

}
