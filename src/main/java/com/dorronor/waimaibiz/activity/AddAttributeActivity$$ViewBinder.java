/*
 * Fills the add-attribute screen's view fields on the target activity and wires two click
 * handlers. bind finds each required view by id in source, casts it and assigns it to the target.
 * The back view and the add-attribute view both forward clicks to the same onViewClicked(View),
 * which tells them apart by view id. Both clickable views are also kept in the unbinder so their
 * listeners can be removed. Calling unbind a second time throws, because the target reference is
 * cleared after the first call.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;

public class AddAttributeActivity$$ViewBinder<T extends AddAttributeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The local view is reused: it holds the view just found so that the unbinder and the
        // listener below get the same instance that was cast into the field.
        target.titleBack = finder.castView(view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'"), R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.rvAttr = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.rv_attr, "field 'rvAttr'"), com.dorronor.waimaibiz.R.id.rv_attr, "field 'rvAttr'");
        // view is reassigned here, so tvAddAttrView and the second listener refer to the add
        // button, not to the back button.
        target.tvAddAttr = finder.castView(view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_add_attr, "field 'tvAddAttr' and method 'onViewClicked'"), com.dorronor.waimaibiz.R.id.tv_add_attr, "field 'tvAddAttr'");
        unbinder.tvAddAttrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * createUnbinder is protected so a subclass binder can return an InnerUnbinder subclass that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AddAttributeActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View tvAddAttrView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws instead of clearing the
            // fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views held by the unbinder because the matching target
         * fields are set to null.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleName = null;
            target.rvAttr = null;
            tvAddAttrView.setOnClickListener(null);
            target.tvAddAttr = null;
        }
    }
}
