/*
 * Fills one row of the item_home_person layout from an OfficialInfoBean. The cover picture is the
 * first entry of a JSON list held in the coverurl string, and the avatar, title and comment count
 * are set straight from the bean.
 */
package com.lormevan.repair.main.person;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormevan.repair.R;
import com.lormevan.repair.bean.CoverUrlBean;
import com.lormevan.repair.bean.OfficialInfoBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.widget.CircleImageView;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.rounded.RoundedImageView;

import java.util.List;

public class HomePersonVHolder extends BaseViewHolder<OfficialInfoBean> {

    private TextView tvTitle;
    private CircleImageView civAvatar;
    private TextView tvCommentNum;
    private RoundedImageView rivImage;

    public HomePersonVHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_person);
        tvTitle = $(R.id.tv_title);
        civAvatar = $(R.id.civ_avatar);
        tvCommentNum = $(R.id.tv_comment_num);
        rivImage = $(R.id.riv_image);
    }

    @Override
    public void setData(OfficialInfoBean data) {
        // A null or empty cover string and an empty parsed list both pass an empty URL, so
        // displayRoundImage runs on every bind whatever the cover data holds.
        if (!TextUtils.isEmpty(data.getCoverurl())) {

            // Gson returns null for a JSON null and throws JsonSyntaxException on malformed text,
            // which nothing here catches. For an array of three covers, only the first URL is
            // shown.
            List<CoverUrlBean> images = new Gson().fromJson(data.getCoverurl(),
                    new TypeToken<List<CoverUrlBean>>() {
                    }.getType());

            if (images != null && !images.isEmpty()) {
                CoverUrlBean image = images.get(0);
                GlideImageLoadUtils.displayRoundImage(getContext(), image.getUrl(), rivImage);
            } else {
                GlideImageLoadUtils.displayRoundImage(getContext(), "", rivImage);
            }
        } else {
            GlideImageLoadUtils.displayRoundImage(getContext(), "", rivImage);
        }
        GlideImageLoadUtils.displayAvatar(getContext(), data.getUserAvatar(), civAvatar);
        tvTitle.setText(data.getTitle());

        // Appending an empty string turns the count into text. A bare int given to setText would
        // be read as a string resource id.
        tvCommentNum.setText(data.getCmenum() + "");
    }
}
