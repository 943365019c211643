/*
 * Shows the user's profile screen: avatar, masked phone, name, bonus value, five order-count
 * badges, and entries that open other activities. On each onStart and each pull-to-refresh, the
 * fragment either asks PersonInfoPresentImpl for the profile of the id stored in SPUtils or, when
 * logged out, resets the header to a watermarked default avatar that opens login. The presenter is
 * given this fragment as its BaseView. showData(String) parses the returned JSON into MyInfo and
 * fills the views and badges, and hideProgress ends the refresh animation. Clicks while logged out
 * show a login alert instead of navigating.
 */
package com.dravinia.dabaishangjie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.view.AddressManagerActivity;
import com.dravinia.dabaishangjie.user.ApplyShopActivity;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.bean.MyInfo;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.view.GroupOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyCollectActivity;
import com.dravinia.dabaishangjie.user.view.MyFriendActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyRecommentCodeActivity;
import com.dravinia.dabaishangjie.user.view.MyWalletActivity;
import com.dravinia.dabaishangjie.user.view.PersonInfoActivity;
import com.dravinia.dabaishangjie.user.view.SettingActivity;
import com.dravinia.dabaishangjie.user.view.SuggestBackActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.ImageUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jauker.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xingkong.xinkong_library.widget.CircleImageView;

import java.math.BigDecimal;

public class MyFragment extends Fragment implements BaseView {


    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.img_user)
    CircleImageView mImgUser;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_my_card)
    TextView mTvMyCard;
    @BindView(R.id.tv_my_phone)
    TextView mTvMyPhone;

    @BindView(R.id.tv_my_score)
    TextView mTvMyScore;
    @BindView(R.id.layout_my_score)
    LinearLayout mLayoutMyScore;
    @BindView(R.id.tv_my_collect_num)
    TextView mTvMyCollectNum;
    @BindView(R.id.layout_my_collect)
    LinearLayout mLayoutMyCollect;
    @BindView(R.id.layout_my_recommted)
    LinearLayout mLayoutMyRecommted;
    @BindView(R.id.layout_apply_store)
    LinearLayout mLayoutApplyStore;

    @BindView(R.id.layout_order_1)
    LinearLayout mLayoutOrder1;
    @BindView(R.id.layout_order_2)
    LinearLayout mLayoutOrder2;
    @BindView(R.id.layout_order_3)
    LinearLayout mLayoutOrder3;
    @BindView(R.id.layout_order_4)
    LinearLayout mLayoutOrder4;
    @BindView(R.id.layout_order_5)
    LinearLayout mLayoutOrder5;
    @BindView(R.id.tv_consum_record)
    TextView mTvConsumRecord;
    @BindView(R.id.tv_foot_record)
    TextView mTvFootRecord;
    @BindView(R.id.tv_my_frendly)
    TextView mTvMyFrendly;
    @BindView(R.id.tv_share_friendly)
    TextView mTvShareFriendly;
    @BindView(R.id.tv_suggest)
    TextView mTvSuggest;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.refresh_my)
    SmartRefreshLayout mRefreshMy;

    /**
     * Built once in onCreateView with this fragment as its view, so onStart, refresh and the
     * initial load all go through the same presenter.
     */
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Last parsed profile; null until showData(String) succeeds, which is why the recommend-code
     * click checks it.
     */
    private MyInfo info;

    /**
     * Any arguments would have to go through setArguments, because the system calls this
     * no-argument constructor when it re-creates the fragment.
     */
    public MyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before any bound field is touched below, including mImgUser and
        // mRefreshMy.
        unbinder = ButterKnife.bind(this, view);
        mPersonInfoPresent = new PersonInfoPresentImpl(getActivity(), this);

        // Logged in: request the profile for the stored id; the answer arrives later through
        // showData(String).
        if (SPUtils.isLogin()) {
            mPersonInfoPresent.getMyInfo(SPUtils.getInstance().getString("id"));
        } else {
            // Logged out: decode the default avatar and draw text onto it, with sizes converted
            // from sp and dp so they scale with screen density.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_imgs_defualt);
            Bitmap result = ImageUtils.addTextWatermark(bitmap, "点击登录", SizeUtils.sp2px(26), Color.BLACK, SizeUtils.dp2px(5), SizeUtils.dp2px(40));
            mImgUser.setImageBitmap(result);
            // Only the logged-out path installs this tap-to-login listener on the avatar.
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }

        // On refresh, the logged-in path only sends a request, and the spinner stops when
        // hideProgress runs. The logged-out path resets the screen at once and finishes the
        // refresh itself, because no request is made.
        mRefreshMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (SPUtils.isLogin()) {
                    mPersonInfoPresent.getMyInfo(SPUtils.getInstance().getString("id"));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_imgs_defualt);
                    Bitmap result = ImageUtils.addTextWatermark(bitmap, "点击登录", SizeUtils.sp2px(26), Color.BLACK, SizeUtils.dp2px(5), SizeUtils.dp2px(40));
                    mImgUser.setImageBitmap(result);
                    mImgUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    });

                    // Clears the header so a previous user's phone, name and score do not stay
                    // visible.
                    mTvMyPhone.setText("");
                    mTvUserName.setText("");
                    mTvMyScore.setText("0");

                    // Each badge gets null text and is re-attached to its order row, which drops
                    // any count left from a logged-in session.
                    badgeView1.setText(null);
                    badgeView1.setTargetView(mLayoutOrder1);
                    badgeView2.setText(null);
                    badgeView2.setTargetView(mLayoutOrder2);
                    badgeView3.setText(null);
                    badgeView3.setTargetView(mLayoutOrder3);
                    badgeView4.setText(null);
                    badgeView4.setTargetView(mLayoutOrder4);
                    badgeView5.setText(null);
                    badgeView5.setTargetView(mLayoutOrder5);

                    // Stops the spinner here, since no presenter call will do it on this path.
                    mRefreshMy.finishRefresh(true);
                }
            }
        });

        // The badges are created after the listener is registered but before the view is returned.
        // Refresh can only fire once the view is showing, and onStart runs after onCreateView, so
        // both see non-null badges.
        badgeView1 = new BadgeView(getActivity());
        // Leaves a 5dp right margin between each badge and the edge of its order row.
        badgeView1.setBadgeMargin(0, 0, SizeUtils.dp2px(5), 0);
        badgeView1.isHideOnNull();
        badgeView2 = new BadgeView(getActivity());
        badgeView2.setBadgeMargin(0, 0, SizeUtils.dp2px(5), 0);
        badgeView2.isHideOnNull();
        badgeView3 = new BadgeView(getActivity());
        badgeView3.setBadgeMargin(0, 0, SizeUtils.dp2px(5), 0);
        badgeView3.isHideOnNull();
        badgeView4 = new BadgeView(getActivity());
        badgeView4.setBadgeMargin(0, 0, SizeUtils.dp2px(5), 0);
        badgeView4.isHideOnNull();
        badgeView5 = new BadgeView(getActivity());
        badgeView5.setBadgeMargin(0, 0, SizeUtils.dp2px(5), 0);
        badgeView5.isHideOnNull();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound views are null, so a late presenter reply relies on the null checks in
        // showData(String) and hideProgress.
        unbinder.unbind();
    }


    /**
     * ButterKnife routes clicks from every view listed in the annotation to this method; an id
     * with no matching case below reaches default and does nothing.
     */
    @OnClick({2131755608, 2131755616, 2131755617, 2131755619, 2131755611, 2131755612, 2131755613, 2131755614,
            2131755615, 2131755621, 2131755622, 2131755437, 2131755623, 2131755624, 2131755625, 2131755627, 2131755620,
            2131755628, 2131755609, 2131755342})
    public void onViewClicked(View view) {
        // One Intent variable is reused by the cases that need extras.
        Intent intent;
        // Navigation happens only when logged in; otherwise the else branch shows the login alert.
        if (SPUtils.isLogin()) {
            switch (view.getId()) {
                case R.id.layout_group_buy:
                    startActivity(new Intent(getActivity(), GroupOrderActivity.class));
                    break;
                case R.id.tv_address:
                    startActivity(new Intent(getActivity(), AddressManagerActivity.class));
                    break;
                case R.id.img_edit:
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                    break;
                // Each order entry opens MyOrderActivity with an integer "position" extra chosen
                // by the clicked view.
                case R.id.tv_all_order:
                    intent = new Intent();
                    intent.putExtra("position", 0);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.layout_order_1:
                    intent = new Intent();
                    intent.putExtra("position", 1);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.layout_order_2:
                    intent = new Intent();
                    intent.putExtra("position", 2);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.layout_order_3:
                    intent = new Intent();
                    intent.putExtra("position", 3);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                    break;

                case R.id.layout_order_4:

                    intent = new Intent();
                    intent.putExtra("position", 3);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);

                    break;
                case R.id.layout_order_5:

                    intent = new Intent();
                    intent.putExtra("position", 4);
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);

                    break;
                // The score row opens the wallet screen.
                case R.id.layout_my_score:
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                    break;
                case R.id.layout_my_collect:
                    startActivity(new Intent(getActivity(), MyCollectActivity.class));
                    break;
                case R.id.layout_my_recommted:
                    // profile not loaded yet
                    if (info == null) {
                        break;
                    }
                    intent = new Intent();
                    intent.putExtra("code", info.getRecommend_code());
                    intent.putExtra("image", info.getRecommend_code_img());
                    intent.setClass(getActivity(), MyRecommentCodeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.layout_apply_store:
                    startActivity(new Intent(getActivity(), ApplyShopActivity.class));
                    break;
                case R.id.tv_my_frendly:
                    startActivity(new Intent(getActivity(), MyFriendActivity.class));
                    break;
                case R.id.tv_suggest:
                    startActivity(new Intent(getActivity(), SuggestBackActivity.class));
                    break;
                case R.id.layout_setting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            // Alert whose first button opens LoginActivity; the second button's handler does
            // nothing.
            StyledDialog.buildIosAlert("登录提示", "请登录后操作", new MyDialogListener() {
                @Override
                public void onFirst() {
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }

                @Override
                public void onSecond() {

                }

            }).setActivity(getActivity()).show();

        }

    }

    /**
     * One badge per order row, mLayoutOrder1 to mLayoutOrder5, created in onCreateView and filled
     * in showData(String) or cleared on the logged-out paths.
     */
    private BadgeView badgeView1;
    private BadgeView badgeView2;
    private BadgeView badgeView3;
    private BadgeView badgeView4;
    private BadgeView badgeView5;

    /**
     * Runs each time the fragment becomes visible, so the profile is re-requested every time. A
     * logout done elsewhere shows up here as a full reset of the header and badges.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (SPUtils.isLogin()) {
            mPersonInfoPresent.getMyInfo(SPUtils.getInstance().getString("id"));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_imgs_defualt);
            Bitmap result = ImageUtils.addTextWatermark(bitmap, "点击登录", SizeUtils.sp2px(26), Color.BLACK, SizeUtils.dp2px(5), SizeUtils.dp2px(40));
            mImgUser.setImageBitmap(result);
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });


            mTvMyPhone.setText("");
            mTvUserName.setText("");
            mTvMyScore.setText("0");

            badgeView1.setText(null);
            badgeView1.setTargetView(mLayoutOrder1);
            badgeView2.setText(null);
            badgeView2.setTargetView(mLayoutOrder2);
            badgeView3.setText(null);
            badgeView3.setTargetView(mLayoutOrder3);
            badgeView4.setText(null);
            badgeView4.setTargetView(mLayoutOrder4);
            badgeView5.setText(null);
            badgeView5.setTargetView(mLayoutOrder5);

            mRefreshMy.finishRefresh(true);
        }

    }

    @Override
    public void showProgress() {
    }


    /**
     * Also called for replies that can arrive after onDestroyView, when mRefreshMy is null, hence
     * the check.
     */
    @Override
    public void hideProgress() {
        if (mRefreshMy != null) {
            mRefreshMy.finishRefresh(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }


    /**
     * Fills the header and badges from the profile JSON. A null body leaves the screen as it was,
     * and so does a reply that arrives after onDestroyView, when mTvMyPhone is null.
     */
    @Override
    public void showData(String data) {
        if (null != data && mTvMyPhone != null) {

            Gson gson = new Gson();
            info = new MyInfo();
            // Gson can return null, for example for empty text, hence the check below; malformed
            // JSON throws JsonSyntaxException, which is not caught here.
            info = gson.fromJson(data, MyInfo.class);
            if (null != info) {
                GlideImageLoader.displayImage(getActivity(), info.getHeadimg(), mImgUser);
                // Keeps the first three and last four digits of an eleven-digit run, so
                // "12345678901" becomes "123****8901"; a string without such a run is shown
                // unchanged.
                mTvMyPhone.setText(info.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                mTvUserName.setText(info.getUsername());
                // The bonus string is trimmed of trailing zeros before display; see
                // getPrettyNumber.
                mTvMyScore.setText(getPrettyNumber(info.getBonus()));

                // Caches the phone, bonus and avatar URL in SPUtils under these keys.
                SPUtils.getInstance().put("number", info.getPhone());
                SPUtils.getInstance().put("bonus", info.getBonus());
                SPUtils.getInstance().put("avata", info.getHeadimg());//头像

                // For each badge, a zero count gives null text and any other count is shown as its
                // decimal string, e.g. 3 becomes "3". The fields map in order: wait, distribution,
                // evaluated, completed and service to rows 1 to 5.
                if(info.getRed_order_number().getWait()==0){
                    badgeView1.setText(null);
                }else{
                    badgeView1.setText(""+info.getRed_order_number().getWait());
                }
                badgeView1.setTargetView(mLayoutOrder1);

                if(info.getRed_order_number().getDistribution()==0){
                    badgeView2.setText(null);
                }else{
                    badgeView2.setText(""+info.getRed_order_number().getDistribution());
                }

                badgeView2.setTargetView(mLayoutOrder2);

                if(info.getRed_order_number().getEvaluated()==0){
                    badgeView3.setText(null);
                }else{
                    badgeView3.setText(""+info.getRed_order_number().getEvaluated());
                }
                badgeView3.setTargetView(mLayoutOrder3);

                if(info.getRed_order_number().getCompleted()==0){
                    badgeView4.setText(null);
                }else{
                    badgeView4.setText(""+info.getRed_order_number().getCompleted());
                }
                badgeView4.setTargetView(mLayoutOrder4);

                if(info.getRed_order_number().getService()==0){
                    badgeView5.setText(null);
                }else{
                    badgeView5.setText(""+info.getRed_order_number().getService());
                }
                badgeView5.setTargetView(mLayoutOrder5);

            }
        }

    }

    /**
     * Parses the text as a double and removes trailing zeros without scientific notation: "12.50"
     * gives "12.5", and "100.00" gives "100" (stripTrailingZeros yields 1E+2, which toPlainString
     * prints as 100). Non-numeric text throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public String getPrettyNumber(String number) {
        return BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
    }
}
