/*
 * Shows categories, each as its name with a circular icon. The image loader is taken from the app
 * component in onCreateViewHolder, so it is set before the first convert call uses it.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.CategoryItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class CategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public CategoryAdapter(@Nullable List<CategoryItem> data) {
        super(R.layout.item_category, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs for each new holder and replaces both fields each time.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        helper.setText(R.id.tv_item, item.getCatname());

        // The icon path goes through handleImgUrl before loading, and isCircle crops it round.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getIcon()))
                .imageView((ImageView) helper.getView(R.id.im_item))
                .build());

    }
}
