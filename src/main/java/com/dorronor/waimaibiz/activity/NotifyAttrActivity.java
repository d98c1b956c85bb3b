package com.dorronor.waimaibiz.activity;

/**
 * The attribute editor under the name AddAttributeActivity starts; ManageAttributeActivity holds
 * it (ButterKnife finds ManageAttributeActivity's binder through the superclass).
 */
public class NotifyAttrActivity extends ManageAttributeActivity {
}
