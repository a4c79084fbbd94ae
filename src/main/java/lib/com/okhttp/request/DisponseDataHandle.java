/*
 * Carries the listener that CommonJsonCallback reports to, plus an optional string mSource that
 * the second constructor sets and otherwise stays null.
 */
package lib.com.okhttp.request;

public class DisponseDataHandle {
    public DisponseDataListener dataListener;
    public String mSource = null;

    public DisponseDataHandle(DisponseDataListener listener) {
        this.dataListener = listener;
    }

    public DisponseDataHandle(DisponseDataListener listener, String result) {
        this.dataListener = listener;
        this.mSource = result;
    }
}
