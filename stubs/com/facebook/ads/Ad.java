// Stand-in for Facebook Audience Network (com.facebook.ads), which is not served: an ad as callbacks see it.
package com.facebook.ads;

public interface Ad {
}
