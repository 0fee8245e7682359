/*
 * Pairs a list of CustomAds with a sort_type string. getCustomAdsList returns the field itself, so
 * callers who change that list change this object.
 */
package com.example.urmie.funnyvideos.Model;

import java.util.ArrayList;

public class CustomAdsList {

    public ArrayList<CustomAds> list;


    public String sort_type;

    public ArrayList<CustomAds> getCustomAdsList() {
        return list;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setCustomAdsList(ArrayList<CustomAds> list) {
        this.list = list;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

}
