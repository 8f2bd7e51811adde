// Stand-in for Google Mobile Ads' VideoController, which is not served here. The ad service is not
// rebuilt: the app only names this type in one field.
package com.google.android.gms.ads;

public final class VideoController {
}
