/*
 * A serializable record for one item: a name, a drawable resource id, a lock flag, html, an asset
 * url, text, an id and an ads flag. Being Serializable lets it travel in fragment argument bundles
 * and be stored in Hawk through LocalDataSource. Each constructor fills a subset of fields, and
 * the rest keep their declared defaults. getHomeData builds a fixed list of sample items.
 */
package com.brivetec.home.company_20.model;

import com.brivetec.home.company_20.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    /**
     * Name, html and url default to empty strings, so url.equals("") works even for models built
     * without a url. text has no default and stays null.
     */
    private String Name = "";
    private int Image;
    /**
     * Items are unlocked unless a constructor passes false.
     */
    private boolean unlock = true;
    private String html = "";
    private String url = "";
    private String text;
    /**
     * Constructors that take no id leave it at 1, so such models all share id 1.
     */
    private int id = 1;
    private boolean isAds = false;

    public HomeModel() {
    }

    public HomeModel(int id, String name, int image, boolean unlock, String html) {
        Name = name;
        Image = image;
        this.id = id;
        this.unlock = unlock;
        this.html = html;
    }

    public HomeModel(String name, int image, boolean unlock, String html) {
        Name = name;
        Image = image;
        this.unlock = unlock;
        this.html = html;
    }

    /**
     * Only the resource id is set. url stays empty, so the fragments load this drawable.
     */
    public HomeModel(int image) {
        Image = image;
    }

    /**
     * Only the url is set. The image id stays 0, and the fragments load the asset.
     */
    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String url, String text) {
        this.url = url;
        this.text = text;
    }

    /**
     * Builds an ads entry with every other field left at its default: id 1, image 0 and empty
     * strings.
     */
    public HomeModel(boolean isAds) {
        this.isAds = isAds;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * A new list is built on each call with 12 entries. Ten of them are items with ids 1 to 10,
     * and two are ads entries at indices 2 and 7. Items 1 to 6 are unlocked and 7 to 10 are
     * locked; for example, get(8) is the item with id 7.
     */
    public List<HomeModel> getHomeData(){
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(1, "Chicken House 1",R.drawable.screenshot01,true,""));
        list.add(new HomeModel(2, "Chicken House 2",R.drawable.screenshot02,true,""));
        list.add(new HomeModel(true));
        list.add(new HomeModel(3,"Chicken House 3",R.drawable.screenshot03,true,""));
        list.add(new HomeModel(4,"Chicken House 4",R.drawable.screenshot04,true,""));
        list.add(new HomeModel(5,"Chicken House 5",R.drawable.screenshot05,true,""));
        list.add(new HomeModel(6,"Chicken House 6",R.drawable.screenshot06,true,""));
        list.add(new HomeModel(true));
        list.add(new HomeModel(7,"Chicken House 7",R.drawable.screenshot07,false,""));
        list.add(new HomeModel(8,"Chicken House 8",R.drawable.screenshot08,false,""));
        list.add(new HomeModel(9,"Chicken House 9",R.drawable.screenshot09,false,""));
        list.add(new HomeModel(10,"Chicken House 10",R.drawable.screenshot10,false,""));
        return list;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
