/*
 * Holder for one row of the app list, carrying a display name, a drawable resource id and a store
 * package name; ApplistActivity sets these and CustomAdapeter reads them.
 */
package com.valrera.disneytoddlers;

class RowItem {

    public void setApptext(String apptext) {
        this.apptext = apptext;
    }

    public void setAppimage(int appimage) {
        this.appimage = appimage;
    }

    public int appimage;
    public String apptext;
    public String packageName;
    public int getAppimage(){

        return appimage;
    }
    public String getApptext(){
        return apptext;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
