/*
 * Holds the app's server host settings and invite code in one shared instance, reached through
 * getInstance. Every value is a mutable string with a plain getter and setter. API_HOST starts
 * with a preset value. The download, image, invite and video hosts and the invite code stay null
 * until a setter is called.
 */
package com.valrebex.app.mode;

public class ConfigInfo {
    /**
     * The only field with a preset value; setAPI_HOST replaces it for every later getAPI_HOST
     * call.
     */
    private String API_HOST ="http://203.0.113.10/";


    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final ConfigInfo instance=new ConfigInfo();
    private String DOWNLOAD_HOST;
    private String IMG_HOST;
    private String INVITE_CODE;
    private String INVITE_HOST;
    private String VIDEO_HOST;
    private ConfigInfo() {
    }

    public static ConfigInfo getInstance(){
        return instance;
    }

    public String getINVITE_CODE() {
        return INVITE_CODE;
    }

    public void setINVITE_CODE(String INVITE_CODE) {
        this.INVITE_CODE = INVITE_CODE;
    }

    public String getAPI_HOST() {
        return API_HOST;
    }

    public void setAPI_HOST(String API_HOST) {
        this.API_HOST = API_HOST;
    }

    public String getDOWNLOAD_HOST() {
        return DOWNLOAD_HOST;
    }

    public void setDOWNLOAD_HOST(String DOWNLOAD_HOST) {
        this.DOWNLOAD_HOST = DOWNLOAD_HOST;
    }

    public String getIMG_HOST() {
        return IMG_HOST;
    }

    public void setIMG_HOST(String IMG_HOST) {
        this.IMG_HOST = IMG_HOST;
    }

    public String getINVITE_HOST() {
        return INVITE_HOST;
    }

    public void setINVITE_HOST(String INVITE_HOST) {
        this.INVITE_HOST = INVITE_HOST;
    }

    public String getVIDEO_HOST() {
        return VIDEO_HOST;
    }

    public void setVIDEO_HOST(String VIDEO_HOST) {
        this.VIDEO_HOST = VIDEO_HOST;
    }
}
