/*
 * CoordinatorLayout behaviour that keeps a RecyclerView directly below any LinearLayout sibling
 * and follows that sibling as it is translated.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @desc: RecyclerView监听
 */
public class RecyclerViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    public RecyclerViewBehavior() {
    }

    /**
     * 在xml布局文件中声明  app:layout_behavior="@string/some_class_name" 。是LinearLayout时才触发
     *
     * @param context
     * @param attrs
     */
    public RecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        //在这里判断依赖
        if (dependency instanceof LinearLayout) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // The child's top is set to the dependency's bottom edge. For example, height 200 with
        // translation -50 puts the list at y 150. Translation -250 gives -50, which is clamped to
        // 0, so the list never moves above the parent's top.
        float translationY = dependency.getHeight() + dependency.getTranslationY();
        if (translationY < 0) {
            translationY = 0;
        }
        child.setY(translationY);
        return true;
    }
}
