/*
 * CoordinatorLayout behaviour that slides a title view up and fades it out as a RecyclerView
 * sibling moves up toward it.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * @desc: 标题栏监听
 */
public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The first nonzero gap between the list's top and the title's bottom, used as the full travel
     * distance.
     */
    private float deltaY;//y轴最大长度

    public SampleTitleBehavior() {
    }

    /**
     * 在xml布局文件中声明  app:layout_behavior="@string/some_class_name" 。是RecyclerView时才触发
     *
     * @param context
     * @param attrs
     */
    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        //在这里判断依赖
        if (dependency instanceof RecyclerView) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (deltaY == 0) {
            //dependency.setY    ，把y作为变化轴    最好不能动x
            deltaY = dependency.getY() - child.getHeight();
        }
        float rate = 0;//移动速率
        float curDeltaY = dependency.getY() - child.getHeight();
        if (curDeltaY < 0) {
            curDeltaY = 0;
        }
        // For example, with title height 100 and the list first at y 300, deltaY is 200. With the
        // list at y 200, the gap is 100, so rate is 0.5, the title moves up 50 and its alpha is
        // 0.5. At y 100 or less the gap clamps to 0, and the title is fully hidden.
        rate = 1 - curDeltaY / deltaY;
        // 滚动的时候，全标题栏一起往上滚动      不然你滚动到一半的时候，标题栏的内容就看不到了
        child.setTranslationY(-child.getHeight() * rate);
        //由于动的幅度太大  所以会出现等上半部分白屏   这里不出现问题 我们采取半透明
        child.setAlpha(1.0f - rate);
        return true;
    }
}
