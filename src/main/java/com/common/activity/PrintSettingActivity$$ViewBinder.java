/*
 * Fills the print settings screen's view fields on the target activity and returns an unbinder
 * that clears them later. bind looks up each required view by id in source, casts it to the
 * field's type and stores it on the target. The back button's view is also kept in the unbinder so
 * its click listener can be removed. unbind may succeed only once, because it clears its target
 * reference and a second call throws.
 */
package com.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with this description if the id is not found, and the text names
        // both the field and the click method that use the view.
        target.ibBack = finder.castView(view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'"), R.id.ib_back, "field 'ibBack'");
        unbinder.ibBackView = view;
        // Butter Knife's debouncing listener filters taps that come in quick succession before it
        // forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rvBle = finder.castView(finder.findRequiredView(source, R.id.rv_ble, "field 'rvBle'"), R.id.rv_ble, "field 'rvBle'");
        target.rvCloud = finder.castView(finder.findRequiredView(source, R.id.rv_cloud, "field 'rvCloud'"), R.id.rv_cloud, "field 'rvCloud'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        return unbinder;
    }

    /**
     * createUnbinder is protected so a subclass of this binder can return its own InnerUnbinder
     * subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
        private T target;

        View ibBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The reference is cleared only after unbind(target) has run, so the null check above
            // rejects a second call.
            this.target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the stored view because target.ibBack is set to null
            // on the next line.
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.rvBle = null;
            target.rvCloud = null;
            target.tvPhone = null;
        }
    }
}
