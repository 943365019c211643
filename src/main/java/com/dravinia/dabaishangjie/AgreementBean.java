package com.dravinia.dabaishangjie;

/**
 * An agreement text from Api.getAgreement: its title and its HTML content.
 */
public class AgreementBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
