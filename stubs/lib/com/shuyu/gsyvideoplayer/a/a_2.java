// Stand-in for GSYVideoPlayer 6.x builder.GSYVideoOptionBuilder (ProGuard name a); the app only names it as a return type.
package com.shuyu.gsyvideoplayer.a;

public class a_2 {
}
