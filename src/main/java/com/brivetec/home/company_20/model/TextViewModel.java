/*
 * Immutable pair read by TextViewListAdapter. The title is expected to be non-null, because the
 * adapter calls isEmpty on it.
 */
package com.brivetec.home.company_20.model;

/**
 * One heading and its HTML body on a text page.
 */
public class TextViewModel {

    private String title;
    private String text;

    public TextViewModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
