// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls, and no ad ever fills.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
