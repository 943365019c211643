package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.LoadListener;

/**
 * Declares two requests, top banners and types, each answered through a LoadListener.
 */
public interface HomeDataModel {
    void getBannerTop(LoadListener<String> loadListener);
    void getTypes(LoadListener<String> loadListener);
}
