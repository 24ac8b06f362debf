// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// project calls, and no ad ever fills.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
