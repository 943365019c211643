package com.dravinia.dabaishangjie.shop;

import android.content.Context;

/**
 * The category list of a store; the same list as TypeAdapter.
 */
public class CategoryAdapter extends TypeAdapter {
    public CategoryAdapter(Context context) {
        super(context);
    }
}
