/*
 * Binds a list of UserOrder entries into item_avatar rows that show only a circular avatar. The
 * image loader is fetched from the app component each time a holder is created, before the
 * superclass builds it, and convert then uses it for every bound row. The name label and red
 * marker from the shared layout are hidden.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.UserOrder;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class PinAvatarAdapter extends BaseQuickAdapter<UserOrder, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor; convert loads images with this one rather than
     * the one the base adapter keeps.
     */
    private Context mContext;
    private List<UserOrder> mList;
    private int mPosition;

    private ImageLoader mImageLoader;//用于加载图片的管理类

    private AppComponent mAppComponent;

    public PinAvatarAdapter(Context mContext, List<UserOrder> mList, int mPosition) {
        super(R.layout.item_avatar, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.mPosition = mPosition;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before any convert call, so mImageLoader is already set by the time a row is bound.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserOrder item) {
        // setGone with false hides the view, so each avatar row shows neither its name nor its red
        // marker.
        helper.setGone(R.id.tv_name, false)
                .setGone(R.id.im_red, false);

        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());
    }
}
