/*
 * Shows categories paired with a quote item. The category supplies the name, icon, default title
 * and default price, and an attached quote item overrides the title and price. Optional
 * constructor arguments choose the row layout and whether the title line is shown. The price line
 * shows only when a price is present.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.CategoryItemBaojia;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class CategoryBaoJiaAdapter extends BaseQuickAdapter<CategoryItemBaojia, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public CategoryBaoJiaAdapter(@Nullable List<CategoryItemBaojia> data) {
        super(R.layout.item_category_baojia, data);
    }

    /**
     * Lets a caller supply another layout, which must hold the same view ids used in convert.
     */
    public CategoryBaoJiaAdapter(@Nullable List<CategoryItemBaojia> data, int layoutResId, boolean showType) {
        super(layoutResId, data);
        this.showType = showType;
    }

    /**
     * The initializer runs before the constructor bodies, so constructors that take showType
     * override this default of false.
     */
    boolean showType = false;

    public CategoryBaoJiaAdapter(@Nullable List<CategoryItemBaojia> data, boolean showType) {
        super(R.layout.item_category_baojia, data);
        this.showType = showType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBaojia item) {
        String title = "";
        String price = "";
        // When the category part is null, tv_item and the icon are left untouched.
        CategoryItem categoryItem = item.getCategoryItem();
        if (categoryItem != null) {
            helper.setText(R.id.tv_item, item.getCategoryItem().getCatname());
            price = item.getCategoryItem().getPrice();
            title = item.getCategoryItem().getTitle();
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .isCircle(true)
                    .url(CommonUtil.handleImgUrl(item.getCategoryItem().getIcon()))
                    .imageView((ImageView) helper.getView(R.id.im_item))
                    .build());
        }

        // Quote values win over category values. For example, category price "80" with quote price
        // "120" shows "¥120".
        if (item.getBaojiaItem() != null) {
            title = item.getBaojiaItem().getTitle();
            price = item.getBaojiaItem().getPrice();
        }

        // setGone makes the view visible when passed true and GONE when passed false. The title
        // line therefore appears only when showType is set.
        helper.setGone(R.id.tv_type, showType);
        helper.setText(R.id.tv_type, title);

        // Visible only when a price exists, so a bare "¥" is not shown for an empty price.
        helper.setGone(R.id.tv_price, !MethodUtil.isEmpty(price));
        helper.setText(R.id.tv_price, "¥" + price);

    }
}
