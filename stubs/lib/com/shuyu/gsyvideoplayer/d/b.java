// Stand-in for GSYVideoPlayer 6.x model.GSYVideoModel (ProGuard name b): one url of a player's list and its title.
package com.shuyu.gsyvideoplayer.d;

public class b {
    private final String mUrl;
    private final String mTitle;

    public b(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
