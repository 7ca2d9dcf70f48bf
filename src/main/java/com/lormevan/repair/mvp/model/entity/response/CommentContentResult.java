/*
 * Holds a comment's text and a star_tag string, which getComentResult parses on demand into a
 * CommentResult.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.mvp.model.entity.BaseEntity;

public class CommentContentResult extends BaseEntity {

    String content;
    String star_tag;

    /**
     * Parses star_tag again on every call and keeps no cached result. Any exception from the parse
     * is caught and printed and null is returned, so callers must check for null.
     */
    public CommentResult getComentResult() {
        CommentResult data = null;
        try {
            data = FastJsonUtils.getSingleBean(star_tag, CommentResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getStar_tag() {
        return star_tag;
    }

    public void setStar_tag(String star_tag) {
        this.star_tag = star_tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
