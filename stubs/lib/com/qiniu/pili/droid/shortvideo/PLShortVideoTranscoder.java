// Stand-in for Qiniu PLDroidShortVideo PLShortVideoTranscoder; the app only declares a field of this type.
package com.qiniu.pili.droid.shortvideo;

public class PLShortVideoTranscoder {
}
