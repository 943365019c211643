/*
 * Static helpers that build and commit fragment transactions for adding, replacing, showing and
 * hiding fragments, and for finding the topmost visible one. Every transaction uses
 * commitAllowingStateLoss, so a change made after the host's state was saved does not throw but
 * may be lost if the host is recreated.
 */
package com.dravinia.dabaishangjie.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * description:Fragment相关工具类
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * 添加fragment到容器并显示
     */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        // The tag is the fragment's class name, so two fragments of one class added this way share
        // a tag.
        fm.beginTransaction()
                .add(containerId, add, add.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 添加一组fragment，只显示showIndex那一个
     */
    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            Fragment fragment = adds.get(i);
            // Appending the index keeps tags distinct when the list holds two instances of one
            // class. For example, the entries at 0 and 1 get the class name plus "0" and plus "1".
            ft.add(containerId, fragment, fragment.getClass().getName() + i);
            // A showIndex outside the list leaves every added fragment hidden.
            if (i != showIndex) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示showIndex那一个fragment，隐藏其余
     */
    public static void showHide(int showIndex, List<Fragment> fragments) {
        Fragment show = fragments.get(showIndex);
        // Uses the shown fragment's manager for the whole list, so all the fragments must belong
        // to it. If the fragment is not attached, the method returns without changes.
        FragmentManager fm = show.getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        // Compared by identity, so only the exact instance at showIndex escapes hiding.
        for (Fragment fragment : fragments) {
            if (fragment != show) {
                ft.hide(fragment);
            }
        }
        ft.show(show).commitAllowingStateLoss();
    }

    /**
     * 显示fm中所有的fragment
     */
    public static void show(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        // Acts on everything the manager currently reports, not only fragments added through this
        // class.
        for (Fragment fragment : fm.getFragments()) {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏fm中所有的fragment
     */
    public static void hide(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 用fragment替换容器中的内容
     */
    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        // replace removes whatever fragments the container already holds before it adds this one.
        fm.beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 获取最上层显示的fragment
     */
    public static Fragment getTopShow(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        // Scans from the end of the manager's list and returns the last visible fragment. Null
        // entries are skipped, and null is returned when none is visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
