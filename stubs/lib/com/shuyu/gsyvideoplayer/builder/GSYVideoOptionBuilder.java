// Stand-in for GSYVideoPlayer 6.x builder.GSYVideoOptionBuilder; the app only names it as a return type.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
