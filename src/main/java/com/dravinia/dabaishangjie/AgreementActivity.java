/*
 * Shows an agreement page fetched from the server. doBusiness reads the agreement type from the
 * launching intent, asks the presenter for it and sets up the WebView. The presenter replies
 * through showData(String) with JSON, which is parsed into an AgreementBean; its title goes to the
 * top bar and its HTML content is rendered in the WebView. The progress, error and object
 * callbacks do nothing here.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.google.gson.Gson;
import com.xingkong.xinkong_library.HttpServletAddress;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AgreementActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_agreement_content)
    WebView wbAgreementContent;
    private PersonInfoPresentImpl usePresenter;
    private String type;



    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void doBusiness(Context mContext) {
        usePresenter = new PersonInfoPresentImpl(this, this);
        // Read from the "agreement" intent extra; it is null when the launcher did not set it, and
        // is passed to the presenter unchanged.
        type = getIntent().getStringExtra("agreement");
        usePresenter.getAgreement(type);
        // With a WebViewClient set, links tapped in the agreement load inside this WebView instead
        // of being handed to another app.
        wbAgreementContent.setWebViewClient(new WebViewClient());
        wbAgreementContent.setHorizontalScrollBarEnabled(false);
        wbAgreementContent.setVerticalScrollBarEnabled(false);
        WebSettings settings = wbAgreementContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(false);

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
    public void showData(Object object) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        AgreementBean agreementBean = gson.fromJson(data, AgreementBean.class);
        // Gson returns null for empty input, and then neither the title nor the page is changed.
        if (agreementBean != null) {
            setTopTitle(agreementBean.getTitle());
            // The servlet address is the base URL, so relative links and images in the agreement
            // HTML resolve against the server.
            wbAgreementContent.loadDataWithBaseURL(HttpServletAddress.getInstance().getServletAddress(), agreementBean.getContent(),
                    "text/html", "utf-8", null);
        }
    }

    private String fmtString(String str) {
        String nodeDesc = "";
        try {
            nodeDesc = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            nodeDesc = "";
        }
        return nodeDesc;
    }

}
