/*
 * Holds one post or product item as plain fields with getters and setters, and can be serialized
 * because every field is an int or a String. A field that is never set stays 0 for ints or null
 * for Strings. The only getter that transforms its value is getContent, which passes the stored
 * content through DateFormatUtil.format. The price and date are kept as strings exactly as they
 * were given, so this class does no number or date parsing.
 */
package com.solmevel.android.tsdxb.model;

import com.solmevel.android.tsdxb.util.DateFormatUtil;

import java.io.Serializable;

// 资讯对象
public final class PostInfo implements Serializable {
    private int id;     // 商品编号

    private String title;    // 资讯标题
    private String description;      // 副标题
    private String price;   // 价格
    private int dingCount;   // 顶数
    private int caiCount;   // 踩数
    private int favCount;    // 收藏数
    private int commentCount;  // 评论数
    private String imageUrl;  // 图片地址
    private String content;  // 内容
    private String date;     // 发布日期
    /**
     * score can be set but has no getter in this class, so its value can only leave the object
     * through serialization.
     */
    private int score;

    private String link;
    private String image;    // 图片
    private String category;
    private String site;
    private String mallName; // 商城名称

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDingCount(int dingCount) {
        this.dingCount = dingCount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setCaiCount(int caiCount) {
        this.caiCount = caiCount;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDate() {
        return date;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getImage() {
        return image;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getContent() {
        // Callers always get the formatted content. setContent stores the raw string, and no
        // getter in this class returns it unchanged.
        return DateFormatUtil.format(this.content);
    }

    public final void setSite(String site) {
        this.site = site;
    }

    public final int getFavCount() {
        return favCount;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    // 以下取值列表和详情共用：商品编号、价格、站点、图片、顶/踩数、副标题、分类

    public final int getId() {
        return id;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSite() {
        return site;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getDingCount() {
        return dingCount;
    }

    public final int getCaiCount() {
        return caiCount;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCategory() {
        return category;
    }

    /**
     * mallName is kept separate from site, and the class never derives one from the other.
     */
    public final String getMallName() {
        return mallName;
    }

    public final void setMallName(String mallName) {
        this.mallName = mallName;
    }

}
