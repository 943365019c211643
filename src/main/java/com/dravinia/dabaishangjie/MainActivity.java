/*
 * Hosts four main screens under a bottom tab bar, but builds them only once the device is online
 * and the location and storage permissions are held. doBusiness checks the network first. Offline,
 * it shows a dialog offering network settings; online, it calls getLoacation, which either builds
 * the UI through initView or requests the permissions. EasyPermissions calls getLoacation again
 * once the permissions are granted. The fm field stays null until initView runs, which limits
 * setup to one pass and makes onBackPressed use default handling before then.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.shopcart.view.ShopCartFragment;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.AppUtils;
import com.dravinia.dabaishangjie.util.FragmentUtils;
import com.dravinia.dabaishangjie.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements BaseView, EasyPermissions.PermissionCallbacks {
  @BindView(R.id.tabLayout_main)
  TabLayout mTabLayoutMain;

  private FragmentManager fm;
  private List<Fragment> mFragments;
  private BaseViewPagerAdapter mAdapter;
  private PersonInfoPresentImpl mPersonInfoPresent;
  private ConfigBean dialog;

  /**
   * titles and icons are parallel arrays indexed by tab position, in the same order as the
   * fragments added in initView. For example, position 2 holds the shopping cart title and icon.
   */
  private String[] titles = {"首页", "商圈", "购物车", "个人中心"};
  private int[] icons = {R.drawable.bg_bar_home, R.drawable.bg_bar_business, R.drawable.bg_bar_shopcart, R.drawable.bg_bar_my};

  @Override
  public void initParms(Bundle params) {
    // initView calls updateApp on this presenter, so it must be set before initView runs.
    mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
  }


  /**
   * EasyPermissions runs this annotated method again after every permission of request code 3 is
   * granted, which is why onPermissionsGranted can stay empty. The code here and the one in
   * requestPermissions must match.
   */
  @AfterPermissionGranted(3)
  public void getLoacation() {
    String[] perms = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(this, perms)) {
      initView();
    } else {
      //没有定位权限,请求权限
      EasyPermissions.requestPermissions(this, "开启动定位权限", 3, perms);
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    //权限请求失败的回调,部分权限被禁用
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).build().show();
    }
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_main;
  }


  @Override
  public void doBusiness(Context mContext) {
    // The listener reads the dialog field only when a button is tapped, and by then the assignment
    // from this builder chain has completed.
    dialog = StyledDialog.buildIosAlert("未连接网络", "连接WLAN或数据网络来获取数据", new MyDialogListener() {
      @Override
      public void onFirst() {
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        startActivity(intent);
        dialog.dialog.dismiss();
      }

      @Override
      public void onSecond() {

      }
    }).setBtnText("设置网络", "取消").setActivity(this);
    if (!NetworkUtils.isConnected()) {
      dialog.show();
    } else {
      getLoacation();
    }
  }

  private boolean checkGPSIsOpen() {
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    return isOpen;
  }

  private int times;
  private int prePostion;

  @Override
  protected void onRestart() {
    super.onRestart();
    // Returning to the activity repeats the online check. Setup is retried only if the fragment
    // list was never filled, e.g. after an earlier start while offline.
    if (!NetworkUtils.isConnected()) {
      dialog.show();
    } else {
      if (mFragments == null || mFragments.size() == 0) {
        getLoacation();
      }
    }
  }

  private void initView() {
    L.e("加载次数");
    // Guards against a second setup when getLoacation runs more than once, such as from onRestart
    // and from the permission callback.
    if (fm == null) {
      setUpActionBar(true);
      fm = getSupportFragmentManager();
      mFragments = new ArrayList<>();
      mFragments.add(new HomeFragment());
      mFragments.add(new BusinessDistrictFragment());
      mFragments.add(new ShopCartFragment());
      mFragments.add(new MyFragment());
      mLayoutToolbar.setVisibility(View.GONE);
      FragmentUtils.add(fm, mFragments, R.id.layout_above, 0);

      mTabLayoutMain.removeAllTabs();
      // TabLayout turns each TabItem added as a child into a tab, so after removeAllTabs there are
      // exactly four tabs, one per fragment.
      for (int i = 0; i < 4; i++) {
        TabItem item = new TabItem(this);
        mTabLayoutMain.addView(item);
      }
      // icons and titles are read by tab position, so the tab count must not exceed their length of
      // 4.
      for (int i = 0; i < mTabLayoutMain.getTabCount(); i++) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_icon_item, null);
        ImageView icon = view.findViewById(R.id.img_icon_bar);
        TextView content = view.findViewById(R.id.tv_bar_content);
        icon.setImageResource(icons[i]);
        content.setText(titles[i]);
        mTabLayoutMain.getTabAt(i).setCustomView(view);
      }
      mTabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab position is used directly as the index into mFragments, which relies on tabs and
          // fragments being created in the same order.
          FragmentUtils.showHide(tab.getPosition(), mFragments);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      });
      mPersonInfoPresent.updateApp();
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onBackPressed() {
    if (fm == null) {
      super.onBackPressed();
    } else if (FragmentUtils.getTopShow(fm) instanceof HomeFragment) {
      times++;
      XKToast.showToastSafe("再按一次,即将退出应用");
      if (times == 2) {
        AppUtils.exitApp();
      }
    } else {
      // Selecting tab 0 does not fire onTabSelected when it is already selected, so the fragment
      // switch is also done directly here.
      mTabLayoutMain.getTabAt(0).select();
      FragmentUtils.showHide(0, mFragments);
    }
  }

  public void onViewClicked() {
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showErrorToast(String msg) {
  }


  @Override
  public void showData(Object data) {
    Gson gson = new GsonBuilder().serializeNulls().create();
  }

  @Override
  public void showData(String data) {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding the result lets EasyPermissions call onPermissionsDenied and rerun the annotated
    // getLoacation.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 16061) {
      //当从应用的设置界面返回时回调此处
      Toast.makeText(this, "返回通知", Toast.LENGTH_SHORT).show();
    }
  }


}
