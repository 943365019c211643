/*
 * Withdrawal form for one of two account kinds. setArguments stores the kind in id and the
 * available balance in money, and onCreateView labels the account field for that kind and shows
 * the balance. On submit, onViewClicked checks the account, name, phone and amount in that order
 * and stops at the first failure with a toast. When all checks pass, it fills the map with the
 * form fields, a type code and the stored user id, and sends the map through
 * PersonInfoPresentImpl.userWithdraw. The presenter replies through showErrorToast, which clears
 * the amount field on one exact success message.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.AgreementActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.model.PersonInfoModelImpl;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.TreeMap;

/**
 * 文件名：GetMoneyFragment
 * 描述：提现界面
 */

public class GetMoneyFragment extends Fragment implements BaseView<PersonInfoModelImpl> {


    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.tv_all_withdraw)
    TextView mTvAllWithdraw;
    @BindView(R.id.et_can_money)
    EditText mEtCanMoney;
    @BindView(R.id.tv_ti_xian_shuo_min)
    TextView mTvTiXianShuoMin;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_available_balance)
    TextView mTvAvailableBalance;
    Unbinder unbinder;

    /**
     * 0 selects the Alipay labels and type "1"; any other value selects WeChat and type "2".
     * onCreateView reads it, so setArguments must have run first.
     */
    private int id;
    /**
     * TreeMap keeps its keys in sorted order; every accepted submit writes the same six keys,
     * replacing the values sent last time.
     */
    private TreeMap<String, String> map;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * The balance as text; it is shown as is, copied by "withdraw all" and parsed as a double when
     * a submit is checked.
     */
    private String money;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_money, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPersonInfoPresent = new PersonInfoPresentImpl(getActivity(), this);
        // A new map is created each time the view is created; the presenter and the label setup
        // are rebuilt with it.
        map = new TreeMap<>();
        if (id == 0) {
            mTvAccount.setText("支付宝账号");
            mEtAccount.setHint("请输入支付宝账号");
        } else {
            mTvAccount.setText("微信账号");
            mEtAccount.setHint("请输入微信账号");
        }
        // The balance text is displayed exactly as received, with no formatting.
        mTvAvailableBalance.setText(money);
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            id = args.getInt("id");
            money = args.getString("money");
        }
    }

    /**
     * 提现说明
     */
    private void instructions() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AgreementActivity.class);
        intent.putExtra("agreement", "7");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the view fields are null until onCreateView runs
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_all_withdraw, R.id.tv_ti_xian_shuo_min, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Copies the full balance into the amount field, so a submit with it compares
                // equal values and passes the balance check.
                mEtCanMoney.setText(money);
                break;
            case R.id.tv_ti_xian_shuo_min:
                instructions();
                break;
            case R.id.btn_submit:
                // Trimming makes whitespace-only input count as empty in the checks below.
                String account = mEtAccount.getText().toString().trim();
                String name = mEtContactName.getText().toString().trim();
                String phone = mEtContactPhone.getText().toString().trim();
                // The amount to withdraw. The balance itself is read below through this.money.
                String amount = mEtCanMoney.getText().toString().trim();

                if (TextUtils.isEmpty(account)) {
                    XKToast.showToastSafe("账户不能为空");
                } else {
                    if (TextUtils.isEmpty(name)) {
                        XKToast.showToastSafe("姓名不能为空");
                    } else {
                        // Any number that RegexUtils.isMobileExact rejects, including an empty
                        // one, shows this toast.
                        if (!RegexUtils.isMobileExact(phone)) {
                            XKToast.showToastSafe("电话号码不能为空");
                        } else {
                            // Text that is not a number, such as a lone ".", counts as no amount.
                            if (TextUtils.isEmpty(amount) || !amount.matches("\\d+\\.?\\d*|\\.\\d+")) {
                                // Shown for empty text or for input such as "-5", "1e3" or
                                // "1,000"; the pattern accepts "12", "12.", "12.5" and ".5".
                                XKToast.showToastSafe("请输入提现金额");
                            } else {
                                // Amounts are compared as doubles: a balance of "100.5" accepts
                                // "100.50" but rejects "101".
                                if (Double.valueOf(this.money) < Double.valueOf(amount)) {
                                    // Only an amount above the balance is rejected; an amount
                                    // equal to the balance goes through.
                                    XKToast.showToastSafe("提现金额不能大于可用余额");
                                } else {
                                    map.put("phone", phone);
                                    // The amount is sent as typed after trimming, so "12." is sent
                                    // as "12.".
                                    map.put("money", amount);
                                    map.put("name", name);
                                    map.put("account", account);
                                    // 与界面一致：0 为支付宝，其余为微信
                                    if (id == 0) {
                                        map.put("type", "1");
                                    } else {
                                        map.put("type", "2");
                                    }
                                    // The user id is read from the "id" key in SPUtils.
                                    map.put("uid", SPUtils.getInstance().getString("id"));
                                    // The result comes back through showErrorToast, not through
                                    // showData.
                                    mPersonInfoPresent.userWithdraw(map);
                                }
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
        // Only this exact message clears the amount field; the account, name and phone fields keep
        // their text, and any other message leaves the form unchanged.
        if (msg.equals("申请成功、请耐心等待审核！")) {
            mEtCanMoney.setText("");
        }
    }

    @Override
    public void showData(PersonInfoModelImpl data) {

    }

    @Override
    public void showData(String data) {

    }
}
