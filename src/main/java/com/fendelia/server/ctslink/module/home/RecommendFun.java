/*
 * Lists three recommendation entries, each a title split into prefix, middle and suffix text plus
 * a fixed numeric id from 9000 to 9002. The title parts can be replaced through the setters, and
 * because each constant is a single shared instance, a change is seen by every later reader. The
 * id cannot change.
 */
package com.fendelia.server.ctslink.module.home;

public enum RecommendFun {
    NET_UPSPEED("一键解决网络风险", "", "",  9000),
    RUBBISH_CLEAN("2.8GB", "的垃圾等待清理", "", 9001),
    NET_SECURITY("检测当前的网络安全情况", "", "", 9002);

    private String titlePre;
    private String titleMiddle;
    private String titleEnd;

    private final int id;

    RecommendFun(String titlePre, String titleMiddle, String titleEnd, int id) {
        this.titlePre = titlePre;
        this.titleMiddle = titleMiddle;
        this.titleEnd = titleEnd;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public final String getTitleEnd() {
        return titleEnd;
    }

    public final String getTitleMiddle() {
        return titleMiddle;
    }

    public final String getTitlePre() {
        return titlePre;
    }

    public final void setTitleEnd(String titleEnd) {
        this.titleEnd = titleEnd;
    }

    public final void setTitleMiddle(String titleMiddle) {
        this.titleMiddle = titleMiddle;
    }

    public final void setTitlePre(String titlePre) {
        this.titlePre = titlePre;
    }

}
