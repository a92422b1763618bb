package com.solmevel.android.tsdxb.model;

import com.solmevel.android.tsdxb.util.DateFormatUtil;

import java.io.Serializable;

// 资讯对象
public final class PostInfo implements Serializable {
    /**
     * Uses default Java serialization, so the serialized form follows this field list. Adding or
     * renaming fields changes the computed serialVersionUID.
     */
    private int type;     // 资讯分类

    private String title;    // 资讯标题
    private String url;      // 资讯URL
    private String author;   // 资讯作者
    /**
     * Count fields stay 0 until set, so their getters return 0 for unset values.
     */
    private int readCount;   // 阅读数
    private int commentCount;   // 评论数
    private int favCount;    // 收藏数
    private int shareCount;  // 分享数
    private String summary;  // 简介
    private String content;  // 内容
    private String date;     // 发布日期
    private int score;

    private String link;
    private String image;    // 图片
    private String flag;
    private String thumb;
    private String mallName; // 商城名称

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    /**
     * The raw content is stored here; formatting happens only when it is read.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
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

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    public final String getThumb() {
        return thumb;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    /**
     * The result is passed through DateFormatUtil.format, so it is not the exact string given to
     * setContent.
     */
    public final String getContent() {
        return DateFormatUtil.format(this.content);
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final int getReadCount() {
        return readCount;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    public final int getFavCount() {
        return favCount;
    }

    public final int getShareCount() {
        return shareCount;
    }

    // 以下取值与列表使用的字段相同：商品编号、价格、站点、图片、顶/踩数、副标题、分类

    public final int getId() {
        return type;
    }

    public final String getPrice() {
        return author;
    }

    public final String getSite() {
        return thumb;
    }

    public final String getImageUrl() {
        return summary;
    }

    public final int getDingCount() {
        return readCount;
    }

    public final int getCaiCount() {
        return commentCount;
    }

    public final String getDescription() {
        return url;
    }

    public final String getCategory() {
        return flag;
    }

    public final String getMallName() {
        return mallName;
    }

    public final void setMallName(String mallName) {
        this.mallName = mallName;
    }

}
