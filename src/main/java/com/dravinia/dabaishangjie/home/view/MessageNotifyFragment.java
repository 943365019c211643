/*
 * Fragment that only inflates the message list layout, passing false so the fragment manager
 * attaches it to the container. It holds no data of its own.
 */
package com.dravinia.dabaishangjie.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravinia.dabaishangjie.R;

/**
 * 消息列表
 */

public class MessageNotifyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_notify, container, false);
    }
}
